/*
 * Full-screen portrait video player that the user can drag downward to shrink and dismiss. The
 * DownQuitLinearLayout reports drags, flings and taps back through its GestureCallback. onDrag
 * scales and moves scaleLayout, fades the overlay and controls, and pauses playback. onFling then
 * either leaves through exitFullscreen or springs back through animateRestore, which resumes
 * playback if the drag paused it. resumeAfterDrag is the state shared between those steps. The
 * view also shows title, interaction count, praise and share controls bound from a CardBody or
 * ContentObject, and keeps a thin progress bar in step with the seek bar.
 */
package com.galnonia.newsapp.lib.video;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.math.MathUtils;

import app.measure.ChannelHelper;
import app.measure.DimensionUtils;
import share.ShareCallback;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.bean.ContentObject;
import com.galnonia.newsapp.body.CardBody;
import com.galnonia.newsapp.lib.click.ClickThrottle;
import com.galnonia.newsapp.lib.video.util.FullscreenTransitionHelper;
import com.galnonia.newsapp.ui.base.praise.PostPraiseView;
import com.galnonia.newsapp.ui.post.preview.view.DownQuitLinearLayout;
import com.galnonia.newsapp.util.FlagChecks;
import com.bratetia.player.util.PlayerUtils;
import com.bratetia.player.video.PPVideoView;

public class PaperVideoViewFullscreenPortrait extends PPVideoView implements DownQuitLinearLayout.GestureCallback {
    // 拖拽缩放阈值（75%）
    private static final float SCALE_THRESHOLD = .75f;
    // 最小缩放阈值
    private static final float MIN_SCALE = .5f;
    // 退出播放器动画时间
    private static final float ANIM_DURATION = 300f;
    // 触发向下滑动的最小速度
    private static final int FLING_VELOCITY = 1000;

    // 背景
    public View overlayView;
    /**
     * Gesture source: initView registers this view as its callback, so its drags, flings and taps
     * arrive at onDrag, onFling and onClickArea.
     */
    public DownQuitLinearLayout downQuitLayout;
    /**
     * The view that drag gestures scale and translate; animateRestore brings it back to scale 1
     * and translation 0.
     */
    public View scaleLayout;
    // 视频快照
    public ImageView thumb;
    // 进度条
    public ProgressBar progressBar;
    // 控制栏
    public View layoutOptions;
    // 标题
    public TextView titleView;
    // 点赞
    public PostPraiseView praiseView;
    // 评论图标
    public ImageView interactionIcon;
    // 评论文本
    public TextView interactionText;
    // 分享
    protected View shareButton;
    // 占位
    private View placeholderView;
    // 分享回调
    private ShareCallback shareCallback;
    // 视频来源ContentObject
    protected ContentObject contentObject;
    // 视频来源CardBody
    protected CardBody cardBody;
    // 拖动后重新开始播放
    protected boolean resumeAfterDrag;
    public PaperVideoViewFullscreenPortrait(@NonNull Context context) {
        this(context, null);
    }

    public PaperVideoViewFullscreenPortrait(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PaperVideoViewFullscreenPortrait(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // Passes true in the fourth slot, the one PaperVideoViewNext names isFullscreen, so this
        // player is always built as a fullscreen instance.
        super(context, attrs, defStyleAttr, true);
    }

    @Override
    protected int getLayout() {
        return R.layout.F8;
    }

    /**
     * Empty body, so detaching this view from its window runs no release step of its own.
     */
    @Override
    protected void releaseOnDetach() {

    }

    @Override
    protected void initView() {
        super.initView();
        // Must run first, because the following lines use the fields that bindViews fills.
        bindViews(this);
        // updateProgress copies the seek bar value into this bar as is, so the bar is read on a 0
        // to 10000 scale.
        progressBar.setMax(10000);
        downQuitLayout.setCallback(this);
        // INVISIBLE rather than GONE keeps the placeholder's space in the layout.
        placeholderView.setVisibility(INVISIBLE);
    }

    public void bindViews(View v){
        downQuitLayout = v.findViewById(R.id.Ml);
        progressBar = v.findViewById(R.id.pd);
        layoutOptions = v.findViewById(R.id.Bl);
        titleView = v.findViewById(R.id.Fl);
        praiseView = v.findViewById(R.id.Cl);
        interactionIcon = v.findViewById(R.id.zl);
        interactionText = v.findViewById(R.id.Al);
        overlayView = v.findViewById(R.id.Ll);
        scaleLayout = v.findViewById(R.id.Nl);
        thumb = v.findViewById(R.id.Ng);
        shareButton = v.findViewById(R.id.El);
        placeholderView = v.findViewById(R.id.sf);
        titleView.setOnClickListener(this::onTitleClick);
        interactionIcon.setOnClickListener(this::onInteractionClick);

        shareButton.setOnClickListener(this::onShareClick);
    }

    private void onTitleClick(View view){
        onContentClick(view);
    }

    private void onInteractionClick(View view){
        onCommentClick(view);
    }

    private void onShareClick(View view){
        onShareTriggered(view);
    }

    /**
     * 设置控制条和标题的显示状态
     *
     * @param isShow true显示播放控制栏，否则隐藏
     */
    @Override
    public void setBottomVisibility(boolean isShow) {
        // Lets super apply its rules, then overrides part of them: whatever isShow is, the bottom
        // bar and cover stay gone and the thin progress bar stays visible.
        super.setBottomVisibility(isShow);
        if (isStart()) startTasks();
        bottomBar.setVisibility(GONE);
        coverLayout.setVisibility(GONE);
        progressBar.setVisibility(VISIBLE);
    }

    // 正在前后滑动
    @Override
    public void onDrag(float downX, float downY, float x, float y) {
        // A downward drag (non-negative y) shrinks and moves the view, while an upward one only
        // moves it and leaves scale and alphas as they were.
        if (y >= 0) {
            int width = scaleLayout.getWidth();
            float height = scaleLayout.getHeight();
            // 计算比例
            float scale = Math.max(MIN_SCALE, 1f - 2f * y / height * SCALE_THRESHOLD);
            // In preview builds the device buzzes once each time the scale crosses 0.75 in either
            // direction. The check compares against the current scaleX, so it must run before
            // setScaleX below.
            if (ChannelHelper.isPreview()) {
                Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                if (scale < SCALE_THRESHOLD) {
                    if (scaleLayout.getScaleX() >= SCALE_THRESHOLD) {
                        vibrator.vibrate(50);
                    }
                } else {
                    if (scaleLayout.getScaleX() < SCALE_THRESHOLD) {
                        vibrator.vibrate(50);
                    }
                }
            }
            scaleLayout.setScaleX(scale);
            scaleLayout.setScaleY(scale);
            // 根据比例调整位置
            scaleLayout.setTranslationX(x - (1f - scale) * (width / 2f - downX));
            scaleLayout.setTranslationY(y - (1f - scale) * (height / 2f - downY));
            // 背景色和控制区透明度变化
            overlayView.setAlpha((float) Math.pow(scale, 2));
            controlLayout.setAlpha((float) Math.pow(scale, 4));
            layoutOptions.setAlpha((float) Math.pow(scale, 4));
        } else {
            scaleLayout.setTranslationX(x);
            scaleLayout.setTranslationY(y);
        }

        // 暂停播放
        if (isStart()) {
            // Tells animateRestore to resume playback. The flag stays set if the gesture ends in
            // exitFullscreen instead.
            resumeAfterDrag = true;
            pausePlayback();
        }
    }

    // 向上或向下滑动
    @Override
    public void onFling(int velocityY) {
        // Any velocity below 1000, negative values included, lets the current scale decide.
        // Example: at 800, a scale of 0.7 exits and 0.9 restores. At 1000 or more the player exits
        // whatever the scale.
        if (velocityY < FLING_VELOCITY) {
            if (scaleLayout.getScaleX() < SCALE_THRESHOLD) {
                exitFullscreen(true);
            } else {
                animateRestore();
            }
        } else {
            exitFullscreen(true);
        }
    }

    // 缩放复原
    private void animateRestore() {
        // Every animator starts from the view's current value, so the restore continues smoothly
        // from wherever the drag left off.
        ObjectAnimator translationX = ObjectAnimator.ofFloat(scaleLayout, "translationX", scaleLayout.getTranslationX(), 0);
        ObjectAnimator translationY = ObjectAnimator.ofFloat(scaleLayout, "translationY", scaleLayout.getTranslationY(), 0);
        ObjectAnimator x = ObjectAnimator.ofFloat(scaleLayout, "scaleX", scaleLayout.getScaleX(), 1);
        ObjectAnimator y = ObjectAnimator.ofFloat(scaleLayout, "scaleY", scaleLayout.getScaleY(), 1);
        ObjectAnimator alphaOverlay = ObjectAnimator.ofFloat(overlayView, "alpha", overlayView.getAlpha(), 1);
        ObjectAnimator alphaContainer = ObjectAnimator.ofFloat(controlLayout, "alpha", controlLayout.getAlpha(), 1);
        ObjectAnimator alphaOptionLayout = ObjectAnimator.ofFloat(layoutOptions, "alpha", layoutOptions.getAlpha(), 1);


        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(translationX, translationY, x, y, alphaOverlay, alphaContainer, alphaOptionLayout
        );
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Clears the flag before resuming, so a later restore without a new pause does not
                // call continuePlay again.
                if (resumeAfterDrag) {
                    resumeAfterDrag = false;
                    continuePlay();
                }
            }
        });
        animatorSet.setInterpolator(new DecelerateInterpolator());
        //复原最短动画时间切割为150ms，最大300ms
        long duration = (long) MathUtils.clamp(Math.abs(scaleLayout.getTranslationY()) / (scaleLayout.getHeight() / 5f), 150, ANIM_DURATION);
        animatorSet.setDuration(duration);
        animatorSet.start();

    }

    @Override
    public void onClickArea() {
        clickStart();
    }

    // 更新播放进度
    @Override
    public void updateProgress(long position, long duration) {
        super.updateProgress(position, duration);
        progressBar.setProgress(seekBar.getProgress());
    }

    @Override
    public void exitFullscreen() {
        // Exiting without an argument always pauses a video that is playing.
        exitFullscreen(true);
    }

    public void exitFullscreen(boolean pause) {
        // With pause false, playback keeps running through the exit transition.
        if (isStart() && pause) {
            pausePlayback();
        }
        FullscreenTransitionHelper.exitFullscreenPortrait(this);
        // The bar is made visible before its fade-in starts, so the alpha animation can be seen.
        bottomBar.setVisibility(VISIBLE);
        ObjectAnimator alphaOverlay = ObjectAnimator.ofFloat(overlayView, "alpha", overlayView.getAlpha(), 0);
        ObjectAnimator alphaBottom = ObjectAnimator.ofFloat(bottomBar, "alpha", bottomBar.getAlpha(), 1);
        // The start button grows from the current drag scale (for example 0.6) back to 1 over 300
        // ms, in step with the overlay fading to 0.
        ObjectAnimator x = ObjectAnimator.ofFloat(startButton, "scaleX", scaleLayout.getScaleX(), 1);
        ObjectAnimator y = ObjectAnimator.ofFloat(startButton, "scaleY", scaleLayout.getScaleY(), 1);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(alphaOverlay, alphaBottom, x, y);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.setDuration((long) ANIM_DURATION);
        animatorSet.start();
        // After playback has completed, the player surface pieces stay hidden and the cover stops
        // auto-measuring.
        if (isComplete()) {
            startButton.setVisibility(GONE);
            coverLayout.setVisibility(GONE);
            bottomBar.setVisibility(GONE);
            videoContainer.setVisibility(GONE);
            super.thumb.setAutoMeasure(false);
        }
        // These fullscreen-only controls are hidden whether or not playback has completed.
        controlLayout.setVisibility(GONE);
        layoutOptions.setVisibility(GONE);
        progressBar.setVisibility(GONE);
    }

    /**
     * Only this binder sets cardBody, which the title and comment clicks need. It leaves the
     * praise view as it was.
     */
    public void bindCardBody(CardBody contObject) {
        this.cardBody = contObject;
        titleView.setText(contObject.getName());
        String interactions = DimensionUtils.formatCount(contObject.getInteractionNum());
        interactionText.setText(interactions);
        // The icon is chosen by whether the formatted count is an empty string, not by the raw
        // number.
        interactionIcon.setImageResource(TextUtils.isEmpty(interactions) ? R.drawable.q0 : R.drawable.p0);
    }

    /**
     * Does not set cardBody, so the title and comment clicks do nothing unless bindCardBody has
     * also been called.
     */
    public void bindContentObject(ContentObject cObject) {
        this.contentObject = cObject;
        titleView.setText(cObject.getName());
        String interactions = DimensionUtils.formatCount(cObject.getInteractionNum());
        interactionText.setText(interactions);
        interactionIcon.setImageResource(TextUtils.isEmpty(interactions) ? R.drawable.q0 : R.drawable.p0);

        //点赞
        boolean isClosePraise = FlagChecks.isClosePraise(cObject.getClosePraise());
        // The praised state and the content object are set before setupPraise, which receives the
        // id, the count and the closed flag worked out above.
        praiseView.setHasPraised(cObject.getPraised());
        praiseView.setContentObject(cObject);
        praiseView.setupPraise(cObject.getContId(),
                cObject.getPraiseTimes(),
                isClosePraise, 0);
    }


    public void onCommentClick(View v) {
        // Repeated taps that ClickThrottle treats as too fast are dropped.
        if (ClickThrottle.isFastClick(v)) return;
        if (cardBody != null) {
            handleCardClick(cardBody, true);
        }
    }

    public void onContentClick(View v) {
        if (ClickThrottle.isFastClick(v)) return;
        if (cardBody != null) {
            handleCardClick(cardBody, false);
        }
    }


    public void onShareTriggered(View v) {
        if (ClickThrottle.isFastClick(v)) return;
        if (shareCallback != null) {
            shareCallback.share(this);
        }
    }

    private void handleCardClick(CardBody listContObject, boolean toComment) {
        // The tag must already hold a Boolean, because the cast unboxes it. When true, the device
        // leaves its fullscreen mode before the card is handled.
        if ((boolean) getTag(com.bratetia.player.R.id.Y))
            PlayerUtils.exitFullScreen(context);
        if (isStart() || isPause()) {
            getProgress();
        }
    }

    public void setShareCallback(ShareCallback shareCallback) {
        this.shareCallback = shareCallback;
    }

    @Override
    public void onComplete() {
        super.onComplete();
        startButton.setSelected(false);
        progressBar.setVisibility(VISIBLE);
    }

    // 暂停播放
    @Override
    public void onPause() {
        super.onPause();
        startButton.setSelected(false);
        progressBar.setVisibility(VISIBLE);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Same Boolean tag rule. When the window regains focus, the device's fullscreen mode is
        // entered again.
        if ((boolean) getTag(com.bratetia.player.R.id.Y)) {
            if (hasWindowFocus) {
                PlayerUtils.enterFullScreen(context);
            }
        }
    }

    /**
     * 开始播放
     */
    @Override
    public void onStart() {
        super.onStart();
        // Only onStart selects the start button, so its selected state marks playback in progress.
        startButton.setSelected(true);
        progressBar.setVisibility(VISIBLE);
    }

    // 设置控制条为初始状态
    @Override
    public void onNormal() {
        super.onNormal();
        startButton.setSelected(false);
    }

    /**
     * 缓冲结束
     */
    @Override
    public void onBufferEnd() {
        super.onBufferEnd();
        // After buffering, the start button comes back only when the bottom controls are showing.
        if (isBottomVisible()) startButton.setVisibility(VISIBLE);
    }

    public View getLayoutOptions() {
        return layoutOptions;
    }

    public View getScaleLayout() {
        return scaleLayout;
    }

    public void showScreenshot() {
        // When no frame bitmap is available, the thumbnail is left as it is.
        Bitmap bitmap = getBitmap();
        if (bitmap != null) {
            thumb.setImageBitmap(bitmap);
            thumb.setVisibility(VISIBLE);
        }
    }

    @Override
    public void hideAllViews() {
        // The thin progress bar is hidden too, since super does not know about it.
        super.hideAllViews();
        progressBar.setVisibility(GONE);
    }
}
