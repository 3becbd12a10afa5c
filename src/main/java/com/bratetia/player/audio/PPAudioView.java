/*
 * Audio player view that drives the shared media player manager, passing itself into every play,
 * pause, seek and state query, and mirrors the player's state on its start button, loading mark
 * and seek bar. The state callbacks set the button's selected state, show or hide the loading
 * mark, and start or stop progressTask. While playing, progressTask polls the position every 300
 * ms into setProgress. The callbacks that halt playback remove it, and onStart removes it before
 * posting so that only one chain runs.
 */
package com.bratetia.player.audio;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.bratetia.player.IPlayerView;
import com.bratetia.player.R;
import com.bratetia.player.util.PlayerUtils;
import com.bratetia.player.util.ResultCallback;

/**
 * Audio player view: a start button, a loading mark and a seek bar over the core player, which
 * plays without a surface.
 */
public class PPAudioView extends IPlayerView implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    private static final long PROGRESS_INTERVAL_MS = 300;

    protected Context mContext;
    protected String mUrl;
    protected String mTitle;
    protected int mDuration;
    protected View bt_start;
    protected View loading;
    protected SeekBar seekBar;
    protected TextView currentTimeText;
    protected TextView totalTimeText;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            setProgress((int) mMediaPlayerManager.getCurrentPosition(PPAudioView.this),
                    mMediaPlayerManager.getDuration(PPAudioView.this));
            postDelayed(this, PROGRESS_INTERVAL_MS);
        }
    };

    public PPAudioView(@NonNull Context context) {
        this(context, null);
    }

    public PPAudioView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PPAudioView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Layout editor previews skip inflation and setup, so the child view fields stay null
        // there.
        if (isInEditMode()) {
            return;
        }
        // Set before initView, which inflates the layout with this context.
        mContext = context;
        initView();
    }

    protected int getLayout() {
        return R.layout.a;
    }

    protected void initView() {
        // Inflated with attachToRoot false and then added, so the layout's root becomes a child of
        // this view.
        addView(LayoutInflater.from(mContext).inflate(getLayout(), this, false));
        bt_start = findViewById(R.id.M);
        loading = findViewById(R.id.A);
        seekBar = findViewById(R.id.J);
        currentTimeText = findViewById(R.id.s);
        totalTimeText = findViewById(R.id.W);
        bt_start.setOnClickListener(this);
        // The same 0..10000 scale as the video views.
        seekBar.setMax(PROGRESS_MAX);
        seekBar.setOnSeekBarChangeListener(this);
    }

    public void setUp(String url, String title) {
        mUrl = url;
        mTitle = title;
    }

    public String getTitle() {
        return mTitle;
    }

    /**
     * @param position milliseconds played
     * @param duration milliseconds in all; 0 or less shows no progress
     */
    protected void setProgress(int position, long duration) {
        // The product is taken in long because position times PROGRESS_MAX can pass the int range
        // for long audio. E.g. 30 s played of 120 s gives PROGRESS_MAX / 4. A duration of 0 or
        // less would divide by zero, so the bar shows 0 instead.
        seekBar.setProgress(duration > 0 ? (int) (position * (long) PROGRESS_MAX / duration) : 0);
        if (currentTimeText != null) {
            currentTimeText.setText(PlayerUtils.formatDuration(position));
            totalTimeText.setText(PlayerUtils.formatDuration(duration));
        }
    }

    @Override
    public void start() {
        start(isMute(), false);
    }

    @Override
    public void start(boolean isMute, boolean isLooping) {
        setMute(isMute);
        mMediaPlayerManager.playWithType(this, isMute, isLooping);
    }

    @Override
    public void continuePlay() {
        mMediaPlayerManager.resume(this);
    }

    @Override
    public void clickStartBottom() {
        // Playing or still preparing pauses. Paused resumes. Any other state, such as normal,
        // complete or error, starts again through playWithType with the current mute setting and
        // no looping.
        if (isStart() || isPrepare()) {
            mMediaPlayerManager.pause(this);
        } else if (isPause()) {
            continuePlay();
        } else {
            start();
        }
    }

    @Override
    public void onClick(View v) {
        clickStartBottom();
    }

    /**
     * Pauses when the activity that loses the focus is the one this view shows in.
     */
    public void pauseWhenLoseFocus(Context context) {
        Activity activity = PlayerUtils.getActivity(context);
        // Pauses only when both contexts resolve to the same activity and this view is playing. A
        // null activity, as from a context that holds no activity, does nothing.
        if (activity != null && activity == PlayerUtils.getActivity(getContext()) && isStart()) {
            mMediaPlayerManager.pause(this);
        }
    }

    public boolean isStart() {
        return mMediaPlayerManager.isStart(this);
    }

    public boolean isPause() {
        return mMediaPlayerManager.isPause(this);
    }

    public boolean isPrepare() {
        return mMediaPlayerManager.isPrepare(this);
    }

    @Override
    public boolean isNormal() {
        return mMediaPlayerManager.isNormal(this);
    }

    public boolean isLoading() {
        return isPrepare() || mMediaPlayerManager.isBuffering(this);
    }

    public boolean isPlaying() {
        return isPrepare() || isStart();
    }

    public boolean isCurrent(IPlayerView view) {
        return mMediaPlayerManager.isCurrent(view);
    }

    @Override
    public void reset() {
        // Releases the view in the manager, then resets the controls directly.
        mMediaPlayerManager.releaseView(this);
        onNormal();
    }

    @Override
    public void onNormal() {
        removeCallbacks(progressTask);
        bt_start.setSelected(false);
        loading.setVisibility(GONE);
        // Stays disabled until onStart, so the bar cannot be dragged before playback begins.
        seekBar.setEnabled(false);
    }

    @Override
    public void onPrepare() {
        bt_start.setSelected(true);
        loading.setVisibility(VISIBLE);
    }

    @Override
    public void onPrepareEnd() {
        mDuration = (int) mMediaPlayerManager.getDuration(this);
    }

    @Override
    public void onStart() {
        bt_start.setSelected(true);
        seekBar.setEnabled(true);
        // A buffer already under way keeps the loading mark; onBufferEnd hides it later.
        if (!mMediaPlayerManager.isBuffering(this)) {
            loading.setVisibility(GONE);
        }
        // Removing first keeps a single progressTask chain when onStart repeats, e.g. after a
        // resume.
        removeCallbacks(progressTask);
        post(progressTask);
    }

    @Override
    public void onPause() {
        removeCallbacks(progressTask);
        bt_start.setSelected(false);
        loading.setVisibility(GONE);
    }

    @Override
    public void onBuffering() {
        loading.setVisibility(VISIBLE);
    }

    @Override
    public void onBufferEnd() {
        loading.setVisibility(GONE);
    }

    @Override
    public void onSeekComplete() {
    }

    @Override
    public void onComplete() {
        removeCallbacks(progressTask);
        bt_start.setSelected(false);
        loading.setVisibility(GONE);
    }

    @Override
    public void onError() {
        removeCallbacks(progressTask);
        bt_start.setSelected(false);
        loading.setVisibility(GONE);
        // The message is shown only when the device is offline; other errors just reset the
        // controls.
        if (!PlayerUtils.isNetworkConnected(mContext)) {
            toast(R.string.h);
        }
    }

    @Override
    protected void onNetDisconnect() {
        // Only active playback is stopped. It is paused, not released, and the controls are then
        // drawn in the error state.
        if (isStart() || isPrepare()) {
            mMediaPlayerManager.pause(this);
            onError();
        }
    }

    @Override
    public void onAudioFocusLoss(boolean canDuck) {
        // A loss that allows ducking only pauses and keeps the position; a full loss resets and
        // releases the view.
        if (canDuck) {
            mMediaPlayerManager.pause(this);
        } else {
            reset();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stops updates during a drag so that the task does not move the thumb under the finger.
        removeCallbacks(progressTask);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The progress is on the 0..PROGRESS_MAX scale and is handed to the manager as is. Updates
        // resume only while playing, so a paused view keeps the dragged position on screen.
        mMediaPlayerManager.seekToPercent(this, seekBar.getProgress());
        if (isStart()) {
            post(progressTask);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(progressTask);
    }

    @Override
    public void toast(@StringRes int resId) {
        toast(getResources().getString(resId));
    }

    @Override
    public void toast(String msg) {
        // Messages go to the shared PlayerUtils callback; when none is set they are dropped.
        ResultCallback callback = PlayerUtils.callback;
        if (callback != null) {
            callback.onResult(msg);
        }
    }

    @Override
    public boolean enableShow4GTip() {
        return false;
    }

    @Override
    public void interruptFocusChanged() {
    }

    @Override
    public boolean isWindowFocusPause() {
        return false;
    }

    /**
     * Audio plays without a surface, so there is no container here, and no uri either.
     */
    @Override
    public ViewGroup getVideoContainer() {
        return null;
    }

    @Override
    public int getMediaType() {
        return AUDIO;
    }

    @Override
    public Uri getUri() {
        return null;
    }

    @Override
    public String getUrl() {
        return mUrl;
    }

    @Override
    public String getVideoSize() {
        return "";
    }

    /**
     * Shows this view in the notification; playIcon puts the play icon on its button.
     */
    public void updateAudioNotification(boolean playIcon) {
        // The activity class is null when the context resolves to no activity.
        AudioNotificationManager.getInstance().showNotification(this, playIcon, getActivityClass(), false);
    }

    public void cancelAudioNotification() {
        AudioNotificationManager.getInstance().release(this);
    }

    public boolean haveNext() {
        return false;
    }

    /**
     * The activity the notification opens.
     */
    public Class<?> getActivityClass() {
        Activity activity = PlayerUtils.getActivity(getContext());
        return activity != null ? activity.getClass() : null;
    }
}
