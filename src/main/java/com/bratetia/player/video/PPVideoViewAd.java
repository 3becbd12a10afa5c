/*
 * Shows an ad video inside a scrolling card and plays it on its own only on Wi-Fi, with a URL, and
 * when no other view is playing or preparing. Each attach arms one autoplay attempt, made the
 * first time a scroll comes to rest with this view fully visible. Mute changes go both to the
 * player manager and to every registered listener that implements OnAdMuteListener. Each playback
 * state callback first hides all views, then shows the thumbnail and the cover again as needed, so
 * the cover follows the showCover flag given to setUpAd. Clicking the thumbnail calls the close
 * listener.
 */
package com.bratetia.player.video;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import playback.PlayerListener;

import com.bratetia.player.IPlayerView;
import com.bratetia.player.R;
import com.bratetia.player.util.PlayerUtils;

public class PPVideoViewAd extends PPVideoViewCard {
    private final float aspectRatio;
    private boolean controlsVisible;
    private OnAdClosedListener adClosedListener;
    private boolean pendingAutoPlay;
    private boolean restartOnComplete = false;
    private boolean looping = false;

    /**
     * Because && binds tighter than ||, this is true when there is no current view, when the
     * current view is paused for lost window focus, or when it is neither playing nor preparing.
     */
    private boolean shouldStartAd() {
        IPlayerView current = mMediaPlayerManager.getCurrentView();
        return current == null
                || current.isWindowFocusPause()
                || !mMediaPlayerManager.isPlaying(current) && !mMediaPlayerManager.isPreparing(current);
    }

    /**
     * Only listeners that implement OnAdMuteListener are told; other PlayerListeners in the same
     * list are skipped.
     */
    protected void notifyMuteListeners() {
        for (PlayerListener listener : playListeners) {
            if (listener instanceof OnAdMuteListener) {
                ((OnAdMuteListener) listener).onMuteChanged(isMute());
            }
        }
    }

    /**
     * showCover decides whether coverLayout stays visible in every later state, because each state
     * handler calls updateControlsVisibility.
     */
    public void setUpAd(String path, boolean showCover, boolean muted) {
        super.setUp(path);
        this.controlsVisible = showCover;
        updateControlsVisibility();
        setMute(muted);
        notifyMuteListeners();
    }

    public void resumeWhenVisible() {
        if (shouldStartAd()) {
            startAdPlayback();
        }
    }

    /**
     * Without Wi-Fi or with an empty URL this does nothing. Otherwise it starts with the current
     * mute and looping values.
     */
    public void startAdPlayback() {
        if (!TextUtils.isEmpty(getUrl()) && PlayerUtils.isWifiConnected(context)) {
            start(isMute(), isLooping());
        }
    }

    /**
     * Acts only while this view is the manager's current view and is muted. It changes the local
     * flag and the manager's player together, so the two do not drift apart.
     */
    public void unmuteAd() {
        if (mMediaPlayerManager.isCurrent(this) && isMute()) {
            setMute(false);
            mMediaPlayerManager.setMuted(this, false);
            notifyMuteListeners();
        }
    }

    /**
     * Records the mute and loop values that were actually used, so later start() calls and
     * isLooping repeat them.
     */
    @Override
    public void startPlayback(boolean isMute, boolean shouldLoop, int position) {
        super.startPlayback(isMute, shouldLoop, position);
        setMute(isMute);
        this.looping = shouldLoop;
        notifyMuteListeners();
    }

    @Override
    protected void initView() {
        super.initView();
        // Thumbnail taps go through onClickArea, which calls the close listener and does not start
        // playback.
        thumb.setOnClickListener(this::onViewClicked);
    }

    private void updateControlsVisibility() {
        coverLayout.setVisibility(controlsVisible ? VISIBLE : GONE);
    }

    private void onViewClicked(View v) {
        onClickArea();
    }

    @Override
    public void onClickArea() {
        // Without a listener set, a tap does nothing.
        if (adClosedListener != null) adClosedListener.onAdClosed();
    }

    @Override
    public int getMediaType() {
        return AD;
    }

    @Override
    protected int getLayout() {
        return R.layout.e;
    }

    @Override
    protected boolean shouldRestoreProgress() {
        return false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Consumed once by onScrollSettled, so the view tries autoplay once after each attach.
        pendingAutoPlay = true;
    }

    @Override
    public void start() {
        start(isMute(), isLooping());
    }

    @Override
    public void onAudioFocusLoss(boolean canDuck) {
        // A can-duck focus loss mutes the ad instead of pausing it. A permanent loss is passed
        // up.
        if (canDuck) {
            if (!isMute()) {
                muteAd();
            }
        } else {
            super.onAudioFocusLoss(false);
        }
    }

    @Override
    public void onBuffering() {
        super.onBuffering();
        hideAllViews();
    }

    @Override
    public void onComplete() {
        super.onComplete();
        hideAllViews();
        thumb.setVisibility(VISIBLE);
        updateControlsVisibility();
        // When enabled, the start-state handling runs right after completion, bringing back the
        // playing layout.
        if (restartOnComplete) {
            onStart();
        }
    }

    @Override
    public void onError() {
        super.onError();
        hideAllViews();
        thumb.setVisibility(VISIBLE);
        updateControlsVisibility();
    }

    @Override
    public int getScaleType() {
        return 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // When the parent does not fix the height exactly, the view takes the screen width and
        // derives the height from aspectRatio: 1080 px at the default 0.5625 gives 607 px. Both
        // sizes are then passed on as exact.
        if (heightMode != MeasureSpec.EXACTLY) width = PlayerUtils.getScreenWidth(context);
        if (heightMode != MeasureSpec.EXACTLY) height = (int) (width * aspectRatio);
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    public void onNormal() {
        super.onNormal();
        hideAllViews();
        thumb.setVisibility(VISIBLE);
        updateControlsVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
        hideAllViews();
        updateControlsVisibility();
    }

    @Override
    protected boolean shouldResumeOnFocus() {
        // Always true, replacing the card's rule of resuming only without window focus.
        return true;
    }

    @Override
    protected boolean shouldShowToast() {
        return false;
    }

    /**
     * Left empty so the card's attach-on-partial-visibility does not run for ads.
     */
    @Override
    protected void onPartialVisible() {

    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        hideAllViews();
        thumb.setVisibility(VISIBLE);
        updateControlsVisibility();
    }

    @Override
    public void onPrepareEnd() {
        super.onPrepareEnd();
        thumb.setVisibility(VISIBLE);
    }

    @Override
    public void onStart() {
        super.onStart();
        hideAllViews();
        updateControlsVisibility();
    }

    @Override
    public boolean enableShow4GTip() {
        return false;
    }

    @Override
    public boolean isLooping() {
        return looping;
    }

    /**
     * Reached only from the card's scroll listener, when scrolling has stopped and the view is
     * fully visible.
     */
    @Override
    protected void onScrollSettled() {
        super.onScrollSettled();
        // 滚动停止时检查是否需要自动播放
        if (pendingAutoPlay) {
            resumeWhenVisible();
            // Cleared even when resumeWhenVisible does not start playback, so a failed attempt is
            // not retried until the next attach.
            pendingAutoPlay = false;
        }
    }

    /**
     * Left empty so neither nearly hiding while scrolling nor detaching from the window detaches
     * the card for ads.
     */
    @Override
    protected void onHidden() {

    }

    /**
     * Acts only while this view is the manager's current view and is not yet muted. It mirrors
     * unmuteAd.
     */
    public void muteAd() {
        if (mMediaPlayerManager.isCurrent(this) && !isMute()) {
            setMute(true);
            mMediaPlayerManager.setMuted(this, true);
            notifyMuteListeners();
        }
    }

    public void setAdClosedListener(OnAdClosedListener listener) {
        this.adClosedListener = listener;
    }

    public void setRestartOnComplete(boolean enable) {
        this.restartOnComplete = enable;
    }

    public interface OnAdClosedListener {
        void onAdClosed();
    }

    public interface OnAdMuteListener<T extends IPlayerView> extends PlayerListener<T> {
        void onMuteChanged(boolean isMuted);
    }

    public PPVideoViewAd(@NonNull Context context) {
        this(context, null);
    }

    public PPVideoViewAd(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PPVideoViewAd(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 从自定义属性中读取宽高比
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.k);
        // The attribute gives height as a fraction of width; without it the height is 9/16 of the
        // width.
        aspectRatio = a.getFloat(R.styleable.l, 0.5625F);
        a.recycle();
    }

}
