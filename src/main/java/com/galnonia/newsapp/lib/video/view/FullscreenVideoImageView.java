/*
 * An image view that, when tapped, plays its assigned video in a full-screen overlay that grows
 * out of the view's own bounds. The overlay is looked up by id in the window's content view and is
 * only created and added if it is absent, so every instance in one window drives the same overlay
 * and player. A video must be given through setUp before a click, or the tap plays nothing. The
 * overlay's tag records which instance last requested playback, and the click listener is notified
 * after playback is requested.
 */
package com.galnonia.newsapp.lib.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import app.image.ImageLoader;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.bean.VideoObject;
import com.galnonia.newsapp.lib.image.display.DisplayOptions;
import com.galnonia.newsapp.lib.network.NetUtils;
import com.galnonia.newsapp.lib.video.VideoEventListener;
import com.galnonia.newsapp.util.ui.ViewAnimations;
import com.galnonia.newsapp.util.ui.VideoTinyUtils;
import com.bratetia.player.util.PlayerUtils;
import com.bratetia.player.video.PPVideoView;

public class FullscreenVideoImageView extends AppCompatImageView implements View.OnClickListener {

    /**
     * Assigned during construction by attachOverlay, either to an overlay already in the window or
     * to a freshly inflated one.
     */
    private View overlayView;
    private PPVideoView videoView;
    private VideoObject video;

    /**
     * Package-private so code in this package can set it directly. May be null; it is checked
     * before each notification.
     */
    VideoEventListener clickListener;

    /**
     * Every constructor path ends in the three-argument one, so each instance attaches to the
     * overlay exactly once while being built.
     */
    public FullscreenVideoImageView(Context context) {
        this(context, null);
    }

    /**
     * Inflates without attaching (false) because the caller adds the view itself. The id N8 is
     * what later instances search for to reuse this overlay instead of building a second one.
     */
    private View createOverlay(Context context, ViewGroup container) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.l6, container, false);
        contentView.setId(R.id.N8);
        PPVideoView videoView = contentView.findViewById(R.id.O4);
        View closeButton = contentView.findViewById(R.id.N4);
        videoView.setFocusChangeListener(controlShown -> applyVisibility(closeButton, controlShown));
        videoView.hideShrinkButton();
        closeButton.setOnClickListener(v -> onOverlayClicked(context, v));
        return contentView;
    }

    /**
     * Registers this view as its own click handler, then finds the shared overlay or creates it.
     */
    private void attachOverlay() {
        setOnClickListener(this);
        ViewGroup container = PlayerUtils.getContentView(getContext());
        // The overlay is shared by all instances within the same window
        overlayView = container.findViewById(R.id.N8);
        if (overlayView == null) {
            overlayView = createOverlay(getContext(), container);
            container.addView(overlayView);
        }
        // Looked up inside the overlay, whether reused or new, so all instances end up holding the
        // same player.
        videoView = overlayView.findViewById(R.id.O4);
    }

    /**
     * Thumbnail callback: reads the current video's cover URL when the player asks for it and
     * loads it into the image view the player supplies.
     */
    private void loadCover(ImageView imageView) {
        DisplayOptions options = ImageLoader.optionsDefault();
        ImageLoader.getInstance().displayUrlWithOptions(video.getCoverPic(), imageView, options);
    }

    private void startPlayback() {
        // Set before the null check, so this instance becomes the overlay's owner even when no
        // video was set.
        overlayView.setTag(this);
        if (video != null) {
            overlayView.setVisibility(VISIBLE);
            videoView.setFullscreen(true);
            // The mobile-data tip depends on the connection at click time, not when setUp was
            // called.
            videoView.setShow4GTip(NetUtils.isMobileConnected());
            videoView.setUp(video);
            videoView.setThumbCallback(this::loadCover);
            ViewAnimations.growFromOriginWithListener(this, overlayView, new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Playback waits until the grow animation has finished.
                    videoView.start();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            // Full-screen mode is entered right away, while the grow animation is still running.
            PlayerUtils.enterFullScreen(getContext());
        }
    }

    @Override
    public void onClick(View v) {
        startPlayback();
        // Fires on every click, even when no video is set and nothing plays.
        if (clickListener != null) {
            clickListener.onEvent();
        }
    }

    public FullscreenVideoImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FullscreenVideoImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        attachOverlay();
    }

    /**
     * The close button is shown only while the player's controls are shown.
     */
    private static void applyVisibility(View view, boolean controlShown) {
        view.setVisibility(controlShown ? VISIBLE : GONE);
    }


    private static void onOverlayClicked(Context context, View view) {
        VideoTinyUtils.closeTinyVideo(context);
    }

    public void setClickListener(VideoEventListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Only stores the video. Nothing loads until a click, so a later call takes effect on the next
     * tap.
     */
    public void setUp(VideoObject video) {
        this.video = video;
    }

}
