/*
 * Moves a small PPVideoView into a full-window portrait player and animates it back when
 * fullscreen ends. An enter call creates or receives the fullscreen view and adds it above the
 * activity's content view. It then copies playback state and listeners from the small view and
 * records links in view tags: the content view's fullscreen_id tag points to the fullscreen view,
 * while the fullscreen view's small_video_tag and just_full_tag hold the source view and whether
 * entering turned on window fullscreen. The matching exit call reads those tags back and animates
 * the scale layout from its current transformed box to the small view's place. Only when that
 * animation ends does it copy state back and remove the fullscreen view. The Paper and New methods
 * form two parallel pairs that must be used together.
 */
package com.galnonia.newsapp.lib.video.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import app.measure.NotchHelper;
import share.ShareCallback;

import com.galnonia.newsapp.bean.ContentObject;
import com.galnonia.newsapp.body.CardBody;
import com.galnonia.newsapp.lib.mediapicker.bean.VideoItem;
import com.galnonia.newsapp.lib.video.NewVideoViewFullscreenPortrait;
import com.galnonia.newsapp.lib.video.PaperVideoViewFullscreenPortrait;
import com.bratetia.player.MediaPlayerManager;
import com.bratetia.player.R;
import com.bratetia.player.util.PlayerUtils;
import com.bratetia.player.video.PPVideoView;

import display.DisplayUtils;

public class FullscreenTransitionHelper {

    /**
     * Binds the content object and share callback to a fresh portrait view before attaching it.
     */
    public static PPVideoView enterFullscreenPortrait(PPVideoView pvv, ContentObject contObject, ShareCallback shareCallback) {
        PaperVideoViewFullscreenPortrait portrait = new PaperVideoViewFullscreenPortrait(pvv.getContext());
        portrait.bindContentObject(contObject);
        portrait.setShareCallback(shareCallback);
        return attachFullscreenPortrait(pvv, portrait);
    }

    /**
     * Same as enterFullscreenPortrait, but binds a CardBody instead of a ContentObject.
     */
    public static PPVideoView enterFullscreenPortraitFromCard(PPVideoView pvv, CardBody listContObject, ShareCallback shareCallback) {
        PaperVideoViewFullscreenPortrait portrait = new PaperVideoViewFullscreenPortrait(pvv.getContext());
        portrait.bindCardBody(listContObject);
        portrait.setShareCallback(shareCallback);
        return attachFullscreenPortrait(pvv, portrait);

    }

    /**
     * Returns the fullscreen view that now stands in for pvv; exitFullscreenPortrait on it later
     * undoes this call through the tags set at the end.
     */
    public static PPVideoView attachFullscreenPortrait(
            PPVideoView pvv,
            PaperVideoViewFullscreenPortrait fullscreenVideoView) {

        Context context = pvv.getContext();
        /* 进入全屏 */
        boolean isJustFull = PlayerUtils.enterFullScreen(context);
        // On a notched screen the scale layout is pushed down by the notch height; the cast
        // requires its layout params to be FrameLayout params.
        if (NotchHelper.hasNotch()) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) fullscreenVideoView.getScaleLayout().getLayoutParams();
            lp.topMargin = NotchHelper.getNotchHeight();
        }
        /* 将视频播放容器添加到 window 上 */
        ViewGroup parent = PlayerUtils.getContentView(context);
        // Index -1 appends the view as the last child, so it draws above the existing content.
        parent.addView(fullscreenVideoView, -1, new ViewGroup.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The content view's fullscreen_id tag points to the active fullscreen view and is reset
        // to null when the exit animation ends.
        parent.setTag(R.id.fullscreen_id, fullscreenVideoView);

        PlayerUtils.expandToWindow(pvv, fullscreenVideoView);
        /* 延迟执行动画 */
        pvv.postDelayed(() -> showLayoutOptions(fullscreenVideoView), 150);
        // 恢复状态
        pvv.copyStateTo(fullscreenVideoView);
        // 寄存
        fullscreenVideoView.addPlayListener(pvv.getPlayListeners());
        fullscreenVideoView.addPrepareEndListeners(pvv.getPrepareEndListeners());

        // small_video_tag and just_full_tag are what exitFullscreenPortrait reads; a view without
        // small_video_tag makes exit return early.
        fullscreenVideoView.setId(R.id.fullscreen_id);
        fullscreenVideoView.setTag(R.id.small_video_tag, pvv);
        fullscreenVideoView.setTag(R.id.just_full_tag, isJustFull);
        return fullscreenVideoView;
    }

    /**
     * New variant; it follows attachNewFullscreenPortrait instead of the Paper path.
     */
    public static PPVideoView enterNewFullscreen(PPVideoView pvv) {
        return attachNewFullscreenPortrait(pvv, new NewVideoViewFullscreenPortrait(pvv.getContext()));
    }

    /**
     * Matches attachFullscreenPortrait step by step, except that the scale layout is set to fit
     * system windows and the options fade in through showLayoutOptionsNew.
     */
    public static PPVideoView attachNewFullscreenPortrait(
            PPVideoView pvv,
            NewVideoViewFullscreenPortrait fullscreenVideoView) {

        Context context = pvv.getContext();
        /* 进入全屏 */
        boolean isJustFull = PlayerUtils.enterFullScreen(context);
        if (NotchHelper.hasNotch()) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) fullscreenVideoView.getScaleLayout().getLayoutParams();
            lp.topMargin = NotchHelper.getNotchHeight();
        }
        // Only this path asks the scale layout to fit system windows, on top of the notch margin
        // set above.
        fullscreenVideoView.getScaleLayout().setFitsSystemWindows(true);
        /* 将视频播放容器添加到 window 上 */
        ViewGroup parent = PlayerUtils.getContentView(context);
        parent.addView(fullscreenVideoView, -1, new ViewGroup.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        parent.setTag(R.id.fullscreen_id, fullscreenVideoView);

        PlayerUtils.expandToWindow(pvv, fullscreenVideoView);
        /* 延迟执行动画 */
        pvv.postDelayed(() -> showLayoutOptionsNew(fullscreenVideoView), 150);
        // 恢复状态
        pvv.copyStateTo(fullscreenVideoView);
        // 寄存
        fullscreenVideoView.addPlayListener(pvv.getPlayListeners());
        fullscreenVideoView.addPrepareEndListeners(pvv.getPrepareEndListeners());

        fullscreenVideoView.setId(R.id.fullscreen_id);
        fullscreenVideoView.setTag(R.id.small_video_tag, pvv);
        fullscreenVideoView.setTag(R.id.just_full_tag, isJustFull);
        return fullscreenVideoView;
    }

    /**
     * Copies playback state between two existing views without moving either of them; a null on
     * either side makes this a no-op.
     */
    public static void switchPlayback(PPVideoView fromVideo, PPVideoView toVideo) {
        if (fromVideo == null || toVideo == null) {
            return;
        }
        // Read before copyStateTo and set again afterwards, so toVideo ends with fromVideo's
        // bottom-bar visibility whatever the copy did to it.
        boolean isBottomVisible = fromVideo.isBottomVisible();
        // 恢复状态
        fromVideo.copyStateTo(toVideo);
        // 底部栏状态
        toVideo.setBottomVisibility(isBottomVisible);
    }

    /**
     * Returns quietly when small_video_tag is unset. That tag is set in the same attach call as
     * just_full_tag, whose cast to boolean below would fail on a missing value.
     */
    public static void exitFullscreenPortrait(PaperVideoViewFullscreenPortrait vfp) {
        Context context = vfp.getContext();
        PPVideoView smallVideoView = (PPVideoView) vfp.getTag(R.id.small_video_tag);
        if (smallVideoView == null) {
            return;
        }

        // Window fullscreen is left only if entering turned it on, so a window already in
        // fullscreen stays that way.
        if ((boolean) vfp.getTag(R.id.just_full_tag)) {
            PlayerUtils.exitFullScreen(context);
        }
        /* 执行退出动画 */
        animateExitToSource(vfp, smallVideoView);
    }

    /**
     * New counterpart of exitFullscreenPortrait, using the same tags and animateExitToSourceNew.
     */
    public static void exitNewFullscreen(NewVideoViewFullscreenPortrait vfp) {
        Context context = vfp.getContext();
        PPVideoView smallVideoView = (PPVideoView) vfp.getTag(R.id.small_video_tag);
        if (smallVideoView == null) {
            return;
        }

        if ((boolean) vfp.getTag(R.id.just_full_tag)) {
            PlayerUtils.exitFullScreen(context);
        }
        /* 执行退出动画 */
        animateExitToSourceNew(vfp, smallVideoView);
    }

    /**
     * Each apply helper writes one animated int into the shared params object and reapplies it.
     * Because all four animators share that object, each frame's setLayoutParams carries the
     * latest left margin, top margin, width and height together.
     */
    private static void applyLeftMargin(FrameLayout.LayoutParams params, View view,
                                        ValueAnimator animation) {
        params.leftMargin = (int) animation.getAnimatedValue();
        view.setLayoutParams(params);
    }

    private static void applyTopMargin(FrameLayout.LayoutParams params, View view,
                                       ValueAnimator animation) {
        params.topMargin = (int) animation.getAnimatedValue();
        view.setLayoutParams(params);
    }

    private static void applyWidth(FrameLayout.LayoutParams params, View view,
                                   ValueAnimator animation) {
        params.width = (int) animation.getAnimatedValue();
        view.setLayoutParams(params);
    }

    private static void applyHeight(FrameLayout.LayoutParams params, View view,
                                    ValueAnimator animation) {
        params.height = (int) animation.getAnimatedValue();
        view.setLayoutParams(params);
    }

    /**
     * These New helpers behave the same as the four above and serve animateExitToSourceNew.
     */
    private static void applyLeftMarginNew(FrameLayout.LayoutParams params, View view,
                                        ValueAnimator animation) {
        params.leftMargin = (int) animation.getAnimatedValue();
        view.setLayoutParams(params);
    }

    private static void applyTopMarginNew(FrameLayout.LayoutParams params, View view,
                                       ValueAnimator animation) {
        params.topMargin = (int) animation.getAnimatedValue();
        view.setLayoutParams(params);
    }

    private static void applyWidthNew(FrameLayout.LayoutParams params, View view,
                                   ValueAnimator animation) {
        params.width = (int) animation.getAnimatedValue();
        view.setLayoutParams(params);
    }

    private static void applyHeightNew(FrameLayout.LayoutParams params, View view,
                                    ValueAnimator animation) {
        params.height = (int) animation.getAnimatedValue();
        view.setLayoutParams(params);
    }

    /**
     * The view is made visible first, because a hidden view would not show the alpha animation
     * from 0 to 1 over 150 ms.
     */
    private static void showLayoutOptions(PaperVideoViewFullscreenPortrait portrait) {
        View layoutOptions = portrait.getLayoutOptions();
        layoutOptions.setVisibility(View.VISIBLE);
        ObjectAnimator.ofFloat(layoutOptions, "alpha", 0f, 1f)
                .setDuration(150).start();
    }

    private static void showLayoutOptionsNew(NewVideoViewFullscreenPortrait portrait) {
        View layoutOptions = portrait.getLayoutOptions();
        layoutOptions.setVisibility(View.VISIBLE);
        ObjectAnimator.ofFloat(layoutOptions, "alpha", 0f, 1f)
                .setDuration(150).start();
    }

    /**
     * This method turns the scale layout's scale and translation into plain margins and size.
     * Width becomes scaleX times width, and the left margin gains translationX plus (1 - scaleX) *
     * width / 2, which matches scaling about the centre. Example: width 1080, scaleX 0.5,
     * translationX 100 and left margin 0 give width 540 and left margin 100 + 270 = 370. scaleX is
     * used for both axes.
     */
    private static void animateExitToSource(PaperVideoViewFullscreenPortrait portrait, PPVideoView pvv) {
        View scaleLayout = portrait.getScaleLayout();

        float scaleX = scaleLayout.getScaleX();
        int scaleWidth = scaleLayout.getWidth();
        int scaleHeight = scaleLayout.getHeight();
        final FrameLayout.LayoutParams scaleLayoutParams = (FrameLayout.LayoutParams) scaleLayout.getLayoutParams();
        scaleLayoutParams.width = (int) (scaleX * scaleWidth);
        scaleLayoutParams.height = (int) (scaleX * scaleHeight);
        scaleLayoutParams.leftMargin = scaleLayoutParams.leftMargin +
                (int)(scaleLayout.getTranslationX() + (1 - scaleX) * scaleWidth / 2);
        scaleLayoutParams.topMargin = scaleLayoutParams.topMargin +
                (int)(scaleLayout.getTranslationY() + (1 - scaleX) * scaleHeight / 2);

        // The texture size is scaled the same way. If the video is narrower than the box, the box
        // shrinks to it and is centred horizontally; otherwise, if it is shorter, the box is
        // centred vertically. Example: a 540 box with a 400 texture gives left margin + 70 and
        // width 400.
        int textureViewWidth = (int) (portrait.getTextureViewWidth() * scaleX);
        int textureViewHeight = (int) (portrait.getTextureViewHeight() * scaleX);
        if (textureViewWidth < scaleLayoutParams.width) {
            scaleLayoutParams.leftMargin += (scaleLayoutParams.width - textureViewWidth) / 2;
            scaleLayoutParams.width = textureViewWidth;
        } else if (textureViewHeight < scaleLayoutParams.height) {
            scaleLayoutParams.topMargin += (scaleLayoutParams.height - textureViewHeight) / 2;
            scaleLayoutParams.height = textureViewHeight;
        }
        scaleLayout.setLayoutParams(scaleLayoutParams);

        // The target is the small view's size. If that view has no width, the screen width is
        // used; if it has no height, 0.5625 of the scale layout's unscaled width is used, so 1080
        // gives 607.
        int targetWidth = pvv.getWidth();
        int targetHeight = pvv.getHeight();
        if (targetWidth <= 0) {
            targetWidth = DisplayUtils.getScreenWidth(pvv.getContext());
        }
        if (targetHeight <= 0) {
            targetHeight = (int) (scaleWidth * 0.5625f);
        }

        ViewGroup.LayoutParams thumbLayoutParams = portrait.getThumb().getLayoutParams();
        thumbLayoutParams.width = targetWidth;
        thumbLayoutParams.height = targetHeight;
        scaleLayout.setLayoutParams(thumbLayoutParams);

        // Scale and translation are reset to identity now that margins and size describe the same
        // on-screen box; keeping them would apply the transform twice.
        scaleLayout.setTranslationX(0);
        scaleLayout.setTranslationY(0);
        scaleLayout.setScaleX(1);
        scaleLayout.setScaleY(1);

        // The margins animate from the box's current place to the small view's position in the
        // window.
        int[] locations = new int[2];
        pvv.getLocationInWindow(locations);

        ValueAnimator leftMargin = ValueAnimator.ofInt(scaleLayoutParams.leftMargin, locations[0]);
        leftMargin.addUpdateListener(animation -> applyLeftMargin(scaleLayoutParams, scaleLayout, animation));

        ValueAnimator topMargin = ValueAnimator.ofInt(scaleLayoutParams.topMargin, locations[1]);
        topMargin.addUpdateListener(animation -> applyTopMargin(scaleLayoutParams, scaleLayout, animation));

        ValueAnimator width = ValueAnimator.ofInt(scaleLayoutParams.width, targetWidth);
        width.addUpdateListener(animation -> applyWidth(scaleLayoutParams, scaleLayout, animation));

        ValueAnimator height = ValueAnimator.ofInt(scaleLayoutParams.height, targetHeight);
        height.addUpdateListener(animation -> applyHeight(scaleLayoutParams, scaleLayout, animation));

        // All four animators run together for 300 ms with a decelerating interpolator.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(leftMargin, topMargin, width, height);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // If playback is not complete, the scale layout's first child is shown as the
                // animation begins; this assumes the scale layout is a ViewGroup with at least one
                // child.
                if (!portrait.isComplete()) {
                    //noinspection ConstantConditions
                    ((ViewGroup) scaleLayout).getChildAt(0).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // 恢复状态
                portrait.copyStateTo(pvv);

                /* 移除画布 */
                ViewGroup parent = PlayerUtils.getContentView(pvv.getContext());
                parent.removeView(portrait);
                parent.setTag(R.id.fullscreen_id, null);
                if (MediaPlayerManager.getInstance().isRunning(pvv) || MediaPlayerManager.getInstance().isPrepared(pvv)) {
                    pvv.setBottomVisibility(true);
                }
            }
        });
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.setDuration(300);
        animatorSet.start();
    }

    /**
     * Mirrors animateExitToSource line by line, including its geometry, fallback target size and
     * end-of-animation cleanup, but uses the New apply helpers and portrait type.
     */
    private static void animateExitToSourceNew(NewVideoViewFullscreenPortrait portrait, PPVideoView pvv) {
        View scaleLayout = portrait.getScaleLayout();

        float scaleX = scaleLayout.getScaleX();
        int scaleWidth = scaleLayout.getWidth();
        int scaleHeight = scaleLayout.getHeight();
        final FrameLayout.LayoutParams scaleLayoutParams = (FrameLayout.LayoutParams) scaleLayout.getLayoutParams();
        scaleLayoutParams.width = (int) (scaleX * scaleWidth);
        scaleLayoutParams.height = (int) (scaleX * scaleHeight);
        scaleLayoutParams.leftMargin = scaleLayoutParams.leftMargin +
                (int)(scaleLayout.getTranslationX() + (1 - scaleX) * scaleWidth / 2);
        scaleLayoutParams.topMargin = scaleLayoutParams.topMargin +
                (int)(scaleLayout.getTranslationY() + (1 - scaleX) * scaleHeight / 2);

        int textureViewWidth = (int) (portrait.getTextureViewWidth() * scaleX);
        int textureViewHeight = (int) (portrait.getTextureViewHeight() * scaleX);
        if (textureViewWidth < scaleLayoutParams.width) {
            scaleLayoutParams.leftMargin += (scaleLayoutParams.width - textureViewWidth) / 2;
            scaleLayoutParams.width = textureViewWidth;
        } else if (textureViewHeight < scaleLayoutParams.height) {
            scaleLayoutParams.topMargin += (scaleLayoutParams.height - textureViewHeight) / 2;
            scaleLayoutParams.height = textureViewHeight;
        }
        scaleLayout.setLayoutParams(scaleLayoutParams);

        int targetWidth = pvv.getWidth();
        int targetHeight = pvv.getHeight();
        if (targetWidth <= 0) {
            targetWidth = DisplayUtils.getScreenWidth(pvv.getContext());
        }
        if (targetHeight <= 0) {
            targetHeight = (int) (scaleWidth * 0.5625f);
        }

        ViewGroup.LayoutParams thumbLayoutParams = portrait.getThumb().getLayoutParams();
        thumbLayoutParams.width = targetWidth;
        thumbLayoutParams.height = targetHeight;
        scaleLayout.setLayoutParams(thumbLayoutParams);

        scaleLayout.setTranslationX(0);
        scaleLayout.setTranslationY(0);
        scaleLayout.setScaleX(1);
        scaleLayout.setScaleY(1);

        int[] locations = new int[2];
        pvv.getLocationInWindow(locations);

        ValueAnimator leftMargin = ValueAnimator.ofInt(scaleLayoutParams.leftMargin, locations[0]);
        leftMargin.addUpdateListener(animation -> applyLeftMarginNew(scaleLayoutParams, scaleLayout, animation));

        ValueAnimator topMargin = ValueAnimator.ofInt(scaleLayoutParams.topMargin, locations[1]);
        topMargin.addUpdateListener(animation -> applyTopMarginNew(scaleLayoutParams, scaleLayout, animation));

        ValueAnimator width = ValueAnimator.ofInt(scaleLayoutParams.width, targetWidth);
        width.addUpdateListener(animation -> applyWidthNew(scaleLayoutParams, scaleLayout, animation));

        ValueAnimator height = ValueAnimator.ofInt(scaleLayoutParams.height, targetHeight);
        height.addUpdateListener(animation -> applyHeightNew(scaleLayoutParams, scaleLayout, animation));

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(leftMargin, topMargin, width, height);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (!portrait.isComplete()) {
                    //noinspection ConstantConditions
                    ((ViewGroup) scaleLayout).getChildAt(0).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // 恢复状态
                portrait.copyStateTo(pvv);

                /* 移除画布 */
                ViewGroup parent = PlayerUtils.getContentView(pvv.getContext());
                parent.removeView(portrait);
                parent.setTag(R.id.fullscreen_id, null);
                if (MediaPlayerManager.getInstance().isRunning(pvv) || MediaPlayerManager.getInstance().isPrepared(pvv)) {
                    pvv.setBottomVisibility(true);
                }
            }
        });
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.setDuration(300);
        animatorSet.start();
    }

    /**
     * The check is inclusive on either side: 7680 x 4320 returns true, while 7679 x 7679 returns
     * false.
     */
    public static boolean isResolutionAboveLimit(int width, int height) {
        return width >= 7680 || height >= 7680;
    }

    /**
     * Delegates with the item's width and height, so the same 7680 threshold applies to each
     * dimension.
     */
    public static boolean isItemResolutionAboveLimit(VideoItem videoItem) {
        return isResolutionAboveLimit(videoItem.getWidth(), videoItem.getHeight());
    }
}
