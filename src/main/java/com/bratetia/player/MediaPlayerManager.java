/*
 * Coordinates one shared ExoTexturePlayer with whichever player view is currently bound, holding
 * that view only through the weak reference in viewRef. A view becomes current through
 * prepareAndPlay or bindView. start then either checks the network for audio or runs the
 * canAutoPlay decision for video, before requesting audio focus and starting the core player. Most
 * control calls and state queries pass through isCurrent, so calls for a view that is not bound
 * are ignored or report defaults such as -1 or false. Core player events arrive on eventListener
 * and are passed on to the bound view, PlayerListenerHub and the statistics sink. Audio focus
 * callbacks are posted to the bound view's message queue.
 */
package com.bratetia.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import cn.bratetia.android.logger.Logger;

import com.bratetia.player.core.ExoTexturePlayer;
import com.bratetia.player.focus.AudioFocusManager;
import com.bratetia.player.util.PlayerUtils;
import com.bratetia.player.video.PPVideoView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import r4.PlayStatistics;
import r4.PlayerCallback;
import r4.PlayerEventListener;
import t4.ViewVisibility;

/**
 * 媒体播放管理器。
 */
public class MediaPlayerManager implements AudioFocusManager.OnAudioFocusListener {
    private static final String TAG = "MediaPlayerManager";

    /**
     * Lazily created singleton; volatile so the double-checked lock in getInstance publishes a
     * fully constructed manager to other threads.
     */
    private static volatile MediaPlayerManager instance;

    /**
     * The one core player that every view drives in turn; only the view in viewRef counts as its
     * owner.
     */
    private final ExoTexturePlayer corePlayer;
    /**
     * Set at most once through setAutoPlayPolicy. While it is null, startVideo does nothing and
     * canAutoPlay refuses everything except ads.
     */
    private AutoPlayPolicy autoPlayPolicy;
    /**
     * Only stored and handed back through setPlayerListener and getPlayerListener in the code
     * shown here.
     */
    private PlayerCallback playerListener;
    /**
     * Disposed by cancelTimer whenever a view is bound, prepared, started as video, detached or
     * released.
     */
    private Disposable timerDisposable;

    /**
     * Set from outside through setPlayed. In canAutoPlay, a true value lets a view whose dialog
     * flag is set play without any prompt.
     */
    private boolean played = false;

    /**
     * Receives prepared, pause, complete and error reports, each tagged with whether the current
     * view is video-type. setStatistics replaces it.
     */
    private PlayStatistics statistics = PlayerUtils.getDefaultStatistics();
    /**
     * Weak, so a bound view that is no longer referenced elsewhere can still be collected. It
     * starts empty, so getCurrentView returns null until a view is bound.
     */
    private WeakReference<IPlayerView> viewRef = new WeakReference<>(null);


    /**
     * The listener added to the core player in prepareAndPlay. Each callback reads viewRef at call
     * time, so once the view is gone or unbound, events still reach PlayerListenerHub but skip the
     * view and the statistics.
     */
    private final PlayerEventListener eventListener = new PlayerEventListener() {

        @Override
        public void onBufferEnd() {
            IPlayerView mediaView = viewRef.get();
            // 同时通知监听者和View。
            PlayerListenerHub.getInstance().onBufferEnd();
            if (mediaView != null) {
                mediaView.onBufferEnd();
            }
        }

        @Override
        public void onBuffering() {
            IPlayerView mediaView = viewRef.get();
            // 同时通知监听者和View。
            PlayerListenerHub.getInstance().onBuffering();
            if (mediaView != null) {
                mediaView.onBuffering();
            }
        }

        @Override
        public void onBufferingUpdate(int percent) {
            IPlayerView mediaView = viewRef.get();
            if (mediaView != null) {
                mediaView.onBufferingUpdate(percent);
            }
            // 同时通知监听者。
            PlayerListenerHub.getInstance().onBufferingUpdate(percent);
        }

        @Override
        public void onComplete() {
            Logger.e(TAG, "onComplete()");
            IPlayerView mediaView = viewRef.get();
            // 同时通知监听者和View。
            PlayerListenerHub.getInstance().onComplete();
            if (mediaView != null) {
                mediaView.onComplete();
                // Posts a focus check 100 ms later so focus can be given up if the finished view
                // is now idle.
                scheduleFocusCheck(mediaView);
                statistics.reportComplete(isCurrentVideo());
            }
            // Posts the video-end handling to the view; refreshPlayState returns early for audio
            // views or when no view is bound.
            refreshPlayState();
        }

        @Override
        public void onError() {
            Logger.e(TAG, "onError()");
            IPlayerView mediaView = viewRef.get();
            PlayerListenerHub.getInstance().onError();
            if (mediaView != null) {
                mediaView.onError();
                // Error is treated like completion for focus: a delayed check may abandon focus
                // once the view is idle.
                scheduleFocusCheck(mediaView);
                statistics.reportError(isCurrentVideo());
            }
        }

        @Override
        public void onNormal() {
            Logger.e(TAG, "onNormal()");
            IPlayerView mediaView = viewRef.get();
            if (mediaView != null) {
                mediaView.onNormal();
            }
            PlayerListenerHub.getInstance().onNormal();
        }

        @Override
        public void onPause() {
            Logger.e(TAG, "onPause()");
            IPlayerView mediaView = viewRef.get();
            if (mediaView != null) {
                mediaView.onPause();
                statistics.reportPause(isCurrentVideo());
            }
            PlayerListenerHub.getInstance().onPause();
        }

        @Override
        public void onPrepare() {
            Logger.e(TAG, "onPrepare()");
            IPlayerView mediaView = viewRef.get();
            if (mediaView != null) {
                mediaView.onPrepare();
            }
            // Runs after the view hears onPrepare but before the hub does; the prepare handling is
            // posted only for video-type current views.
            refreshPreparedState();
            PlayerListenerHub.getInstance().onPrepare();
        }

        @Override
        public void onPrepareEnd() {
            Logger.e(TAG, "onPrepareEnd()");
            IPlayerView mediaView = viewRef.get();
            if (mediaView != null) {
                mediaView.onPrepareEnd();
                statistics.reportPrepared(isCurrentVideo());
            }
            PlayerListenerHub.getInstance().onPrepareEnd();
        }

        @Override
        public void onSeekComplete() {
            // Unlike most callbacks here, the hub is told about the seek before the view.
            PlayerListenerHub.getInstance().onSeekComplete();
            IPlayerView mediaView = viewRef.get();
            if (mediaView != null) {
                mediaView.onSeekComplete();
            }
        }

        @Override
        public void onStart() {
            Logger.e(TAG, "onStart()");
            IPlayerView mediaView = viewRef.get();
            if (mediaView != null) {
                mediaView.onStart();
            }
            PlayerListenerHub.getInstance().onStart();
        }
    };


    /**
     * 私有化构造器
     */
    private MediaPlayerManager() {
        // Takes the core player once from ExoTexturePlayer.getInstance; the field is final, so the
        // manager drives that same object for its whole life.
        this.corePlayer = ExoTexturePlayer.getInstance();
    }


    /**
     * 获得单例对象。
     *
     * @return MediaPlayerManager
     */
    public static MediaPlayerManager getInstance() {
        // The unlocked check skips the lock after the first creation. The second check inside the
        // lock stops two threads that both saw null from building two managers.
        if (null == instance) {
            synchronized (MediaPlayerManager.class) {
                if (null == instance) {
                    instance = new MediaPlayerManager();
                }
            }
        }

        return instance;
    }


    /**
     * 播放指定媒体。
     */
    public void playWithMode(IPlayerView mediaView, boolean isMute, boolean autoPlay, int screenMode) {
        // Passes viewGroupScaleMode 0 for every caller of playWithMode.
        prepareAndPlay(mediaView, isMute, autoPlay, screenMode, 0);
    }


    /**
     * 播放指定媒体。
     */
    public void playWithType(IPlayerView mediaView, boolean isMute, boolean autoPlay) {
        // Uses screen mode 4 for every call.
        playWithMode(mediaView, isMute, autoPlay, 4);
    }


    // +--------------------------------------------------+
    // | 这里开的是控制区：
    // | + 处理来自播放器 View 的控制。
    // | + 处理单纯来自 操作行为 的 播放、暂停、停止、拖动、静音 等行为。
    // +--------------------------------------------------+


    /**
     * 停止当前视频播放器。
     */
    public void stopPlayer(IPlayerView mediaView) {
        // 尝试释放焦点。
        scheduleFocusCheck(mediaView);
        // The focus check is posted with a 100 ms delay, so it looks at the view's state after
        // stop has been issued.
        corePlayer.stop();
    }


    /**
     * 继续播放。
     */
    public void resumePlayback() {
        IPlayerView mediaView = getCurrentView();
        if (null == mediaView) {
            return;
        }
        // Video views go through canAutoPlay first. If it allows play, the player resumes and the
        // view is told to continue. Otherwise, a running or prepared player is only resumed,
        // without continuePlay. Non-video views resume only when running or prepared. canAutoPlay
        // can itself show the policy's dialog or a mobile-data toast.
        if (isVideoType(mediaView)) {
            if (canAutoPlay(mediaView)) {
                play(mediaView);
                mediaView.continuePlay();
            } else if (isRunning(mediaView) || isPrepared(mediaView)) {
                play(mediaView);
            }
        } else if (isRunning(mediaView) || isPrepared(mediaView)) {
            play(mediaView);
            mediaView.continuePlay();
        }
    }


    /**
     * 网络断开时通知当前View。
     */
    public void onNetworkChanged() {
        IPlayerView mediaView = viewRef.get();
        if (mediaView == null) {
            return;
        }
        // Returns while any network is connected; the view hears only about a disconnect, never a
        // reconnect.
        if (PlayerUtils.isNetworkConnected(mediaView.getContext())) {
            return;
        }
        mediaView.onNetDisconnect();
    }


    /**
     * 播放当前视频
     */
    public void playIfVideo() {
        IPlayerView mediaView = getCurrentView();
        // isVideoType is false for a null view, so with no bound view nothing happens.
        if (isVideoType(mediaView)) {
            play(mediaView);
        }
    }


    /**
     * 继续播放。
     */
    public void continuePlayback() {
        IPlayerView mediaView = getCurrentView();
        if (null == mediaView) {
            return;
        }
        // Takes the same branches as resumePlayback: canAutoPlay for video, otherwise resume only
        // a running or prepared player.
        if (isVideoType(mediaView)) {
            if (canAutoPlay(mediaView)) {
                play(mediaView);
                mediaView.continuePlay();
            } else if (isRunning(mediaView) || isPrepared(mediaView)) {
                play(mediaView);
            }
        } else if (isRunning(mediaView) || isPrepared(mediaView)) {
            play(mediaView);
            mediaView.continuePlay();
        }
    }


    /**
     * 播放视频。
     */
    public void play(IPlayerView mediaView) {
        // Resumes if the view is current or if the core player does not report it as paused. For
        // example, a non-current view for which isPaused is false still resumes the shared player.
        if (isCurrent(mediaView) || !corePlayer.isPaused(mediaView)) {
            corePlayer.resume();
        }
    }


    /**
     * 继续播放视频，同 play。
     */
    public void resume(IPlayerView mediaView) {
        play(mediaView);
    }


    /**
     * 暂停视频。
     */
    public void pause(IPlayerView mediaView) {
        // A non-current view cannot pause the shared player.
        if (isCurrent(mediaView)) {
            corePlayer.pause();
        }
    }


    /**
     * 拖动视频到对应位置（基于百分比）。
     *
     * @param position 按照百分比的进度，范围：0-10000。
     */
    public void seekToPercent(IPlayerView mediaView, int position) {
        // Scales the 0–10000 fraction by the duration, multiplying first in long arithmetic so
        // small fractions are not truncated to zero. For example, with PROGRESS_MAX at 10000,
        // position 2500 of an 80000 duration gives 20000. Non-current views get duration -1 and
        // skip the seek.
        if (getDuration(mediaView) > 0) {
            seekTo(mediaView, position * getDuration(mediaView) / IPlayerView.PROGRESS_MAX);
        }
    }


    /**
     * 拖动视频到对应位置。
     *
     * @param position 正常的进度。
     */
    public void seekTo(IPlayerView mediaView, long position) {
        // Seeks only when the target is strictly before the end and the player is not paused. The
        // hub hears onSeekStart before the core player seeks.
        if (getDuration(mediaView) > position && !isPaused(mediaView)) {
            PlayerListenerHub.getInstance().onSeekStart();
            corePlayer.seekTo(position);
        }
    }


    /**
     * 设置自动播放策略，只能设置一次，多次无效。
     */
    public void setAutoPlayPolicy(AutoPlayPolicy autoPlayPolicy) {
        // The first non-null policy wins. Passing null while nothing is set leaves the field
        // unset, so a later call can still set a policy.
        if (null == this.autoPlayPolicy) {
            this.autoPlayPolicy = autoPlayPolicy;
        }
    }


    /**
     * 设置是否静音。
     */
    public void setMuted(IPlayerView mediaView, boolean isMute) {
        // Mute changes from non-current views are ignored.
        if (isCurrent(mediaView)) {
            corePlayer.setMute(isMute);
        }
    }


    // +--------------------------------------------------+
    // | 这里开的是请求处理区：
    // | + 处理来自弹框控制层面的处理。
    // +--------------------------------------------------+


    /**
     * 检测网络是否允许播放，非wifi环境下：询问用户
     */
    public boolean checkNetworkAllowed(IPlayerView mediaView) {
        // Returns false only for a null view or when the policy intercepts with its dialog.
        // Otherwise it returns true, including on mobile data, where a toast is shown unless
        // isShow4GWarn is already set.
        if (null == mediaView) {
            return false;
        }
        // 判断是否显示非wifi提示。
        if (mediaView.enableShow4GTip() && PlayerUtils.isMobileNetwork(mediaView.getContext())) {
            if (null != autoPlayPolicy) {
                if (autoPlayPolicy.interceptDialog(mediaView)) {
                    return false;
                }
            }
            // The toast uses the plain text when getVideoSize is empty, and the formatted text
            // with the size otherwise.
            if (!mediaView.isShow4GWarn) {
                mediaView.toast(TextUtils.isEmpty(mediaView.getVideoSize())
                        ? mediaView.getResources().getString(R.string.i)
                        : mediaView.getResources().getString(R.string.j, mediaView.getVideoSize()));
            }
        }
        return true;
    }


    /**
     * 判定是否可以自动播放。
     */
    public boolean canAutoPlay(IPlayerView mediaView) {
        // 广告直接可播放。
        if (mediaView.getMediaType() == IPlayerView.AD) {
            Logger.e("广告，不区分，直接可播放");
            return true;
        }
        // After the ad check, this refuses audio, unknown types, a null policy, and views that are
        // not video or live.
        if (null == autoPlayPolicy || !isVideoType(mediaView)) {
            Logger.e("没有初始化 s4GWarnToastListener 或 不是视频");
            return false;
        }
        // 是否可以自动播放。
        final boolean canAutoPlay = autoPlayPolicy.canAutoPlay();
        // 弹框是否显示。
        final boolean showDialog = mediaView.isShowDialog();
        // 是否是竖屏状态。
        final boolean isVertical = mediaView.isVertical();
        // 是否禁用自动播放。
        final boolean autoPlayClosed = autoPlayPolicy.isAutoPlayClosed();
        // 是否点击播放。
        final boolean isManual = mediaView.isManual();
        // 是否是全屏状态。
        final boolean isFullScreen = mediaView instanceof PPVideoView
                ? ((PPVideoView) mediaView).isFullScreen()
                : false;
        // 是否已经播放过。
        final boolean isPlayed = played;
        // 是否已经点击过。
        final boolean isClicked = (Boolean) mediaView.getTag(R.id.X);
        Logger.e(" [ " +
                "\n      canAutoPlay:" + canAutoPlay +
                ", \n      showDialog:" + showDialog +
                ", \n      isFullScreen:" + isFullScreen +
                ", \n      played:" + played +
                ", \n      isVertical:" + isVertical +
                ", \n      isManual:" + isManual +
                ", \n      autoPlayClosed:" + autoPlayClosed +
                ", \n      clicked:" + isClicked +
                " \n ]");
        // With the dialog flag set, the branches are tried in order and the first match wins.
        // Already played, policy allows, or tag clicked all play. So does a manual start on Wi‑Fi
        // with auto play closed. Automatic starts on mobile data refuse silently. Anything else
        // asks the policy to show its dialog and refuses. For example, a manual start with auto
        // play closed on mobile data, not clicked, falls through to the dialog branch.
        if (showDialog) {
            final IPlayerView finalPlayerView = mediaView;
            if (isPlayed) {
                Logger.e("played，在竖屏页面，并且点击过继续播放");
                return true;
            } else if (canAutoPlay) {
                Logger.e("canAutoPlay，可以自动播放");
                return true;
            } else if (isClicked) {
                Logger.e("clicked，已经点击过弹窗，可以自动播放");
                return true;
            } else if (isManual && autoPlayClosed && PlayerUtils.isWifi(mediaView.getContext())) {
                Logger.e("自动播放被关闭，但点击后属于wifi，可以自动播放");
                return true;
            } else if (!isManual && autoPlayClosed && PlayerUtils.isMobileNetwork(mediaView.getContext())) {
                Logger.e("自动播放被关闭，属于自动进入，尚未点击，且处于GPRS下，不可以自动播放");
                return false;
            } else if (!isManual && isVertical && !isPlayed && PlayerUtils.isMobileNetwork(mediaView.getContext())) {
                Logger.e("自动播放被关闭，属于自动进入，尚未点击，且处于GPRS下，不可以自动播放-竖视频");
                return false;
            } else if (!isManual && PlayerUtils.isMobileNetwork(mediaView.getContext())) {
                Logger.e("自动播放被关闭，属于自动进入，尚未点击，且处于GPRS下，不可以自动播放-未点击");
                return false;
            } else {
                Logger.e("不可以自动播放，需要弹窗");
                autoPlayPolicy.interceptDialog(finalPlayerView);
                return false;
            }
        } else {
            // Without the dialog flag, playback always proceeds; at most a mobile-data toast is
            // shown.
            showMobileDataTip(mediaView);
            return true;
        }
    }


    /**
     * Toasts only when 4G tips are enabled, the network is mobile, no warning has been shown yet,
     * and either the core player reports buffering for the view or the view's state is COMPLETE,
     * NORMAL or PAUSE.
     */
    private void showMobileDataTip(IPlayerView mediaView) {
        if (null == mediaView || null == corePlayer) {
            return;
        }
        boolean isPause = corePlayer.isBuffering(mediaView);
        PlayState mPlayState = mediaView.state;
        boolean mPlayIdelState = PlayState.COMPLETE == mPlayState || PlayState.NORMAL == mPlayState || PlayState.PAUSE == mPlayState;
        Logger.e("isPause:" + corePlayer.isBuffering(mediaView) + ",state:" + mPlayState + ",playState:" + mPlayIdelState);
        // 判断是否显示非wifi提示。
        if (mediaView.enableShow4GTip() && PlayerUtils.isMobileNetwork(mediaView.getContext())) {
            // 当视频暂停或者播放完毕或者idle的时候进行的流量提醒。
            if (!mediaView.isShow4GWarn && (isPause || mPlayIdelState)) {
                mediaView.toast(TextUtils.isEmpty(mediaView.getVideoSize())
                        ? mediaView.getResources().getString(R.string.i)
                        : mediaView.getResources().getString(R.string.j, mediaView.getVideoSize()));
            }
        }
    }


    protected void refreshPlayState() {
        IPlayerView mediaView = viewRef.get();
        if (null == mediaView || !isCurrentVideo()) {
            return;
        }
        // Posted rather than run inline, so handleVideoEnd runs from the view's message queue
        // after the current callback returns.
        mediaView.post(() -> PlayerUtils.handleVideoEnd(mediaView));
    }


    protected void refreshPreparedState() {
        final IPlayerView mediaView = viewRef.get();
        if (null == mediaView || !isCurrentVideo()) {
            return;
        }
        // Same pattern as refreshPlayState, but for the prepare handling.
        mediaView.post(() -> PlayerUtils.handleVideoPrepare(mediaView));
    }


    /**
     * 准备并播放指定媒体。
     */
    public void prepareAndPlay(IPlayerView playerView, boolean muted, boolean autoPlay, int screenMode, int viewGroupScaleMode) {
        if (null == playerView) {
            return;
        }

        // The previously bound view, which may be the same object, is reset before the new one
        // takes its place.
        if (viewRef.get() != null) {
            viewRef.get().reset();
        }

        // 非静音时才请求焦点。
        if (!muted) {
            AudioFocusManager.getInstance().requestFocus(playerView.getContext(), this);
            corePlayer.reset();
        } else {
            corePlayer.stop();
        }
        // 重新绑定View。
        viewRef = new WeakReference<>(playerView);
        cancelTimer();
        corePlayer.addListener(eventListener);

        // The view's getCache value goes to setScaleMode; setCacheSize makes the same call.
        corePlayer.setScaleMode(playerView.getCache());
        // URL playback also passes whether the view is video-type; URI playback does not.
        if (!playerView.useUri()) {
            corePlayer.playUrl(playerView.getContext(), playerView.getVideoContainer(),
                    playerView.getUrl(), muted, autoPlay, screenMode, viewGroupScaleMode, isVideoType(playerView));
        } else {
            corePlayer.playUri(playerView.getContext(), playerView.getVideoContainer(),
                    playerView.getUri(), muted, autoPlay, screenMode, viewGroupScaleMode);
        }
        // Refreshes visibility for the new view after the core player has been given its source.
        ViewVisibility.refresh(playerView);
    }


    /**
     * 设置统计回调。
     */
    public void setStatistics(PlayStatistics cvr) {
        this.statistics = cvr;
    }


    /**
     * 设置是否播放过。
     */
    public void setPlayed(boolean played) {
        this.played = played;
    }


    // +--------------------------------------------------+
    // | 接口 `AudioFocusManager.OnAudioFocusListener` 实现区，处理焦点状态的控制。
    // +--------------------------------------------------+


    @Override
    public void onFocusChangeTransient(boolean isTransient) {
        Logger.e(TAG, "onFocusChangeTransient(" + isTransient + ")");
        final IPlayerView mediaView = viewRef.get();
        if (null == mediaView) {
            return;
        }
        // Handed to the view's queue; when no view is bound, the change is dropped.
        mediaView.post(() -> handleTransientFocus(isTransient, mediaView));
    }


    @Override
    public void onFocusLoss(boolean canDuck) {
        Logger.e(TAG, "onFocusLoss(" + canDuck + ")");
        final IPlayerView mediaView = viewRef.get();
        if (null != mediaView) {
            // As with transient changes, a loss with no bound view is dropped.
            mediaView.post(() -> notifyFocusLoss(mediaView, canDuck));
        }
    }


    // +--------------------------------------------------+
    // | 这里开的是 View 处理：
    // | + 处理来自 View 的操作。
    // +--------------------------------------------------+


    /**
     * 绑定一个视图。
     */
    public void bindView(IPlayerView v) {
        // Binding null clears the current view but does not detach its container from the core
        // player.
        cancelTimer();
        viewRef = new WeakReference<>(v);
        if (null == v) {
            return;
        }
        corePlayer.attachContainer(v.getVideoContainer());
    }


    /**
     * 开始播放，按媒体类型区分音频和视频。
     */
    public void start(IPlayerView mediaView) {
        if (null == mediaView) {
            return;
        }
        Logger.e("start:   [ 0:LIVE, 1:VIDEO, 2:AUDIO] -> " + mediaView.getMediaType());

        // Only AUDIO goes to startAudio. Every other type goes to startVideo, where canAutoPlay
        // refuses anything that is not video, live or ad.
        if (mediaView.getMediaType() == IPlayerView.AUDIO) {
            // 纯音频播放
            startAudio(mediaView);
        } else {
            startVideo(mediaView);
        }
    }


    private void startAudio(IPlayerView playerView) {
        // Audio skips canAutoPlay. It needs the view to be current and the network check to pass,
        // and that check can show the policy's dialog on mobile data.
        if (isCurrent(playerView) && checkNetworkAllowed(playerView)) {
            // 非静音时才请求焦点。
            if (!playerView.isMute()) {
                AudioFocusManager.getInstance().requestFocus(playerView.getContext(), this);
            }
            corePlayer.start();
            // 1秒后检测网络是否断开。
            startNetworkTimer(playerView.getContext());
        }
        // Visibility is refreshed even when playback was refused.
        ViewVisibility.refresh(playerView);
    }


    public void startVideo(IPlayerView playerView) {
        cancelTimer();
        // Without a policy nothing happens, not even a visibility refresh. There is no isCurrent
        // check here, so any view passing canAutoPlay starts the shared player.
        if (playerView != null && null != autoPlayPolicy) {
            ViewVisibility.refresh(playerView);
            if (canAutoPlay(playerView)) {
                if (!playerView.isMute()) {
                    AudioFocusManager.getInstance().requestFocus(playerView.getContext(), this);
                }
                corePlayer.start();
                startNetworkTimer(playerView.getContext());
            }
        }
    }


    /**
     * 请求焦点并重置播放器。
     */
    public void requestFocusAndReset(IPlayerView playerView) {
        if (null == playerView) {
            return;
        }
        // Requests focus whatever the view's mute state, unlike startAudio and startVideo.
        AudioFocusManager.getInstance().requestFocus(playerView.getContext(), this);
        corePlayer.reset();
    }


    private void startNetworkTimer(Context context) {
        // Schedules the check only when the network is already down at start; the check then runs
        // again on the main thread one second later.
        if (PlayerUtils.isNetworkConnected(context)) {
            return;
        }
        // 1秒后检测网络是否断开。
        Observable.timer(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(time -> {
                    checkNetworkTimeout(time);
                });
    }


    /**
     * Reports a disconnect only if the view bound at that moment is still offline and its player
     * is running or prepared. The timer's tick value is ignored.
     */
    private void checkNetworkTimeout(Long time) throws Exception {
        IPlayerView mediaView = viewRef.get();
        if (mediaView == null) return;
        // 1秒钟网络仍然没有连接，则通知断网。
        if (!PlayerUtils.isNetworkConnected(mediaView.getContext()) && (
                isRunning(mediaView) || isPrepared(mediaView))) {
            mediaView.onNetDisconnect();
        }
    }


    private void cancelTimer() {
        // Does nothing when no timer is held or it is already disposed, so repeated calls are
        // harmless.
        if (null != timerDisposable && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }


    // +--------------------------------------------------+
    // | 这里开的是状态判定区：
    // | + 处理来自播放器 View 的状态。
    // +--------------------------------------------------+


    public Bitmap getSnapshot(IPlayerView mediaView) {
        if (isCurrent(mediaView)) {
            // Returns null for non-current views instead of another view's frame.
            return corePlayer.getTextureView().getBitmap();
        }
        return null;
    }


    public ExoTexturePlayer getCorePlayer() {
        return corePlayer;
    }


    /**
     * 获取当前view的图形宽度
     */
    public int getVideoWidth() {
        // Returns the texture view's laid-out width in pixels, or 0 when the core player has no
        // texture view.
        View videoView = corePlayer.getTextureView();
        if (null != videoView) {
            return videoView.getWidth();
        }
        return 0;
    }


    /**
     * 获取当前view的图形高度
     */
    public int getVideoHeight() {
        // Same as getVideoWidth but for height.
        View videoView = corePlayer.getTextureView();
        if (null != videoView) {
            return videoView.getHeight();
        }
        return 0;
    }

    public int getScreenMode() {
        return corePlayer.getScreenMode();
    }

    /**
     * 速率控制。
     */
    public void setSpeed(float speed) {
        this.corePlayer.setSpeed(speed);
    }

    public int getBufferedPercent() {
        return corePlayer.getBufferedPercentage();
    }

    /**
     * 获取时长。
     */
    public long getDuration(IPlayerView mediaView) {
        // -1 marks a non-current view; seekTo and seekToPercent treat it as having no seekable
        // range.
        return isCurrent(mediaView) ? corePlayer.getDuration() : -1;
    }

    /**
     * 获取当前位置。
     */
    public long getCurrentPosition(IPlayerView mediaView) {
        return isCurrent(mediaView) ? corePlayer.getCurrentPosition() : -1;
    }

    public IPlayerView getCurrentView() {
        return viewRef.get();
    }

    public void setPlayerListener(PlayerCallback playerListener) {
        this.playerListener = playerListener;
    }

    public PlayerCallback getPlayerListener() {
        return this.playerListener;
    }

    public AutoPlayPolicy getAutoPlayPolicy() {
        return autoPlayPolicy;
    }

    public void setCacheSize(int cacheSize) {
        // Forwards cacheSize to the core player's setScaleMode, the same call prepareAndPlay makes
        // with getCache.
        this.corePlayer.setScaleMode(cacheSize);
    }

    protected boolean isCurrentVideo() {
        return isVideoType(getCurrentView());
    }

    private boolean isVideoType(IPlayerView v) {
        // LIVE and AD count as video; AUDIO and a null view do not.
        return v != null
                && (v.getMediaType() == IPlayerView.VIDEO
                || v.getMediaType() == IPlayerView.LIVE
                || v.getMediaType() == IPlayerView.AD
        );
    }


    private static void handleTransientFocus(boolean isTransient, IPlayerView mediaView) {
        if (isTransient) {
            ViewVisibility.onTransientFocusLoss(mediaView);
        } else {
            ViewVisibility.onTransientFocusGain(mediaView);
        }
    }


    private static void notifyFocusLoss(IPlayerView mediaView, boolean canDuck) {
        mediaView.onAudioFocusLoss(canDuck);
    }


    private void scheduleFocusCheck(IPlayerView mediaView) {
        if (null == mediaView) {
            return;
        }
        // Defers the decision by 100 ms on the view's queue, so it sees the state after the
        // current operation has been issued.
        mediaView.postDelayed(() -> tryRequestFocus(mediaView), 100);
    }

    private void tryRequestFocus(IPlayerView mediaView) {
        // 当前View处于普通、全屏或暂停状态，或者已没有当前View时，释放焦点。
        boolean idle = mediaView.isNormal() || isFullScreen(mediaView) || isPaused(mediaView);

        // Only abandons focus, never requests it. It does so when the checked view is still
        // current and idle, or when no view is bound at all.
        if ((mediaView == viewRef.get() && idle)
                || null == getCurrentView()) {
            AudioFocusManager.getInstance().abandonFocus(mediaView.getContext(), this);
        }
    }


    public boolean isBuffering(IPlayerView mediaView) {
        return isCurrent(mediaView) && corePlayer.isBuffering(mediaView);
    }

    public boolean isStopped(IPlayerView mediaView) {
        // Unlike the other state checks, a non-current view counts as stopped, and so also as
        // normal through isNormal.
        return !isCurrent(mediaView) || corePlayer.isStopped(mediaView);
    }

    public boolean isPlaying(IPlayerView mediaView) {
        return isCurrent(mediaView) && corePlayer.isPlaying(mediaView);
    }

    public boolean isPlayed() {
        return played;
    }

    public boolean isFullScreen(IPlayerView mediaView) {
        return isCurrent(mediaView) && corePlayer.isFullScreen(mediaView);
    }

    public boolean isPrepared(IPlayerView mediaView) {
        return isCurrent(mediaView) && corePlayer.isPrepared(mediaView);
    }

    public boolean isRunning(IPlayerView mediaView) {
        return isCurrent(mediaView) && corePlayer.isRunning(mediaView);
    }

    public boolean isCurrent(IPlayerView mediaView) {
        return viewRef.get() != null && viewRef.get() == mediaView;
    }

    public boolean isPaused(IPlayerView mediaView) {
        return isCurrent(mediaView) && corePlayer.isPaused(mediaView);
    }

    // The views' names for the texture view's size and the same states.

    public int getTextureViewWidth() {
        return getVideoWidth();
    }

    public int getTextureViewHeight() {
        return getVideoHeight();
    }

    public boolean isNormal(IPlayerView mediaView) {
        return isStopped(mediaView);
    }

    public boolean isPreparing(IPlayerView mediaView) {
        return isPrepared(mediaView);
    }

    public boolean isPrepare(IPlayerView mediaView) {
        return isPrepared(mediaView);
    }

    public boolean isStart(IPlayerView mediaView) {
        return isRunning(mediaView);
    }

    public boolean isPause(IPlayerView mediaView) {
        return isPaused(mediaView);
    }

    public boolean isComplete(IPlayerView mediaView) {
        return isCurrent(mediaView) && corePlayer.isCompleted(mediaView);
    }

    public boolean isError(IPlayerView mediaView) {
        return isCurrent(mediaView) && corePlayer.isError(mediaView);
    }


    /**
     * 释放播放器。
     */
    public void releaseView(IPlayerView mediaView) {
        Logger.e(TAG, "release()");
        // Order matters. The hub is told and the end handling is posted while the view is still
        // bound. The focus check is then scheduled. Clearing viewRef afterwards means
        // tryRequestFocus finds no current view and abandons focus, unless another view binds
        // within 100 ms.
        if (corePlayer == null || !isCurrent(mediaView)) {
            return;
        }
        cancelTimer();
        // 同时通知监听者。
        PlayerListenerHub.getInstance().onRelease();
        refreshPlayState();
        // 尝试释放焦点。
        scheduleFocusCheck(mediaView);
        viewRef = new WeakReference<>(null);
        corePlayer.release();
    }


    public void detachView(IPlayerView mediaView) {
        final IPlayerView weakView = viewRef.get();
        // Unlike releaseView, this leaves the core player untouched and notifies no one; only the
        // current view clears the binding.
        if (weakView == mediaView) {
            cancelTimer();
            viewRef.clear();
        }
    }


    /**
     * 设置弹窗显示与否。
     */
    public MediaPlayerManager setShowDialog(boolean showDialog) {
        IPlayerView mediaView = getCurrentView();
        // getCurrentView is checked with isCurrent, which fails only when no view is bound.
        // Returns this for chaining.
        if (isCurrent(mediaView)) {
            mediaView.setShowDialog(showDialog);
        }
        return this;
    }
}
