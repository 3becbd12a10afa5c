/*
 * Drives a video player view whose playback is delegated to a shared media player manager, while
 * this class keeps the on-screen controls in step with the player state. Manager callbacks such as
 * onPrepare, onStart, onPause and onError first hide every control and then show the set for that
 * state, and they tell registered listeners through notifyPlayCallback. Two timers run together
 * with the bottom bar: one refreshes the seek bar every 300 ms, and one hides the bar 3 s after a
 * touch ends. Fullscreen builds a second instance, copies this view's state and listeners into it,
 * and moves the player binding there; tags on that instance lead back to this one. A count of
 * window focus changes decides when playback pauses and later resumes.
 */
package com.bratetia.player.video;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.view.ViewCompat;

import cn.bratetia.android.logger.Logger;
import com.bratetia.player.IPlayerView;
import com.bratetia.player.PlayState;
import com.bratetia.player.R;
import com.bratetia.player.source.PPVideoObject;
import com.bratetia.player.util.ResultCallback;
import com.bratetia.player.util.PlayerUtils;
import com.bratetia.player.util.click.ClickGuard;
import com.bratetia.player.view.PPImageView;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;

import playback.PlayerListener;
import playback.PrepareEndListener;

public class PPVideoView extends IPlayerView implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {
    private static final String TAG = "PPVideoView";
    /**
     * Period of the timer that refreshes the seek bar and the time labels.
     */
    private static final long PROGRESS_INTERVAL_MS = 300;
    /**
     * Delay after a touch is lifted before the bottom bar is hidden, if playback is running.
     */
    private static final long BOTTOM_HIDE_DELAY_MS = 3000;

    protected Context context;
    protected PPVideoObject videoObject;
    protected ImageView bottomPlayButton;
    protected ImageView fullscreenButton;
    protected ImageView shrinkButton;
    protected boolean fullscreen;
    protected ProgressBar loadingBar;
    protected SeekBar seekBar;
    protected TextView currentTimeText;
    protected TextView totalTimeText;
    protected PPImageView thumb;
    protected ThumbCallback thumbCallback;
    protected float thumbWidth;
    protected float thumbHeight;
    protected ImageView startButton;
    protected LinearLayout bottomBar;
    protected View clickArea;
    protected FrameLayout errorLayout;
    public FrameLayout videoContainer;
    protected View controlLayout;
    protected View coverLayout;
    protected Timer progressTimer;
    protected ProgressTask progressTask;
    protected Timer hideTimer;
    protected HideTask hideTask;
    /**
     * Set when a window focus loss paused playback and shouldResumeOnFocus allowed a resume, so
     * that the next focus gain plays again.
     */
    public boolean pausedByFocus;
    protected FocusChangeListener focusChangeListener = PlayerUtils.createFocusListener();
    /**
     * Duplicates are allowed, so the same listener added twice is called twice per state change.
     */
    protected ArrayList<PlayerListener> playListeners = new ArrayList();
    protected ArrayList<PrepareEndListener> prepareEndListeners = new ArrayList();
    /**
     * Net count of focus losses not yet matched by a gain; adjustFocusCount reads and updates it.
     */
    protected int focusCount = 0;
    /**
     * Position in milliseconds to seek to once the player finishes preparing; -1, or any value not
     * above zero, means no seek.
     */
    protected long continueProgress = -1;
    private int mediaType = VIDEO;
    protected boolean show4GTip = true;
    /**
     * Set by interruptFocusChanged; while set, focus losses are ignored until focus comes back.
     */
    protected boolean focusInterrupted;

    public PPVideoView(@NonNull Context context) {
        this(context, null);
    }

    public PPVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PPVideoView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        this(context, attrs, defStyleAttr, false);
    }

    /**
     * In the layout editor the constructor returns early, so no views are bound and every field
     * stays at its default. Thumb width defaults to 50 dp and thumb height defaults to the width;
     * initView uses both to size the start button.
     */
    public PPVideoView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, boolean fullscreen) {
        super(context, attrs, defStyleAttr);
        if (isInEditMode()) {
            return;
        }
        this.context = context;
        this.fullscreen = fullscreen;
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.g);
        thumbWidth = array.getDimension(R.styleable.j, PlayerUtils.dpToPx(context, 50.0F));
        thumbHeight = array.getDimension(R.styleable.i, thumbWidth);
        array.recycle();
        setupView();
    }

    protected Uri parseUri(PPVideoObject videoObject) {
        return videoObject != null ? videoObject.getUri() : null;
    }

    /**
     * On Wi-Fi the HD address is preferred, on any other link the normal one, and each falls back
     * to the other when empty. For example, on mobile data with an empty normal URL the HD URL is
     * used. The result is never null: when both are empty it returns an empty string.
     */
    protected String parseUrl(PPVideoObject videoObject) {
        String url = null;
        if (videoObject != null) {
            String hdurl = videoObject.getHdurl();
            String normalUrl = videoObject.getUrl();
            if (PlayerUtils.isWifiConnected(context)) {
                url = TextUtils.isEmpty(hdurl) ? normalUrl : hdurl;
            } else {
                url = TextUtils.isEmpty(normalUrl) ? hdurl : normalUrl;
            }
        }
        return TextUtils.isEmpty(url) ? "" : url;
    }

    /**
     * Hook for subclasses. The base version always returns true; isProgressAtEnd reads it.
     */
    protected boolean canPlay() {
        return true;
    }

    protected boolean shouldShowToast() {
        return true;
    }

    protected boolean shouldResumeOnFocus() {
        return true;
    }

    protected boolean shouldRestoreProgress() {
        return true;
    }

    protected boolean shouldExitOnComplete() {
        return true;
    }

    /**
     * A new timer is built only when no hide task is pending, so repeated calls do not move the
     * deadline forward. Only cancelHideTask, which the touch-down path calls, lets a later call
     * schedule again.
     */
    protected void scheduleHide() {
        if (hideTask == null) {
            cancelHideTask();
            hideTimer = new Timer();
            hideTask = new HideTask(this);
            hideTimer.schedule(hideTask, BOTTOM_HIDE_DELAY_MS);
        }
    }

    protected void cancelHideTask() {
        if (hideTask != null) {
            hideTask.cancel();
            hideTask = null;
        }
        if (hideTimer != null) {
            hideTimer.cancel();
        }
    }

    /**
     * Like scheduleHide, this does nothing while a progress task exists. The first run happens at
     * once, then every PROGRESS_INTERVAL_MS.
     */
    protected void startProgressTask() {
        if (progressTask == null) {
            cancelProgressTask();
            progressTimer = new Timer();
            progressTask = new ProgressTask(this);
            progressTimer.schedule(progressTask, 0, PROGRESS_INTERVAL_MS);
        }
    }

    protected void cancelProgressTask() {
        if (progressTask != null) {
            progressTask.cancel();
            progressTask = null;
        }
        if (progressTimer != null) {
            progressTimer.cancel();
        }
    }

    /**
     * Toggle playback between start, pause and continue.
     */
    protected void clickStart() {
        // From idle or completed it starts from the beginning, from paused it resumes, and from
        // playing it pauses. The manual flag is set only around the network check and the call,
        // and it is cleared again even when the check refuses playback.
        if (isNormal() || isComplete()) {
            setManual(true);
            if (mMediaPlayerManager.checkNetworkAllowed(this)) {
                start();
            }
            setManual(false);
        } else if (isPause()) {
            setManual(true);
            if (mMediaPlayerManager.checkNetworkAllowed(this)) {
                continuePlay();
            }
            setManual(false);
        } else if (isStart()) {
            pausePlayback();
        }
    }

    /**
     * Update the seek bar and the time labels with the given times in milliseconds.
     */
    public void updateProgress(long time, long totalTime) {
        // The product is computed in long before dividing, so large millisecond values do not
        // overflow. For example, 30000 of 120000 ms gives PROGRESS_MAX / 4. A zero total is
        // divided by 1 to avoid a division by zero, and the bar is then forced to 0.
        int progress = (int) (time * PROGRESS_MAX / (totalTime == 0 ? 1 : totalTime));
        seekBar.setProgress(totalTime > 0 ? progress : 0);
        currentTimeText.setText(PlayerUtils.formatDuration(time));
        totalTimeText.setText(PlayerUtils.formatDuration(totalTime));
    }

    /**
     * Inflate the controller layout and bind its views.
     */
    protected void setupView() {
        // The controller is inflated into this view, so initView can find its children with
        // findViewById on this.
        View controller = LayoutInflater.from(context).inflate(getLayout(), this, false);
        addView(controller);
        initView();
        seekBar.setOnSeekBarChangeListener(this);
    }

    protected int getLayout() {
        return R.layout.e;
    }

    public void setUpWithUri(Uri uri, String via) {
        PPVideoObject videoObject = new PPVideoObject();
        videoObject.setUri(uri);
        videoObject.setUrl(via);
        videoObject.setVideoSize("");
        setUp(videoObject);
    }

    public void setUp(String via) {
        PPVideoObject videoObject = new PPVideoObject();
        videoObject.setUrl(via);
        videoObject.setVideoSize("");
        setUp(videoObject);
    }

    /**
     * Clearing continueProgress stops a newly set source from seeking to the position saved for
     * the previous one.
     */
    public void setUp(PPVideoObject videoObject) {
        Logger.e(TAG, "setUp()");
        this.videoObject = videoObject;
        setContinueProgress(-1);
    }

    public void hideStartButton() {
        startButton.setVisibility(GONE);
        // The tag records that the button was hidden on purpose. copyStateTo reads it after
        // replaying state, which would otherwise show the button again.
        startButton.setTag(R.id.Z, true);
    }

    public void showStartButton() {
        startButton.setVisibility(VISIBLE);
        startButton.setTag(R.id.Z, false);
    }

    public void startPlaybackAt(int position) {
        startPlayback(false, false, position);
    }

    @Override
    public void start() {
        startPlayback(false, false, 0);
    }

    @Override
    public void start(boolean isMute, boolean isLooping) {
        startPlayback(isMute, isLooping, 0);
    }

    /**
     * An empty URL only shows a toast. The call still notifies BEFORE and asks the manager to
     * prepare, in that order, so listeners hear about it before any prepare callback.
     */
    public void startPlayback(boolean isMute, boolean isLooping, int position) {
        setMute(isMute);
        if (TextUtils.isEmpty(getUrl())) {
            toast(R.string.f);
        }
        notifyPlayCallback(PlayState.BEFORE);
        mMediaPlayerManager.prepareAndPlay(this, isMute, isLooping, getScaleType(), position);
    }

    protected void initView() {
        controlLayout = findViewById(R.id.r);
        videoContainer = findViewById(R.id.O);
        coverLayout = findViewById(R.id.L);
        fullscreenButton = findViewById(R.id.V);
        clickArea = findViewById(R.id.z);
        bottomBar = findViewById(R.id.w);
        errorLayout = findViewById(R.id.x);
        startButton = findViewById(R.id.M);
        bottomPlayButton = findViewById(R.id.E);
        shrinkButton = findViewById(R.id.v);
        loadingBar = findViewById(R.id.A);
        seekBar = findViewById(R.id.J);
        currentTimeText = findViewById(R.id.s);
        totalTimeText = findViewById(R.id.W);
        thumb = findViewById(R.id.R);

        // The start button takes its size from the thumb dimensions read in the constructor.
        ViewGroup.LayoutParams startLp = startButton.getLayoutParams();
        startLp.width = (int) thumbWidth;
        startLp.height = (int) thumbHeight;
        startButton.setLayoutParams(startLp);

        startButton.setOnClickListener(this);
        bottomPlayButton.setOnClickListener(this);
        fullscreenButton.setOnClickListener(this);
        errorLayout.setOnClickListener(this);
        shrinkButton.setOnClickListener(this);
        controlLayout.setOnClickListener(this);
        thumb.setVideoView(this);
        // Must match the scale used by updateProgress and by the seekToPercent call in
        // onStopTrackingTouch.
        seekBar.setMax(PROGRESS_MAX);
    }

    public void setControlViews(ImageView play, ProgressBar loading) {
        setStartButton(play);
        // The old loading bar is hidden so that only the new one is ever shown; state callbacks
        // update only the view the field holds.
        if (loading != loadingBar) {
            loadingBar.setVisibility(GONE);
            this.loadingBar = loading;
        }
    }

    public ImageView getStartButton() {
        return startButton;
    }

    public void setStartButton(ImageView startButton) {
        // The new button takes the old one's id, so onClick still sends its taps to clickStart.
        // The argument must not be null.
        if (startButton != this.startButton) {
            startButton.setId(this.startButton.getId());
            this.startButton.setVisibility(GONE);
            this.startButton = startButton;
            startButton.setOnClickListener(this);
        }
    }

    @Override
    public void toast(@StringRes int resId) {
        toast(getResources().getString(resId));
    }

    @Override
    public void toast(String msg) {
        // Messages go to the shared callback in PlayerUtils rather than to a system toast; nothing
        // is shown when no callback is set or shouldShowToast returns false.
        if (shouldShowToast()) {
            ResultCallback callback = PlayerUtils.callback;
            if (callback != null) {
                callback.onResult(msg);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Views are told apart by id, so a replacement start button works only because
        // setStartButton copies the original id.
        if (v.getId() == R.id.M) {
            clickStart();
        } else if (v.getId() == R.id.x) {
            onRetry();
        } else if (v.getId() == R.id.E) {
            clickStartBottom();
        } else if (v.getId() == R.id.v) {
            onShrinkClicked();
        } else if (v.getId() == R.id.r) {
            onClickArea();
        } else if (v.getId() == R.id.V) {
            onFullscreenClicked();
        }
    }

    public void onClickArea() {
        // a repeated click toggles playback, a single one toggles the bottom bar
        if (ClickGuard.isRepeatClick(R.id.r)) {
            clickStart();
            setBottomVisibility(true);
        } else {
            toggleBottomBar();
        }
    }

    public void toggleBottomBar() {
        // Tapping has no effect on the bar unless the player is playing or paused.
        if (isStart() || isPause()) {
            setBottomVisibility(bottomBar.getVisibility() != VISIBLE);
        }
    }

    public void onRetry() {
        // With no network it stops after the message. On error it restarts and shows the cover and
        // spinner at once. When paused it resumes. In any other state it does nothing.
        if (!PlayerUtils.isNetworkConnected(context)) {
            toast(R.string.h);
            return;
        }
        if (mMediaPlayerManager.isError(this)) {
            start();
            hideAllViews();
            coverLayout.setVisibility(VISIBLE);
            loadingBar.setVisibility(VISIBLE);
        } else if (mMediaPlayerManager.isPause(this)) {
            clickStartBottom();
        }
    }

    public void onShrinkClicked() {
        if (isFullscreen()) {
            exitFullscreen();
        } else {
            enterFullscreen();
        }
    }

    /**
     * Unlike the shrink button, this one can only leave fullscreen.
     */
    public void onFullscreenClicked() {
        if (isFullscreen()) {
            exitFullscreen();
        }
    }

    @Override
    public void clickStartBottom() {
        if (mMediaPlayerManager.isStart(this)) {
            mMediaPlayerManager.pause(this);
        } else if (mMediaPlayerManager.isPause(this)) {
            continuePlay();
        }
    }

    protected void notifyPlayCallback(PlayState playState) {
        // The state field is updated before any listener runs, so listeners that read it see the
        // new value. COMPLETE, and any other value not listed, goes to onPlayCompleted.
        state = playState;
        for (PlayerListener listener : playListeners) {
            switch (playState) {
                case NORMAL:
                    listener.onPlayNormal(this);
                    break;
                case BEFORE:
                    listener.onBeforeStart(this);
                    break;
                case PREPARE:
                    listener.onPlayPrepare(this);
                    break;
                case START:
                    listener.onPlayStart(this);
                    break;
                case PAUSE:
                    listener.onPlayPause(this);
                    break;
                case RESET:
                    listener.onPlayReset(this);
                    break;
                case BUFFER:
                    listener.onPlayBuffering(this);
                    break;
                case ERROR:
                    listener.onPlayError(this);
                    break;
                default:
                    listener.onPlayCompleted(this);
            }
        }
    }

    protected void showPreparing() {
        Logger.e(TAG, "onPrepare()");
        hideAllViews();
        loadingBar.setVisibility(VISIBLE);
        coverLayout.setVisibility(VISIBLE);
        thumb.setVisibility(VISIBLE);
        notifyPlayCallback(PlayState.PREPARE);
    }

    @Override
    public void onPrepare() {
        // The preparing controls are shown only if the manager allows playback on the current
        // network.
        if (mMediaPlayerManager.checkNetworkAllowed(this)) {
            showPreparing();
        }
    }

    @Override
    public void onError() {
        Logger.e(TAG, "onError()");
        hideAllViews();
        errorLayout.setVisibility(VISIBLE);
        coverLayout.setVisibility(VISIBLE);
        if (!PlayerUtils.isNetworkConnected(context)) {
            toast(R.string.h);
        }
        notifyPlayCallback(PlayState.ERROR);
    }

    @Override
    public void onStart() {
        Logger.e(TAG, "onStart()");
        hideAllViews();
        // hideAllViews hid the spinner, so it is shown again when the player is still buffering as
        // playback starts.
        if (isBuffering()) {
            loadingBar.setVisibility(VISIBLE);
        }
        bottomPlayButton.setSelected(true);
        // Showing the bar also starts the progress and hide timers.
        setBottomVisibility(true);
        notifyPlayCallback(PlayState.START);
    }

    @Override
    public void onComplete() {
        Logger.e(TAG, "onComplete()");
        hideAllViews();
        startButton.setVisibility(VISIBLE);
        coverLayout.setVisibility(VISIBLE);
        thumb.setVisibility(VISIBLE);
        // Leaving fullscreen on completion can be turned off by overriding shouldExitOnComplete.
        if (isFullscreen() && shouldExitOnComplete()) {
            exitFullscreen();
        }
        notifyPlayCallback(PlayState.COMPLETE);
    }

    @Override
    public void onPause() {
        Logger.e(TAG, "onPause()");
        hideAllViews();
        startButton.setVisibility(VISIBLE);
        bottomPlayButton.setSelected(false);
        setBottomVisibility(true);
        notifyPlayCallback(PlayState.PAUSE);
        // Showing the bar restarted the progress timer. This delayed check stops it 300 ms later
        // only if the player is still paused, so a quick resume keeps the same timer.
        postDelayed(() -> cancelProgressIfPaused(), 300);
    }

    private void cancelProgressIfPaused() {
        if (isPause()) {
            cancelProgressTask();
        }
    }

    @Override
    public void onNormal() {
        Logger.e(TAG, "onNormal()");
        hideAllViews();
        thumb.setVisibility(VISIBLE);
        startButton.setVisibility(VISIBLE);
        coverLayout.setVisibility(VISIBLE);
        notifyPlayCallback(PlayState.NORMAL);
    }

    @Override
    public void onBuffering() {
        Logger.e(TAG, "onBuffering()");
        // Unlike the other state callbacks, this one leaves the other controls as they are and
        // only swaps the start button for the spinner.
        startButton.setVisibility(GONE);
        loadingBar.setVisibility(VISIBLE);
        notifyPlayCallback(PlayState.BUFFER);
    }

    @Override
    public void onSeekComplete() {
        // A seek finished while paused resumes playback, so dragging the bar while paused ends up
        // playing.
        if (isPause()) {
            continuePlay();
        }
    }

    @Override
    public void onPrepareEnd() {
        Logger.e(TAG, "onPrepareEnd()");
        for (PrepareEndListener listener : prepareEndListeners) {
            listener.onPrepareEnd(this);
        }
        // The saved position is used once: it is reset to -1 right after the seek, so a later
        // prepare starts from the beginning. A zero or -1 value skips the seek.
        if (shouldRestoreProgress()) {
            if (continueProgress > 0) {
                mMediaPlayerManager.seekTo(this, continueProgress);
                setContinueProgress(-1);
            }
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onBufferEnd() {
        Logger.e(TAG, "onBufferEnd()");
        loadingBar.setVisibility(GONE);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Progress updates stop during the drag so the timer does not overwrite the thumb the user
        // is moving.
        requestDisallowInterceptTouchEvent(seekBar, true);
        cancelProgressTask();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        requestDisallowInterceptTouchEvent(seekBar, false);
        startProgressTask();
        // The progress value is on the 0 to PROGRESS_MAX scale set in initView.
        mMediaPlayerManager.seekToPercent(this, seekBar.getProgress());
    }

    /**
     * Walks all ancestors, not only the direct parent, so no scrolling container higher up can
     * take over the drag.
     */
    protected void requestDisallowInterceptTouchEvent(View view, boolean disallow) {
        ViewParent parent = view.getParent();
        while (parent != null) {
            parent.requestDisallowInterceptTouchEvent(disallow);
            parent = parent.getParent();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // A press cancels the pending hide and a lift schedules a new one, so the bar stays while
        // a finger is down and can go 3 s after it is lifted.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            cancelHideTask();
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            scheduleHide();
        }
        return super.dispatchTouchEvent(event);
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    @Override
    public int getMediaType() {
        return mediaType;
    }

    @Override
    public boolean isNormal() {
        return mMediaPlayerManager.isNormal(this);
    }

    public boolean isPrepare() {
        return mMediaPlayerManager.isPrepare(this);
    }

    public boolean isStart() {
        return mMediaPlayerManager.isStart(this);
    }

    public boolean isPause() {
        return mMediaPlayerManager.isPause(this);
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    public boolean isFullScreen() {
        return isFullscreen();
    }

    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
    }

    /**
     * Sets the icon on the given view, not on this one; enterFullscreen passes the new fullscreen
     * instance.
     */
    protected void setFullscreenShrinkButton(PPVideoView videoView) {
        videoView.shrinkButton.setImageResource(R.drawable.Q2);
    }

    public PPVideoView enterFullscreen() {
        // The result is saved on the new view as a tag, so exitFullscreen reverses the window
        // change only if entering made it.
        boolean hideSplash = PlayerUtils.enterFullScreen(context);

        PPVideoView videoView = createNewView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // On Android P and later the layout is kept out of the display cutout, and the new
            // view's controls fit system windows. exitFullscreen switches back to short-edge
            // cutout mode. The context must be an Activity.
            WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
            ((Activity) context).getWindow().setAttributes(lp);
            videoView.findViewById(R.id.r).setFitsSystemWindows(true);
        }

        ViewGroup contentView = PlayerUtils.getContentView(context);
        contentView.addView(videoView, -1, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The content view keeps a tag pointing to the fullscreen instance, and exitFullscreen
        // clears it.
        contentView.setTag(R.id.a0, videoView);

        boolean atEnd = isProgressAtEnd();

        // When the video is at least as wide as it is tall, or canPlay is false, the screen turns
        // to landscape. Otherwise the view is expanded to the window in its current orientation.
        // The choice is saved in a tag so that exit can take the matching path.
        if (atEnd) {
            PlayerUtils.setOrientation(context, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            PlayerUtils.expandToWindow(this, videoView);
        }

        // State must be copied before the listener lists, because copyStateTo replays the current
        // state on the new view, and it must run before the new view is returned. The tags set
        // below are what exitFullscreen relies on, so exit works only on an instance built here.
        copyStateTo(videoView);
        videoView.addPlayListener(playListeners);
        videoView.addPrepareEndListeners(prepareEndListeners);
        videoView.setId(R.id.a0);
        videoView.setTag(R.id.b0, this);
        videoView.setTag(R.id.Y, hideSplash);
        videoView.setTag(R.id.f0, atEnd);
        videoView.setBottomVisibility(true);
        videoView.fullscreenButton.setVisibility(VISIBLE);
        setFullscreenShrinkButton(videoView);

        return videoView;
    }

    public void copyStateTo(PPVideoView other) {
        // The video object is shared by reference, while the seek bar and the labels are copied by
        // value.
        other.videoObject = videoObject;
        other.show4GTip = show4GTip;
        other.setContinueProgress(continueProgress);
        other.setMediaType(getMediaType());
        other.seekBar.setProgress(seekBar.getProgress());
        other.currentTimeText.setText(currentTimeText.getText());
        other.totalTimeText.setText(totalTimeText.getText());
        if (thumbCallback != null) {
            other.setThumbCallback(thumbCallback);
        }

        // The player is bound to the other view before this one is reset. reset then releases this
        // view from the manager, so the state tests below are run against the other view.
        if (mMediaPlayerManager.isCurrent(this)) {
            mMediaPlayerManager.bindView(other);
        }

        reset();

        // Each branch calls the callback that matches the player's state on the other view, so its
        // controls look the same as this view's did. The screen stays on for prepare, play and
        // pause only.
        if (mMediaPlayerManager.isPrepare(other)) {
            other.onPrepare();
            PlayerUtils.keepScreenOn(other);
        } else if (mMediaPlayerManager.isStart(other)) {
            other.onStart();
            other.hideBottomIfPlaying();
            // onStart shows the spinner only when buffering, and onBuffering here also hides the
            // start button and notifies BUFFER.
            if (mMediaPlayerManager.isBuffering(other)) {
                other.onBuffering();
            }
            PlayerUtils.keepScreenOn(other);
        } else if (mMediaPlayerManager.isPause(other)) {
            other.onPause();
            PlayerUtils.keepScreenOn(other);
        } else if (mMediaPlayerManager.isError(other)) {
            other.onError();
        } else if (mMediaPlayerManager.isComplete(other)) {
            other.onComplete();
        } else {
            other.onNormal();
        }

        Object startTag = other.startButton.getTag(R.id.Z);
        if (startTag != null) {
            if ((boolean) startTag) {
                other.startButton.setVisibility(GONE);
            }
        }
    }

    protected PPVideoView createNewView() {
        PPVideoView videoView;
        try {
            // Reflection keeps the subclass type in fullscreen, but only when that subclass has a
            // public constructor taking only a Context. Otherwise it falls back to a plain
            // PPVideoView.
            Constructor<PPVideoView> constructor = (Constructor<PPVideoView>) this.getClass().getConstructor(Context.class);
            videoView = constructor.newInstance(context);
        } catch (Exception e) {
            e.printStackTrace();
            videoView = new PPVideoView(context);
        }
        videoView.fullscreen = true;
        return videoView;
    }

    /**
     * Hiding the bottom bar here also stops both timers; state callbacks that want them running
     * call setBottomVisibility(true) afterwards.
     */
    protected void hideAllViews() {
        clickArea.setVisibility(GONE);
        coverLayout.setVisibility(GONE);
        errorLayout.setVisibility(GONE);
        startButton.setVisibility(GONE);
        loadingBar.setVisibility(GONE);
        thumb.setVisibility(GONE);
        setBottomVisibility(false);
    }

    public void setBottomVisibility(boolean visible) {
        clickArea.setVisibility(visible ? VISIBLE : GONE);
        bottomBar.setVisibility(visible ? VISIBLE : GONE);
        coverLayout.setVisibility(visible ? VISIBLE : GONE);
        // The focus listener is told only while this view is attached to a window.
        if (ViewCompat.isAttachedToWindow(this)) {
            focusChangeListener.onFocusChanged(visible);
        }
        // Progress updates run only while the bar is visible, so a hidden bar stops the time
        // labels from updating.
        if (visible) {
            startTasks();
        } else {
            stopTasks();
        }
    }

    protected void startTasks() {
        startProgressTask();
        scheduleHide();
    }

    protected void stopTasks() {
        cancelProgressTask();
        cancelHideTask();
    }

    public boolean isBottomVisible() {
        return bottomBar.getVisibility() == VISIBLE;
    }

    public boolean isProgressAtEnd() {
        // True when the video is landscape or square, or when canPlay is false; enterFullscreen
        // and exitFullscreen use it to choose between an orientation change and a window
        // expansion.
        return mMediaPlayerManager.getVideoWidth() >= mMediaPlayerManager.getVideoHeight() || !canPlay();
    }

    public void pausePlayback() {
        mMediaPlayerManager.pause(this);
    }

    @Override
    public void reset() {
        Logger.e(TAG, "reset()");
        // The position is saved only while playing or paused, so a later onPrepareEnd can seek
        // back to it.
        if (shouldRestoreProgress()) {
            if (mMediaPlayerManager.isStart(this) || mMediaPlayerManager.isPause(this)) {
                setContinueProgress(mMediaPlayerManager.getCurrentPosition(this));
            }
        }

        // Listeners receive RESET here and then NORMAL from onNormal, in that order.
        notifyPlayCallback(PlayState.RESET);
        mMediaPlayerManager.releaseView(this);
        stopTasks();
        onNormal();
        PlayerUtils.allowScreenSleep(this);
    }

    public boolean isComplete() {
        return mMediaPlayerManager.isComplete(this);
    }

    public boolean isBuffering() {
        return mMediaPlayerManager.isBuffering(this);
    }

    public boolean isError() {
        return mMediaPlayerManager.isError(this);
    }

    public boolean isPlaying() {
        return isPrepare() || isStart() || isPause();
    }

    @Override
    public void continuePlay() {
        mMediaPlayerManager.resume(this);
    }

    public void exitFullscreen() {
        if (isFullscreen()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams attributes = ((Activity) context).getWindow().getAttributes();
                attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                ((Activity) context).getWindow().setAttributes(attributes);
            }
            // The tag holds the view this fullscreen instance was created from; without it, exit
            // does nothing beyond the cutout setting above.
            PPVideoView videoView = (PPVideoView) this.getTag(R.id.b0);
            if (videoView == null) {
                return;
            }
            // The Y and f0 tags are read without null checks, so they must have been set by
            // enterFullscreen.
            if ((boolean) this.getTag(R.id.Y)) {
                PlayerUtils.exitFullScreen(context);
            }
            // Landscape entries restore portrait, copy state back to the original view and remove
            // this instance from the content view. Entries that expanded in place go back through
            // transitionBackToList instead.
            if ((boolean) this.getTag(R.id.f0)) {
                PlayerUtils.setOrientation(context, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                this.copyStateTo(videoView);
                ViewGroup contentView = PlayerUtils.getContentView(context);

                contentView.removeView(this);
                contentView.setTag(R.id.a0, null);

                // The original view's bar and timers come back only when it is playing or paused.
                if (mMediaPlayerManager.isStart(videoView) || mMediaPlayerManager.isPause(videoView)) {
                    videoView.setBottomVisibility(true);
                }
            } else {
                PlayerUtils.transitionBackToList(this, videoView);
            }
        }
    }

    public void hideShrinkButton() {
        shrinkButton.setVisibility(GONE);
    }

    public int getTextureViewWidth() {
        return mMediaPlayerManager.getTextureViewWidth();
    }

    public int getTextureViewHeight() {
        return mMediaPlayerManager.getTextureViewHeight();
    }

    public PPVideoObject getVideoObject() {
        return videoObject;
    }

    @Override
    public String getVideoSize() {
        return videoObject != null ? videoObject.getVideoSize() : "";
    }

    public void addPlayListener(PlayerListener playListener) {
        playListeners.add(playListener);
    }

    public void addPlayListener(ArrayList<PlayerListener> playListeners) {
        this.playListeners.addAll(playListeners);
    }

    public void removePlayListener(PlayerListener playListener) {
        // Compares by identity and removes every occurrence, so a listener added twice is removed
        // fully.
        for (Iterator<PlayerListener> iterator = this.playListeners.iterator(); iterator.hasNext(); ) {
            PlayerListener listener = iterator.next();
            if (listener == playListener) {
                iterator.remove();
            }
        }
    }

    public void addPrepareEndListener(PrepareEndListener prepareEndListener) {
        this.prepareEndListeners.add(prepareEndListener);
    }

    public void addPrepareEndListeners(ArrayList<PrepareEndListener> prepareEndListeners) {
        this.prepareEndListeners.addAll(prepareEndListeners);
    }

    public void removePrepareEndListener(PrepareEndListener prepareEndListener) {
        for (Iterator<PrepareEndListener> iterator = this.prepareEndListeners.iterator(); iterator.hasNext(); ) {
            PrepareEndListener l = iterator.next();
            if (l == prepareEndListener) {
                iterator.remove();
            }
        }
    }

    @Override
    protected void onNetDisconnect() {
        // Only an active or preparing player is paused and switched to the error screen; paused,
        // idle or finished players are left as they are.
        if (mMediaPlayerManager.isStart(this) || mMediaPlayerManager.isPrepare(this)) {
            mMediaPlayerManager.pause(this);
            onError();
        }
    }

    public long getProgress() {
        return mMediaPlayerManager.getCurrentPosition(this);
    }

    public long getDuration() {
        return mMediaPlayerManager.getDuration(this);
    }

    public ArrayList<PlayerListener> getPlayListeners() {
        return playListeners;
    }

    public ArrayList<PrepareEndListener> getPrepareEndListeners() {
        return prepareEndListeners;
    }

    public void setContinueProgress(long continueProgress) {
        this.continueProgress = continueProgress;
    }

    public ImageView getThumb() {
        return thumb;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isInEditMode()) {
            return;
        }
        if (isNormal()) {
            onNormal();
        }
        // A fresh attach starts with no focus losses counted.
        focusCount = 0;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        releaseOnDetach();
    }

    protected void releaseOnDetach() {
        // Timers are stopped before the view is released from the manager, so no queued progress
        // update targets a detached view.
        stopTasks();
        mMediaPlayerManager.releaseView(this);
    }

    protected void hideBottomIfPlaying() {
        if (mMediaPlayerManager.isStart(this)) {
            setBottomVisibility(false);
        }
    }

    public void setThumbCallback(ThumbCallback thumbCallback) {
        this.thumbCallback = thumbCallback;
        // The callback runs at once with the current thumb view, so it must not be null;
        // copyStateTo checks before passing it on.
        thumbCallback.onThumbAvailable(getThumb());
    }

    public void setShow4GTip(boolean show4GTip) {
        this.show4GTip = show4GTip;
    }

    @Override
    public boolean enableShow4GTip() {
        return show4GTip;
    }

    public int getColorValue(@ColorRes int color) {
        return context.getResources().getColor(color);
    }

    public int getScaleType() {
        return 4;
    }

    @Override
    public String getUrl() {
        return parseUrl(videoObject);
    }

    @Override
    public Uri getUri() {
        return parseUri(videoObject);
    }

    @Override
    public ViewGroup getVideoContainer() {
        return videoContainer;
    }

    @Override
    public void onAudioFocusLoss(boolean canDuck) {
        // A duckable loss only pauses and forgets any focus-based pause, so regaining window focus
        // will not resume. Any other loss resets the view fully.
        if (canDuck) {
            resetFocusState();
            pausePlayback();
        } else {
            reset();
        }
    }

    @Override
    public boolean isWindowFocusPause() {
        return pausedByFocus;
    }

    public void handleWindowFocus(boolean hasWindowFocus) {
        // Nothing happens on a focus gain while earlier losses remain unmatched.
        if (adjustFocusCount(hasWindowFocus)) return;

        handleFocusPlayback(hasWindowFocus);
    }

    public void handleFocusPlayback(boolean hasWindowFocus) {
        if (!hasWindowFocus) {
            // The player is always paused here, but the resume flag is set only when
            // shouldResumeOnFocus allows it.
            if (isStart() || isPrepare()) {
                if (shouldResumeOnFocus()) {
                    pausedByFocus = true;
                }
                mMediaPlayerManager.pause(this);
            }
        } else {
            if (pausedByFocus) {
                // The current view resumes where it left off; any other view starts again through
                // start.
                if (this == mMediaPlayerManager.getCurrentView()) {
                    continuePlay();
                } else {
                    start();
                }
                pausedByFocus = false;
            }
        }
    }

    public void setFocusChangeListener(FocusChangeListener focusChangeListener) {
        this.focusChangeListener = focusChangeListener;
    }

    private boolean adjustFocusCount(boolean hasWindowFocus) {
        // Losses increment the count, and gains decrement it and report true while it stays above
        // zero. For example, two losses give 2; the first gain leaves 1 and is skipped, and the
        // second reaches 0 and goes through. A gain below zero is clamped to 0.
        if (hasWindowFocus) {
            focusCount--;
            if (focusCount > 0) {
                return true;
            }
            focusCount = 0;
        } else {
            focusCount++;
            if (focusCount < 1) {
                focusCount = 1;
            }
            return false;
        }
        return false;
    }

    public void resetFocusState() {
        pausedByFocus = false;
        focusCount = 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Any dimension not given exactly is filled in: the width becomes the screen width and the
        // height becomes 0.5625 of the width, a 16:9 frame. For example, a width of 1080 gives a
        // height of 607 after the int cast. Both are then passed to the parent as exact sizes.
        if (widthMode != MeasureSpec.EXACTLY) {
            widthSize = PlayerUtils.getScreenWidth(context);
        }
        if (heightMode != MeasureSpec.EXACTLY) {
            heightSize = (int) (widthSize * 0.5625f);
        }
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY)
        );
    }

    public Bitmap getBitmap() {
        // A frame is read only while playing, paused or completed; in every other state it returns
        // null.
        if (isStart() || isPause() || isComplete()) {
            return mMediaPlayerManager.getSnapshot(this);
        } else {
            return null;
        }
    }

    /**
     * Window focus changed callback.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // A gain clears the interrupt flag before the check, so the gain itself is still counted
        // and handled; only losses are ignored while the flag is set.
        if (hasFocus) {
            focusInterrupted = false;
        }
        if (focusInterrupted) {
            return;
        }
        if (adjustFocusCount(hasFocus)) {
            return;
        }
        handleFocusPlayback(hasFocus);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        // In fullscreen it claims it can scroll horizontally, so parents that ask their children
        // before intercepting leave horizontal swipes to it.
        return isFullscreen() || super.canScrollHorizontally(direction);
    }

    @Override
    public void interruptFocusChanged() {
        focusInterrupted = true;
    }

    /**
     * Runs on a Timer thread and holds the view only weakly, so a pending task does not keep a
     * discarded view alive. The work is posted so that it touches views on the UI thread.
     */
    static class HideTask extends TimerTask {
        WeakReference<PPVideoView> viewRef;

        HideTask(PPVideoView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void run() {
            PPVideoView view = viewRef.get();
            if (view != null) {
                view.post(() -> view.hideBottomIfPlaying());
            }
        }
    }

    /**
     * Same weak reference and posting scheme as HideTask, but run repeatedly to refresh the time
     * display.
     */
    static class ProgressTask extends TimerTask {
        WeakReference<PPVideoView> viewRef;

        ProgressTask(PPVideoView view) {
            viewRef = new WeakReference<>(view);
        }

        private static void updateProgressOnUi(PPVideoView view) {
            // Position and duration are narrowed to int before updateProgress widens them back to
            // long.
            view.updateProgress((int) view.getProgress(), (int) view.getDuration());
        }

        @Override
        public void run() {
            PPVideoView view = viewRef.get();
            if (view != null) {
                view.post(() -> updateProgressOnUi(view));
            }
        }
    }

    public interface ThumbCallback {
        void onThumbAvailable(ImageView view);
    }

    public interface FocusChangeListener {
        void onFocusChanged(boolean isFocus);
    }

}
