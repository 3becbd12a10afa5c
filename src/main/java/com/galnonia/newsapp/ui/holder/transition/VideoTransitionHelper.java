/*
 * Runs the receiving side of a video transition. start rebuilds TransitionData from the intent
 * extras. If the data is valid, it covers the screen with an overlay made of the sender's
 * snapshot, cut at the video's bottom edge, plus a new player at the video's old size. Playback
 * moves from the sender's temporary player to that overlay player, which grows to the full screen
 * width at 16:9 while the two snapshot parts slide apart. When the slide ends or is cancelled,
 * playback moves to videoTarget and the overlay and temps are removed, so setVideoTarget must be
 * called before start.
 */
package com.galnonia.newsapp.ui.holder.transition;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galnonia.newsapp.util.ui.BitmapUtils;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.lib.video.util.FullscreenTransitionHelper;
import com.bratetia.player.util.PlayerUtils;
import com.bratetia.player.video.PPVideoView;
import com.bratetia.player.video.PPVideoViewNext;

import display.DisplayUtils;

import app.image.ImageLoader;

import app.measure.NotchHelper;

import predraw.PreDrawListener;

/**
 * 视频Transition帮助类。
 */
public class VideoTransitionHelper {
    private final Context context;
    /**
     * 350 ms, the same length as the slide animations in TransitionPreDrawListener.
     */
    private static final int DURATION = 350;
    private PPVideoViewNext videoTarget;

    /**
     * 设置过渡结束后接管播放的播放器。
     *
     * @param videoTarget 设置VideoView
     * @return this
     */
    public VideoTransitionHelper setVideoTarget(PPVideoViewNext videoTarget) {
        this.videoTarget = videoTarget;
        return this;
    }


    private VideoTransitionHelper(Context context) {
        this.context = context;
    }

    private void createOverlay(Context context, TransitionData transitionData) {
        View overlay = LayoutInflater.from(context).inflate(R.layout.U6, null);
        View guide = overlay.findViewById(R.id.b5);
        ImageView image_top = overlay.findViewById(R.id.x6);
        ImageView image_bottom = overlay.findViewById(R.id.j6);
        View container = overlay.findViewById(R.id.P8);
        PPVideoView videoView = overlay.findViewById(R.id.ll);
        videoView.setThumbCallback(thumb->loadThumb(transitionData,thumb));
        // The snapshot view holds a BitmapDrawable because the sender filled it with
        // setImageBitmap.
        Bitmap snapshot = ((BitmapDrawable) TransitionData.getTempImage().getDrawable()).getBitmap();
        // cutPoint is the video's bottom edge clamped to the snapshot. With top 300, height 608
        // and a 2340-pixel snapshot it is 908, which leaves 1432 pixels for the bottom part.
        int cutPoint = Math.max(0, Math.min(transitionData.getTop() + transitionData.getHeight(), snapshot.getHeight()));
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) guide.getLayoutParams();
        params.guideBegin = cutPoint;
        // 快照在播放器底边处切成上下两部分
        Bitmap topPart = BitmapUtils.crop(snapshot, 0, 0, snapshot.getWidth(), cutPoint);
        Bitmap bottom = BitmapUtils.crop(snapshot, 0, cutPoint, snapshot.getWidth(), snapshot.getHeight() - cutPoint);
        image_top.setImageBitmap(topPart);
        image_bottom.setImageBitmap(bottom);
        PlayerUtils.getContentView(context)
                .addView(overlay, -1);
        // Moves the top part so the video ends up just below the notch, corrected for the height
        // change to 16:9. With top 300, notch 80, screen width 1080 (9/16 of it is 607) and height
        // 608, this is -300 + 80 + (607 - 608) = -221.
        int translationY = -transitionData.getTop() + NotchHelper.getNotchHeight() + (DisplayUtils.getScreenWidth(this.context) * 9 / 16 - transitionData.getHeight());
        // The bottom part moves down by its own height, for example 1432, which slides it fully
        // below its starting place.
        runPreDrawAnimation(overlay, container, image_bottom, translationY,
                snapshot.getHeight() - cutPoint);
        // The size animation starts right away, while the slide waits for a pre-draw pass.
        animateVideoSize(transitionData, videoView);
    }

    final void onTransitionEnd(View overlay) {
        // Runs before clearTemp, because clearTemp sets the temporary player to null.
        FullscreenTransitionHelper.switchPlayback(TransitionData.getTempPlayer(), videoTarget);
        // Skips removal when the overlay has already been taken out by an earlier call.
        if (overlay.getParent() != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
        TransitionData.clearTemp();
    }

    private void animateVideoSize(TransitionData data, PPVideoView player) {
        // The player starts at the sender's size, takes over playback, and becomes the temporary
        // player, so onTransitionEnd hands playback on from it.
        ViewGroup.LayoutParams params = player.getLayoutParams();
        params.width = data.getWidth();
        params.height = data.getHeight();
        player.setLayoutParams(params);
        FullscreenTransitionHelper.switchPlayback(TransitionData.getTempPlayer(), player);
        TransitionData.setTempPlayer(player);
        // Width goes to the screen width and height to the screen width times 9/16 in integer
        // math, so 1080 gives 607. Each update writes the same params object back to the player.
        ValueAnimator widthAnimation = ValueAnimator.ofInt(params.width, DisplayUtils.getScreenWidth(context));
        widthAnimation.addUpdateListener(animation -> applyWidth(params, player, animation));
        ValueAnimator heightAnimation = ValueAnimator.ofInt(params.height, DisplayUtils.getScreenWidth(context) * 9 / 16);
        heightAnimation.addUpdateListener(animation -> applyHeight(params, player, animation));
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(widthAnimation, heightAnimation);
        animatorSet.setDuration(DURATION);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.start();
    }

    public static boolean isVideoPlaying() {
        PPVideoView view = TransitionData.getTempPlayer();
        // False when no temporary player exists, for example after clearTemp.
        return view != null && view.isPlaying();
    }

    private static void loadThumb(TransitionData data, ImageView player) {
        // An empty thumbnail URL, which is what a missing extra becomes, loads nothing.
        if (!TextUtils.isEmpty(data.getThumb()))
            ImageLoader.getInstance().displayUrlWithOptions(data.getThumb(), player, ImageLoader.optionsDefault());
    }

    private static void applyWidth(ViewGroup.LayoutParams params, PPVideoView player, ValueAnimator animation) {
        params.width = (int) animation.getAnimatedValue();
        player.setLayoutParams(params);
    }

    private static void applyHeight(ViewGroup.LayoutParams params, PPVideoView player, ValueAnimator animation) {
        params.height = (int) animation.getAnimatedValue();
        player.setLayoutParams(params);
    }

    private static void loadTransitionThumb(TransitionData data, ImageView player) {
        if (!TextUtils.isEmpty(data.getThumb()))
            ImageLoader.getInstance().displayUrlWithOptions(data.getThumb(), player, ImageLoader.optionsDefault());
    }

    /**
     * 根据extras里的Transition数据开始过渡动画。
     *
     * @return 如果Transition开始，则true
     */
    public boolean start(Bundle extras) {
        TransitionData data = new TransitionData(context, extras);
        if (!data.isInvalid()) {
            // videoTarget must already be set; its thumbnail callback loads the thumbnail URL
            // carried in the extras.
            videoTarget.setThumbCallback(player->loadTransitionThumb(data, player));
            createOverlay(context, data);
            return true;
        }
        return false;
    }

    private void runPreDrawAnimation(View overlay, View container, View image_bottom, int translationY, int transitionBottom) {
        // The slide is deferred to a pre-draw pass of the overlay after the overlay has been added
        // to the content view, so its views are laid out before they move.
        overlay.getViewTreeObserver().addOnPreDrawListener(new PreDrawListener(overlay, new TransitionPreDrawListener(this,overlay, container, translationY,
                image_bottom, transitionBottom)));
    }

    public static VideoTransitionHelper from(Context context) {
        return new VideoTransitionHelper(context);
    }
}
