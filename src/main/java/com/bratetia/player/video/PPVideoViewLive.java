/*
 * Extends the base video view with a live-stream mode that draws bullet comments (danmaku) over
 * the video. Incoming text waits in a DanmakuQueue. Once the overlay is shown, a one-second RxJava
 * interval on the main thread takes one queued item per tick and adds it to the DanmakuView at the
 * view's current time. Player callbacks drive the overlay: preparation shows it when the toggle is
 * visible and the saved preference allows it, and start resumes it. Pause, completion and error
 * stop it, along with the queue and timers. Entering or leaving fullscreen resizes the bullets on
 * screen and swaps the focus and play listener sets with saved ones.
 */
package com.bratetia.player.video;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.bratetia.android.logger.Logger;
import com.bratetia.player.R;
import com.bratetia.player.source.DanmakuItem;
import com.bratetia.player.source.DanmakuQueue;
import com.bratetia.player.source.PPVideoObject;
import com.bratetia.player.util.PlayerUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import master.flame.danmaku.controller.DrawCallback;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;
import r4.PlayerCallback;

@SuppressLint("UseSparseArrays")
public class PPVideoViewLive extends PPVideoView implements DrawCallback {
    /**
     * Read once while the object is constructed; notifyDanmakuOpened and notifyDanmakuClosed
     * report toggle clicks through it.
     */
    protected final PlayerCallback playerManager = mMediaPlayerManager.getPlayerListener();
    /**
     * Alternate listener sets that swapState exchanges with the active playListeners and
     * focusChangeListener on every fullscreen change, so two swaps restore the originals.
     */
    protected ArrayList<playback.PlayerListener> savedPlayListeners = new ArrayList<>();
    protected PPVideoView.FocusChangeListener savedFocusChangeListener = PlayerUtils.createFocusListener();
    /**
     * Holds the one-second drain subscriptions; stopDanmakuTimers clears it to end draining, and
     * initDanmaku creates it, so it stays null until the overlay is first shown.
     */
    private CompositeDisposable disposables;
    /**
     * Handed to the library through createParser as its initial list; clearDanmaku empties it.
     */
    private IDanmakus danmakuCache;
    private DanmakuContext danmakuContext;
    /**
     * Texts waiting to be drawn: queueDanmaku fills it and refreshDanmakuQueue removes one item
     * per tick.
     */
    private DanmakuQueue danmakuQueue;
    private DanmakuView danmakuView;
    /**
     * Scroll speed factor given to the DanmakuContext; setDanmakuDuration recomputes it.
     */
    private float danmakuScale = 2.1f;
    protected ImageView danmakuToggle;
    private FullscreenListener fullscreenListener;
    private DanmakuVisibilityListener liveListener;
    private OnWaitingListener waitingListener;
    /**
     * Id the view had before fullscreen, put back by exitFullscreen because enterFullscreen gives
     * the view the id R.id.a0.
     */
    private int savedId = 0;

    /**
     * SharedPreferences file and key that store the user's toggle choice; a missing value reads as
     * on.
     */
    private static final String DANMAKU_PREF_NAME = "name_danmaku";
    private static final String KEY_DANMAKU = "key_danmaku";

    public PPVideoViewLive(@NonNull Context context) {
        this(context, null);
    }

    public PPVideoViewLive(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PPVideoViewLive(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Starts as live; setUpLive and setUpLiveUrl overwrite the type.
        setMediaType(LIVE);
    }

    /**
     * Fires once, 100 ms after showDanmakuDelayed. If playback has not started, it pauses the
     * overlay again and stops the drain timer; onStart later resumes it through resumeDanmaku.
     */
    private void pauseIfNotStarted(Long time) throws Exception {
        if (!isStart()) {
            pauseDanmaku();
        }
    }

    /**
     * Drain tick: takes at most one item per call, so the queue empties at one bullet per second;
     * a null from get means nothing is waiting, and the tick count is ignored.
     */
    private void refreshDanmakuQueue(Long aLong) throws Exception {
        DanmakuItem item = danmakuQueue.get();
        if (item != null) {
            addDanmakuToItem(item);
        }
    }

    private void notifyDanmakuVisibility(boolean show) {
        if (liveListener != null) {
            if (show)
                liveListener.onDanmakuShown();
            else liveListener.onDanmakuHidden();
        }
    }

    /**
     * Nulling the view makes the next showDanmaku rebuild it through initDanmaku, which reuses the
     * existing cache, queue and context.
     */
    private void releaseDanmaku() {
        if (danmakuView != null) {
            danmakuView.release();
            danmakuView = null;
            stopDanmakuTimers();
        }
    }

    /**
     * Called last in both enterFullscreen and exitFullscreen, so each transition flips the
     * listener sets exactly once.
     */
    private void swapState() {
        FocusChangeListener temp = this.focusChangeListener;
        this.focusChangeListener = this.savedFocusChangeListener;
        this.savedFocusChangeListener = temp;

        ArrayList<playback.PlayerListener> tempList = this.playListeners;
        this.playListeners = this.savedPlayListeners;
        this.savedPlayListeners = tempList;
    }

    /**
     * Acts only when the view is prepared and paused. If showing is allowed, showDanmaku starts
     * the timer itself; otherwise the timer starts without show, so the queue keeps draining into
     * a hidden overlay.
     */
    private void resumeDanmaku() {
        if (this.danmakuView != null && this.danmakuView.isPrepared()) {
            if (this.danmakuView.isPaused()) {
                this.danmakuView.resume();
                if (shouldShowDanmaku()) {
                    showDanmaku();
                } else {
                    startTimer();
                }
            }
        }
    }

    private void startTimer() {
        final PPVideoViewLive player = this;
        // interval emits on a background scheduler, so observeOn moves each tick to the main
        // thread before it touches the view. Each call adds another subscription, so two starts
        // without stopDanmakuTimers in between drain two items per second.
        Disposable disposable = Observable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe
                (new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        player.refreshDanmakuQueue(aLong);
                    }
                });

        this.disposables.add(disposable);
        notifyDanmakuVisibility(true);
    }

    /**
     * Applies the size for the current fullscreen state to bullets already on screen, invalidating
     * each one so it is redrawn at that size.
     */
    private void updateVisibleDanmakus() {
        if (danmakuView != null && danmakuView.getCurrentVisibleDanmakus() != null) {
            for (BaseDanmaku danmaku : danmakuView.getCurrentVisibleDanmakus().getCollection()) {
                danmaku.textSize = getDanmakuTextSize();
                danmakuView.invalidateDanmaku(danmaku, true);
            }
        }
    }

    private void clearDanmaku() {
        if (this.danmakuCache != null) {
            this.danmakuCache.clear();
        }

        if (this.danmakuView != null) {
            this.danmakuView.clear();
        }
    }

    /**
     * 18sp inline and 23sp in fullscreen, converted to pixels; callers must run after the
     * fullscreen flag changes to get the new size.
     */
    private float getDanmakuTextSize() {
        return PlayerUtils.spToPx(context, this.isFullscreen() ? 23f : 18f);
    }

    /**
     * Empties the queue and cancels every drain subscription; clear, unlike dispose, leaves the
     * container able to take later subscriptions. Then reports the overlay as hidden.
     */
    private void stopDanmakuTimers() {
        danmakuQueue.clear();

        if (disposables != null) {
            disposables.clear();
        }

        notifyDanmakuVisibility(false);
    }

    /**
     * The library pulls its starting list from parse(), so the overlay begins with whatever the
     * shared cache holds, which is empty on first use.
     */
    private BaseDanmakuParser createParser() {
        return new BaseDanmakuParser() {
            @Override
            protected IDanmakus parse() {
                return PPVideoViewLive.this.danmakuCache;
            }
        };
    }

    /**
     * Creates the cache, queue, context and container only when missing, so a rebuild after
     * releaseDanmaku reuses them. It then configures the context and prepares the view. The cast
     * requires the view's context to be an Activity.
     */
    private void initDanmaku() {
        danmakuView = findViewById(R.id.t);

        if (danmakuCache == null) {
            danmakuCache = new Danmakus();
        }

        if (danmakuQueue == null) {
            danmakuQueue = new DanmakuQueue(100);
        }

        if (danmakuContext == null) {
            danmakuContext = DanmakuContext.create((Activity) getContext());
        }

        if (disposables == null) {
            disposables = new CompositeDisposable();
        }

        // Per-type limits in the map form that setMaximumLines and preventOverlapping take.
        HashMap<Integer, Integer> maxsOnScreenLimitMap = new HashMap<>(1);
        maxsOnScreenLimitMap.put(1, 2);
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>(2);
        overlappingEnablePair.put(1, true);
        overlappingEnablePair.put(5, true);

        // Duplicate merging is off, so repeated texts each appear. The factor is the current
        // danmakuScale, which setDanmakuDuration may have changed before the first show.
        danmakuContext.setDanmakuStyle(2, 4f)
                .setDuplicateMergingEnabled(false)
                .setScrollSpeedFactor(danmakuScale)
                .setMaximumLines(maxsOnScreenLimitMap)
                .preventOverlapping(overlappingEnablePair)
                .setDanmakuMargin(0);

        // The library calls back into this view, and its prepared() override is what starts the overlay.
        danmakuView.setCallback(this);
        danmakuView.enableDanmakuDrawingCache(true);

        BaseDanmakuParser parser = createParser();

        danmakuView.prepare(parser, danmakuContext);
    }

    /**
     * Does nothing until the view is prepared; after that it pauses drawing and stops the queue
     * and timer.
     */
    protected void pauseDanmaku() {
        if (this.danmakuView != null && this.danmakuView.isPrepared()) {
            this.danmakuView.pause();
            stopDanmakuTimers();
        }
    }

    /**
     * Type 0 counts as live. Only then can the toggle appear, and only if hideDanmaku is false.
     * Because shouldShowDanmaku reads the toggle's visibility, this choice decides whether
     * onPrepareEnd shows the overlay. Example: type 0 with hideDanmaku false makes the toggle
     * visible and hides the seek controls.
     */
    public void setUpLive(PPVideoObject videoObject, int type, boolean hideDanmaku) {
        setUp(videoObject);
        setMediaType(type);
        boolean isLive = type == 0;
        danmakuToggle.setVisibility(!isLive || hideDanmaku ? View.GONE : View.VISIBLE);
        setLiveLayout(isLive);
    }

    /**
     * Same steps as setUpLive, starting from a URL instead of a video object.
     */
    public void setUpLiveUrl(String url, int type, boolean hideDanmaku) {
        setUp(url);
        setMediaType(type);
        boolean isLive = type == 0;
        danmakuToggle.setVisibility(!isLive || hideDanmaku ? View.GONE : View.VISIBLE);
        setLiveLayout(isLive);
    }

    /**
     * Builds the overlay on first use, then shows it and adds a new drain subscription.
     */
    protected void showDanmaku() {
        Logger.e("showDanmaku");
        if (this.danmakuView == null) {
            initDanmaku();
        }

        this.danmakuView.show();
        startTimer();
    }

    protected void notifyDanmakuOpened() {
        if (this.playerManager != null) {
            this.playerManager.onDanmakuOpened();
        }
    }

    @Override
    public PPVideoView enterFullscreen() {
        // The returned flag is kept in tag Y so that exitFullscreen calls
        // PlayerUtils.exitFullScreen only when this returned true.
        boolean prevState = PlayerUtils.enterFullScreen(this.context);
        // On API 28 and later, changes the window's cutout mode and makes the container fit system
        // windows; exitFullscreen reverses both and zeroes the padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams attributes = ((Activity) context).getWindow().getAttributes();
            attributes.layoutInDisplayCutoutMode = 2;
            ((Activity) context).getWindow().setAttributes(attributes);
            findViewById(R.id.r).setFitsSystemWindows(true);
        }
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        setLayoutParams(layoutParams);
        videoContainer.requestLayout();

        // Registers this view on the content view under tag a0 and takes a0 as its own id, keeping
        // the old id for exitFullscreen.
        int toId = R.id.a0;
        PlayerUtils.getContentView(this.context).setTag(toId, this);
        this.savedId = getId();
        setId(toId);

        setTag(R.id.Y, prevState);
        this.fullscreen = true;
        fullscreenButton.setVisibility(View.VISIBLE);

        // 设置一个缩小的标志
        // Make 'Exit fullscreen' icon
        setFullscreenShrinkButton(this);

        PlayerUtils.setOrientation(this.context, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        if (this.fullscreenListener != null) {
            this.fullscreenListener.onFullscreenChanged(true);
        }

        // Runs after fullscreen is set to true, so getDanmakuTextSize returns the 23sp size.
        updateVisibleDanmakus();
        swapState();

        return this;
    }

    @Override
    protected void initView() {
        super.initView();
        this.danmakuToggle = findViewById(R.id.P);

        this.danmakuToggle.setOnClickListener(this);
    }

    /**
     * Items are dropped when the overlay view does not exist, so text sent before the first show
     * is lost rather than kept. Top items get colour b and scrolling ones colour c.
     */
    public void addDanmakuToItem(DanmakuItem item) {
        if (item != null && this.danmakuView != null) {
            // 同步DanmakuContext配置
            danmakuContext.mDanmakuFactory.createDanmaku(1, danmakuContext);

            item.setDuration(this.danmakuContext.mDanmakuFactory.scrollDuration);
            item.padding = PlayerUtils.dpToPx(context, 1f);
            item.priority = 0;
            item.isLive = true;
            // Stamping the view's current time makes the bullet enter right away.
            item.setTime(this.danmakuView.getCurrentTime());
            item.textSize = getDanmakuTextSize();
            item.textColor = getColorValue(item.isTop() ? R.color.b : R.color.c);
            item.textShadowColor = getColorValue(R.color.v);
            item.borderColor = 0;
            this.danmakuView.addDanmaku(item);
        }
    }

    /**
     * Only buffers the text, which appears on a later tick. It is dropped when the text is null or
     * empty, or when initDanmaku has never run.
     */
    public void queueDanmaku(String text) {
        if (this.danmakuQueue != null && !TextUtils.isEmpty(text)) {
            this.danmakuQueue.add(text);
        }
    }

    /**
     * Flips the toggle, shows or hides the overlay, tells the player callback, and stores the
     * choice so that isDanmakuEnabled returns it in later sessions.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.P) {
            boolean newState = !this.danmakuToggle.isSelected();
            this.danmakuToggle.setSelected(newState);
            if (newState) {
                showDanmakuDelayed();
                notifyDanmakuOpened();
            } else {
                hideDanmaku();
                notifyDanmakuClosed();
            }

            setDanmakuDisplay(newState);
        }
    }

    /**
     * Completion and error both hide the overlay and stop the drain timer.
     */
    @Override
    public void onComplete() {
        super.onComplete();
        hideDanmaku();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The overlay is released only when the view is not fullscreen.
        if (!this.isFullscreen()) {
            releaseDanmaku();
        }
    }

    @Override
    public void onError() {
        super.onError();
        hideDanmaku();
    }

    /**
     * In fullscreen the height spec becomes EXACTLY at the offered size, so the view fills the
     * height; for example, AT_MOST 1080 becomes EXACTLY 1080. Inline, the spec passes through
     * unchanged.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measureSpec = heightMeasureSpec;

        if (isFullscreen()) {
            int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
            measureSpec = View.MeasureSpec.makeMeasureSpec(heightSize, View.MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, measureSpec);
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseDanmaku();
    }

    @Override
    public void onBuffering() {
        super.onBuffering();
        if (waitingListener != null) waitingListener.onWaiting(true);
    }

    @Override
    public void onBufferEnd() {
        super.onBufferEnd();
        if (waitingListener != null) waitingListener.onWaiting(false);
    }

    @Override
    public void drawingFinished() {

    }

    /**
     * Selects the toggle to match, so the next click turns the overlay off.
     */
    @Override
    public void onPrepareEnd() {
        super.onPrepareEnd();

        if (shouldShowDanmaku()) {
            danmakuToggle.setSelected(true);
            showDanmaku();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        this.resumeDanmaku();
    }

    @Override
    public void updateTimer(DanmakuTimer timer) {

    }

    /**
     * Draws at once instead of queueing, but is still dropped if the overlay view does not exist.
     */
    public void sendScrollDanmaku(String text) {
        if (!TextUtils.isEmpty(text)) {
            DanmakuItem item = new DanmakuItem(danmakuQueue);
            item.text = text;
            item.top = false;
            addDanmakuToItem(item);
        }
    }

    public void sendTopDanmaku(String text) {
        if (!TextUtils.isEmpty(text)) {
            DanmakuItem item = new DanmakuItem(danmakuQueue);
            item.text = text;
            item.top = true;
            addDanmakuToItem(item);
        }
    }

    @Override
    public void exitFullscreen() {
        if (this.isFullscreen()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams attributes = ((Activity) context).getWindow().getAttributes();
                attributes.layoutInDisplayCutoutMode = 1;
                ((Activity) context).getWindow().setAttributes(attributes);

                View fitsSystemWindows = findViewById(R.id.r);
                fitsSystemWindows.setFitsSystemWindows(false);
                fitsSystemWindows.setPadding(0, 0, 0, 0);
            }

            // Unboxes the tag set in enterFullscreen.
            boolean prevState = (Boolean) getTag(R.id.Y);
            if (prevState) {
                PlayerUtils.exitFullScreen(context);
            }
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            setLayoutParams(layoutParams);
            videoContainer.requestLayout();
            // Clears the a0 registration and takes back the saved id.
            PlayerUtils.getContentView(this.context).setTag(R.id.a0, null);
            setId(this.savedId);

            this.fullscreen = false;
            fullscreenButton.setVisibility(View.GONE);

            setNormalExpandButton(this);

            PlayerUtils.setOrientation(this.context, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            if (this.fullscreenListener != null) {
                this.fullscreenListener.onFullscreenChanged(false);
            }

            // Runs after fullscreen is set to false, so bullets on screen shrink back to 18sp.
            updateVisibleDanmakus();
            swapState();
        }
    }

    protected void notifyDanmakuClosed() {
        if (this.playerManager != null) {
            this.playerManager.onDanmakuClosed();
        }
    }

    @Override
    public void prepared() {
        this.danmakuView.start();
    }

    @Override
    public void danmakuShown(BaseDanmaku danmaku) {
    }

    protected void hideDanmaku() {
        if (this.danmakuView != null) {
            this.danmakuView.hide();
            this.stopDanmakuTimers();
        }
    }

    /**
     * True until the user first turns the toggle off.
     */
    protected boolean isDanmakuEnabled() {
        return context.getSharedPreferences(DANMAKU_PREF_NAME, Context.MODE_PRIVATE)
                .getBoolean(KEY_DANMAKU, true);
    }

    /**
     * Both conditions must hold: the toggle is shown (as set up by setUpLive or setUpLiveUrl) and
     * the stored preference is on.
     */
    protected boolean shouldShowDanmaku() {
        return danmakuToggle.getVisibility() == View.VISIBLE && isDanmakuEnabled();
    }

    protected void setNormalExpandButton(PPVideoView playerView) {
        playerView.shrinkButton.setImageResource(R.drawable.P2);
    }

    public void setOnFullscreenListener(FullscreenListener listener) {
        this.fullscreenListener = listener;
    }

    public interface FullscreenListener {
        void onFullscreenChanged(boolean isFullscreen);
    }

    public void setLiveListener(DanmakuVisibilityListener listener) {
        this.liveListener = listener;
    }

    /**
     * Told true when the stream starts buffering and false when the buffer is filled again.
     */
    public void setOnWaitingListener(OnWaitingListener listener) {
        this.waitingListener = listener;
    }

    public interface OnWaitingListener {
        void onWaiting(boolean waiting);
    }

    public interface DanmakuVisibilityListener {
        void onDanmakuShown();
        void onDanmakuHidden();
    }

    protected void setDanmakuDisplay(boolean display) {
        context.getSharedPreferences(DANMAKU_PREF_NAME, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(KEY_DANMAKU, display)
                .apply();
    }

    /**
     * The 100 ms timer is not added to disposables, so stopDanmakuTimers cannot cancel it; it
     * fires once.
     */
    protected void showDanmakuDelayed() {
        showDanmaku();
        final PPVideoViewLive player = this;
        Observable.timer(100, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> player.pauseIfNotStarted(aLong));
    }

    /**
     * Divides the duration by 3800: 7600 gives a factor of 2.0, and the default 2.1 corresponds to
     * 7980. The factor goes to an existing context at once; otherwise initDanmaku uses it later.
     */
    public void setDanmakuDuration(long duration) {
        this.danmakuScale = duration / 3800f;
        if (danmakuContext != null) {
            danmakuContext.setScrollSpeedFactor(this.danmakuScale);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.h;
    }

    /**
     * Live mode hides the current time, total time and seek bar and shows the view with id u;
     * other modes do the reverse.
     */
    public void setLiveLayout(boolean isLive) {
        findViewById(R.id.u).setVisibility(isLive ? View.VISIBLE : View.GONE);
        currentTimeText.setVisibility(isLive ? View.GONE : View.VISIBLE);
        totalTimeText.setVisibility(isLive ? View.GONE : View.VISIBLE);
        seekBar.setVisibility(isLive ? View.GONE : View.VISIBLE);
    }
}
