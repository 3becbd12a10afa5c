/*
 * Adds an end-of-video panel that either offers the next video, with an animated auto-play
 * countdown on the play button, or shows course buttons, along with replay and cancel actions.
 * onComplete chooses the panel. With a next video, it starts the countdown only off mobile
 * networks and only while the window has focus. With neither a next nor a course video, it exits
 * fullscreen. The countdown state is the play button's selected flag, and NextPendingListener
 * hears when it starts, is cancelled or is dismissed. enterFullscreen keeps a weak reference to
 * the view the base returns so getPendingPlayer can hand it out, and copyStateTo carries titles,
 * flags, listener and panel state to another instance.
 */
package com.bratetia.player.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratetia.player.R;
import com.bratetia.player.source.PPVideoObject;
import com.bratetia.player.util.PlayerUtils;

import java.lang.ref.WeakReference;

public class PPVideoViewNext extends PPVideoView {

    /**
     * Chooses the onComplete branch: when true, the next panel appears and a countdown may start.
     */
    protected boolean hasNextVideo;
    public View nextPanel;
    private View nextButtonView;
    private ViewGroup nextContainer;
    /**
     * When false and there is no next video, completion leaves fullscreen.
     */
    private boolean hasCourseVideo;
    /**
     * Its selected state marks a running countdown, and the current layer of its background must
     * be an AnimationDrawable.
     */
    private View playButton;
    private View fullscreenHint;
    private NextPendingListener nextListener;
    /**
     * Weak, so the fullscreen instance can be collected; exitFullscreen clears it on the inline
     * view.
     */
    private WeakReference<PPVideoViewNext> fullscreenPlayerRef;
    private TextView videoSizeView;
    private TextView nextTitleView;

    public PPVideoViewNext(@NonNull Context context) {
        this(context, null);
    }

    public PPVideoViewNext(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PPVideoViewNext(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        this(context, attrs, defStyleAttr, false);
    }

    public PPVideoViewNext(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, boolean isFullscreen) {
        super(context, attrs, defStyleAttr, isFullscreen);
    }

    /**
     * Acts only while a countdown runs, so repeated calls notify the listener once. cancelled is
     * true from onCancelNextClick and false from hidePendingPanel.
     */
    private void cancelPending(boolean cancelled) {
        if (playButton.isSelected()) {
            AnimationDrawable background = (AnimationDrawable) playButton.getBackground().getCurrent();
            background.stop();
            playButton.setSelected(false);
            if (nextListener != null) {
                nextListener.onNextCancelled(this, cancelled);
            }
        }
    }

    /**
     * True only while the container and the button are both visible and the countdown runs.
     */
    private boolean isPendingVisible() {
        return nextContainer.getVisibility() == View.VISIBLE
                && playButton.getVisibility() == View.VISIBLE && playButton.isSelected();
    }

    /**
     * Forwards the given flag to onNextPending.
     */
    private void notifyNextCancelled(boolean isCancel) {
        if (nextListener != null) {
            nextListener.onNextPending(this, isCancel);
        }
    }

    private void setFullscreenPlayerReference(PPVideoViewNext fullscreenView) {
        fullscreenPlayerRef = new WeakReference<>(fullscreenView);
    }

    /**
     * Selecting the button before starting the animation marks the countdown as running, which
     * cancelPending checks.
     */
    private void startPendingAnimation() {
        playButton.setSelected(true);
        AnimationDrawable background = (AnimationDrawable) playButton.getBackground().getCurrent();
        background.start();
        if (this.nextListener != null) {
            this.nextListener.onNextStarted(this);
        }
    }

    @Override
    public PPVideoView enterFullscreen() {
        PPVideoViewNext fullscreenView = (PPVideoViewNext) super.enterFullscreen();
        setFullscreenPlayerReference(fullscreenView);
        return fullscreenView;
    }

    /**
     * Returns the fullscreen instance while it is still reachable, and this view otherwise.
     */
    public PPVideoViewNext getPendingPlayer() {
        if (fullscreenPlayerRef != null && fullscreenPlayerRef.get() != null) {
            return fullscreenPlayerRef.get();
        }

        return this;
    }

    /**
     * The course button's visibility and the frame bitmap are read before super.copyStateTo runs.
     * In fullscreen the target then swaps the next panel for course buttons, and takes the bitmap
     * as its cover if it is complete or idle.
     */
    @Override
    public void copyStateTo(PPVideoView targetView) {
        if (targetView instanceof PPVideoViewNext) {
            PPVideoViewNext videoView = (PPVideoViewNext) targetView;

            videoView.setNextVideoTitle(String.valueOf(nextTitleView.getText()));
            videoView.setVideoSize(String.valueOf(videoSizeView.getText()));
            videoView.setHasNextVideo(hasNextVideo);
            videoView.setHasCourseVideo(hasCourseVideo);
            videoView.setNextPendingListener(nextListener);

            boolean courseVisible = nextButtonView.getVisibility() == View.VISIBLE;
            Bitmap bitmap = getBitmap();

            super.copyStateTo(videoView);

            if (isFullscreen()) {
                if (courseVisible) {
                    videoView.hidePendingPanel();
                    videoView.hideNextPanel();
                    videoView.showCourseButtons();
                }

                if (targetView.isComplete() || targetView.isNormal()) {
                    cover.CoverHelper.setCoverBitmap(targetView, bitmap);
                }
            }
        } else {
            super.copyStateTo(targetView);
        }
    }

    /**
     * Passes isFullscreen true, so getLayout chooses layout j for the new view.
     */
    @Override
    protected PPVideoView createNewView() {
        return new PPVideoViewNext(this.context, null, 0, true);
    }

    /**
     * Returns false; onComplete calls exitFullscreen itself, and only when there is neither a next
     * nor a course video.
     */
    @Override
    protected boolean shouldExitOnComplete() {
        return false;
    }

    @Override
    protected int getLayout() {
        return this.isFullscreen() ? R.layout.j : R.layout.i;
    }

    public void hidePendingPanel() {
        cancelPending(false);
    }

    public void setHasCourseVideo(boolean hasCourseVideo) {
        this.hasCourseVideo = hasCourseVideo;
    }

    public void setHasNextVideo(boolean hasNextVideo) {
        this.hasNextVideo = hasNextVideo;
    }

    public void setNextPendingListener(NextPendingListener listener) {
        this.nextListener = listener;
    }

    public void setNextVideoTitle(String title) {
        nextTitleView.setText(title);
    }

    public void setVideoSize(String videoSize) {
        videoSizeView.setText(videoSize);
    }

    /**
     * Clicks on q, p, y and F all go through onClick: q cancels the next video, p and y restart,
     * and F cancels the countdown.
     */
    @Override
    protected void initView() {
        super.initView();
        this.nextTitleView = findViewById(R.id.D);
        this.nextButtonView = findViewById(R.id.y);
        this.nextPanel = findViewById(R.id.K);
        this.nextContainer = findViewById(R.id.I);
        this.videoSizeView = findViewById(R.id.Q);
        this.fullscreenHint = findViewById(R.id.B);
        this.playButton = findViewById(R.id.C);
        View view = findViewById(R.id.q);
        View restartTextView = findViewById(R.id.p);
        View pendingCancelView = findViewById(R.id.F);

        view.setOnClickListener(this);
        restartTextView.setOnClickListener(this);
        pendingCancelView.setOnClickListener(this);
        nextButtonView.setOnClickListener(this);
    }

    /**
     * Example: off mobile data and with window focus, the countdown starts; on mobile data or
     * without focus, any running countdown is cancelled.
     */
    public void handlePendingPlay() {
        if (!PlayerUtils.isMobileNetwork(this.context) && hasWindowFocus()) {
            startPendingAnimation();
        } else {
            hidePendingPanel();
        }
    }

    /**
     * On mobile networks the hint view takes the auto-play button's place and any countdown is
     * cancelled.
     */
    public void updateNextButton() {
        boolean isMobile = PlayerUtils.isMobileNetwork(this.context);
        this.playButton.setVisibility(isMobile ? View.GONE : View.VISIBLE);
        this.fullscreenHint.setVisibility(isMobile ? View.VISIBLE : View.GONE);
        if (isMobile) {
            hidePendingPanel();
        }
    }

    /**
     * Switches to the course buttons and reports a user cancel with cancelled true.
     */
    public void onCancelNextClick(View view) {
        hideNextPanel();
        showCourseButtons();
        cancelPending(true);
    }

    /**
     * Reads visibility before hiding, because hidePendingPanel clears the selected state that
     * isPendingVisible depends on.
     */
    public void onPendingCancelClick(View view) {
        notifyNextCancelled(isPendingVisible());
        hidePendingPanel();
    }

    /**
     * Shows the start button again only when paused, undoing onBuffering hiding it.
     */
    @Override
    public void onBufferEnd() {
        super.onBufferEnd();
        if (this.isPause()) {
            this.startButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBuffering() {
        super.onBuffering();
        this.startButton.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.q) {
            this.onCancelNextClick(view);
        } else if (view.getId() == R.id.p || view.getId() == R.id.y) {
            this.onRestartClick(view);
        } else if (view.getId() == R.id.F) {
            this.onPendingCancelClick(view);
        }
    }

    /**
     * After the branch, an inline view shows the last frame as its cover and stops the player.
     */
    @Override
    public void onComplete() {
        super.onComplete();
        if (hasNextVideo) {
            hideAllViews();
            showNextPanel();
            updateNextButton();
            handlePendingPlay();
        } else if (!hasCourseVideo) {
            exitFullscreen();
        }

        if (!isFullscreen()) {
            cover.CoverHelper.setCoverBitmap(this, getBitmap());
            mMediaPlayerManager.stopPlayer(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        startButton.setVisibility(View.VISIBLE);
    }

    /**
     * Losing window focus cancels any countdown.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!hasFocus) {
            hidePendingPanel();
        }
    }

    /**
     * Clears every end-of-video panel and the countdown before starting playback again;
     * onRestartClick runs the same steps.
     */
    public void restartPlayback() {
        hideNextPanel();
        hideCourseButtons();
        hidePendingPanel();
        start();
    }

    public void onRestartClick(View view) {
        hideNextPanel();
        hideCourseButtons();
        hidePendingPanel();
        start();
    }

    /**
     * After the base exit, if this view is still flagged fullscreen, it finds the inline view in
     * tag b0 and drops that view's weak reference.
     */
    @Override
    public void exitFullscreen() {
        super.exitFullscreen();
        if (isFullscreen()) {
            PPVideoViewNext playerView = (PPVideoViewNext) getTag(R.id.b0);
            // 去掉多余的引用
            playerView.setFullscreenPlayerReference(null);
        }
    }

    /**
     * A stop of zero or less starts playback without setting a resume position.
     */
    public void seekAndPlay(long stop) {
        if (stop > 0L) {
            setContinueProgress(stop);
        }

        clickStart();
    }

    @Override
    public void setUp(PPVideoObject videoObject) {
        super.setUp(videoObject);
        // videoObject must be non-null; its size string goes into the size label.
        setVideoSize(videoObject.getVideoSize());
    }

    /**
     * Shares nextPanel and coverLayout with hideNextPanel(), so either call hides the backdrop for
     * both panels.
     */
    protected void hideCourseButtons() {
        this.nextButtonView.setVisibility(View.GONE);
        this.nextPanel.setVisibility(View.GONE);

        this.coverLayout.setVisibility(View.GONE);
    }

    /**
     * Shares nextPanel and coverLayout with showCourseButtons and hideCourseButtons, so it also
     * hides the course panel's backdrop.
     */
    protected void hideNextPanel() {
        this.nextContainer.setVisibility(View.GONE);
        this.nextPanel.setVisibility(View.GONE);
        this.coverLayout.setVisibility(View.GONE);
    }

    protected void showCourseButtons() {
        this.nextButtonView.setVisibility(View.VISIBLE);
        this.nextPanel.setVisibility(View.VISIBLE);

        this.coverLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Also hides both end-of-video panels and the cover layout.
     */
    @Override
    public void hideAllViews() {
        super.hideAllViews();
        hideNextPanel();
        hideCourseButtons();
    }

    protected void showNextPanel() {
        this.nextContainer.setVisibility(View.VISIBLE);
        this.nextPanel.setVisibility(View.VISIBLE);
        this.coverLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Judged from the course button alone, as copyStateTo also does.
     */
    public boolean isCourseVisible() {
        return this.nextButtonView.getVisibility() == View.VISIBLE;
    }

    public interface NextPendingListener {

        /**
         * 通知准备下一个
         *
         * @param player    指定的player
         * @param isPending 是否pending状态
         */
        void onNextPending(PPVideoViewNext player, boolean isPending);

        /**
         * 通知已经开始下一个
         *
         * @param player 指定的player
         */
        void onNextStarted(PPVideoViewNext player);

        /**
         * 通知下一个被取消
         *
         * @param player    指定的player
         * @param cancelled 是否点击取消
         */
        void onNextCancelled(PPVideoViewNext player, boolean cancelled);
    }
}
