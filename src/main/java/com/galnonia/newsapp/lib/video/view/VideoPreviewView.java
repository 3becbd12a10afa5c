/*
 * A frame layout that plays a picked video item in a preview that grows out of an origin view and
 * shrinks back into it when closed. It inflates its layout at construction and stays invisible
 * until show is called. show stores the origin as the view's tag, and hide reads that tag as the
 * shrink target. Playback starts only after the grow animation ends, and the player is reset only
 * after the shrink animation ends.
 */
package com.galnonia.newsapp.lib.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.lib.click.ClickThrottle;
import com.galnonia.newsapp.lib.mediapicker.bean.VideoItem;
import com.galnonia.newsapp.lib.video.PaperVideoViewPreview;
import com.galnonia.newsapp.util.ui.ViewAnimations;

public class VideoPreviewView extends FrameLayout {
    /**
     * Both are bound from the inflated layout in bindViews and exposed publicly.
     */
    public PaperVideoViewPreview videoView;
    public View closeView;

    public VideoPreviewView(@NonNull Context context) {
        this(context, null);
    }


    /**
     * INVISIBLE rather than GONE, so the preview keeps its layout size before the first grow
     * animation.
     */
    private void initView(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.V6, this, false);
        addView(root);
        bindViews(root);
        setVisibility(INVISIBLE);
    }

    /**
     * Public, so calling it again rebinds both fields and replaces the close button's click
     * handler.
     */
    public void bindViews(View view) {
        videoView = view.findViewById(R.id.Hl);
        (closeView = view.findViewById(R.id.Gl)).setOnClickListener(this::onBindClick);
    }

    public VideoPreviewView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoPreviewView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void onBindClick(View v) {
        handleClick(v);
    }

    /**
     * The view stays VISIBLE until the shrink animation ends, so a quick second tap would start
     * another shrink. The throttle drops such repeat taps.
     */
    public void handleClick(View view) {
        if (ClickThrottle.isFastClick(view)) {
            return;
        }
        hide();
    }

    /**
     * Returns true only when a shrink was started because the preview was visible, so a caller can
     * tell whether anything was closed.
     */
    public boolean hide() {
        int visibility = getVisibility();
        if (visibility == VISIBLE) {
            // The tag holds the view the preview was opened from
            View from = (View) getTag();
            ViewAnimations.shrinkIntoOrigin(from, this, new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The reset happens only after the animation, so the video stays on screen
                    // while it shrinks.
                    videoView.reset();
                    setVisibility(INVISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            return true;
        }
        return false;
    }

    /**
     * The origin is stored as the tag before anything else, so hide can shrink back into it. The
     * mobile-data tip is always off for previews.
     */
    public void show(View origin, VideoItem videoItem) {
        videoView.setShow4GTip(false);
        setTag(origin);
        videoView.setFocusChangeListener(this::setControlVisible);
        setVisibility(VISIBLE);
        videoView.setUp(videoItem);
        ViewAnimations.growFromOriginWithListener(origin, this, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The start button is hidden during the grow animation because playback begins
                // automatically when it ends.
                videoView.hideStartButton();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                videoView.start();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    private void setControlVisible(boolean controlShown) {
        closeView.setVisibility(controlShown ? VISIBLE : GONE);
    }
}
