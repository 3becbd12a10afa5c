/*
 * Runs an Android Service that hosts a floating AudioGlobalView in an overlay window and plays a
 * playlist through it. Clients bind through AudioBinder, hand over a list with startAudio, then
 * query or drive playback by content id; mVoiceInfos and the index mPosition are the shared state
 * behind those calls. preparePlay plays an item at once when its src is known, otherwise it shows
 * a preparing view and asks the presenter, which answers through play or fakeAudioViewOnNormal.
 * View events come in through IAudioCallback and are forwarded, with the current item, to the
 * registered IServiceCallback.
 */
package com.galnonia.newsapp.lib.audio.global.service;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Nullable;

import cn.bratetia.android.logger.Logger;
import cn.bratetia.android.util.NetworkUtil;
import cn.bratetia.android.util.PreferenceStore;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.bean.VoiceInfo;
import com.galnonia.newsapp.common.PageJumper;
import com.galnonia.newsapp.lib.activity.ActivityTracker;
import com.galnonia.newsapp.lib.audio.global.AudioGlobalManager;
import com.galnonia.newsapp.lib.audio.global.listener.AudioGlobalActivityLifecycleCallback;
import com.galnonia.newsapp.lib.audio.global.listener.IAudioCallback;
import com.galnonia.newsapp.lib.audio.global.listener.IServiceCallback;
import com.galnonia.newsapp.lib.audio.global.view.AudioGlobalView;
import com.galnonia.newsapp.lib.audio.receiver.HeadsetButtonReceiver;

import com.bratetia.player.audio.AudioNotificationManager;

import app.cache.RxCacheHelper;

import display.DisplayUtils;

import java.util.ArrayList;

public class AudioGlobalService extends Service implements AudioGlobalContract.Service, IAudioCallback {
    /**
     * Used by startNextTip as the source of a placeholder item that borrows the current item's
     * title and image.
     */
    public final static String AUDIO_NEXT_TIP = "asset:///media/next_tip.mp3";

    /**
     * Also serves as the full-width duration that onAudioStick scales down for shorter distances.
     */
    private static final int DURATION_DEFAULT = 300;// 默认的动画执行时间
    /**
     * Preference key for the window's vertical offset, written at the end of each onAudioStick and
     * read when the window is created.
     */
    private static final String KEY_POSITION_Y = "key_audio_position_y";

    private final AudioBinder mBinder = new AudioBinder();
    /**
     * The active playlist; its hashCode string identifies presenter replies, and getVoiceInfos
     * hands out this same list object.
     */
    private final ArrayList<VoiceInfo> mVoiceInfos = new ArrayList<>();
    private final HeadsetButtonReceiver bluetoothReceiver = new HeadsetButtonReceiver();

    private AudioGlobalContract.Presenter mPresenter;
    private IServiceCallback mServiceCallback;
    private AudioGlobalView mAudioView;
    private WindowManager mWindowManager;
    private WindowManager.LayoutParams mWindowLayoutParams;
    /**
     * Index of the current item; readers check mVoiceInfos.size() > mPosition first, so an empty
     * or shorter list yields no current item.
     */
    private int mPosition = 0;
    /**
     * mIsAlive is true from onCreate until the end of onDestroy; isAppeared becomes true when the
     * appear animation ends and lets startAudio skip its startup delay.
     */
    private boolean mIsAlive, isAppeared;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        mIsAlive = true;
        // The presenter must exist before anything can trigger prepare, which forwards to it.
        mPresenter = new AudioGlobalPresent(this);

        addAudioWindow();

        bluetoothReceiver.register(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Promotes the service to the foreground with notification id 2; START_NOT_STICKY tells
        // the system not to recreate it after killing the process.
        startForeground(2, AudioNotificationManager.getInstance().getNotification(getApplicationContext()));
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Removal of the window is only started here: the view leaves the window manager when the
        // disappear animation ends, after mIsAlive is already false.
        bluetoothReceiver.unregister(this);

        removeAudioWindow();
        mPresenter.unSubscribe();

        mIsAlive = false;

        AudioNotificationManager.getInstance().release(mAudioView);
        // The notification is refreshed 100 ms after release rather than immediately.
        RxCacheHelper.postMillis(100L, () -> AudioNotificationManager.getInstance().updateNotification());
    }

    private void addAudioWindow() {
        Logger.e("addAudioWindow");
        // Inflated without a parent because the window manager, not a view hierarchy, hosts it.
        mAudioView = (AudioGlobalView) LayoutInflater.from(getApplicationContext()).inflate(R.layout.L8, null);

        mAudioView.setAudioListener(this);
        mAudioView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself so the appear animation runs once, after the first
                // layout, when the content child has a real width to slide from.
                mAudioView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                animatorAppear();
            }
        });

        mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        mWindowLayoutParams = new WindowManager.LayoutParams();
        // TYPE_APPLICATION_OVERLAY is the overlay type required from API 26; older releases use
        // TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mWindowLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            mWindowLayoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        mWindowLayoutParams.format = PixelFormat.RGBA_8888;
        // Not focusable, so key input keeps going to the window underneath.
        mWindowLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // With bottom-start gravity, x is the offset from the left edge and y the offset from the
        // bottom.
        mWindowLayoutParams.gravity = Gravity.BOTTOM | Gravity.START;
        mWindowLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindowLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindowLayoutParams.x = 0;
        // Restores the last saved offset, defaulting to 56 dp converted to pixels.
        mWindowLayoutParams.y = PreferenceStore.getInstance().getInt(KEY_POSITION_Y, DisplayUtils.dp2px(56.0f, getApplicationContext()));

        mWindowManager.addView(mAudioView, mWindowLayoutParams);
    }

    private void removeAudioWindow() {
        Logger.e("removeAudioWindow");
        animatorDisappear(() -> {
            mWindowManager.removeView(mAudioView);
        });
    }

    public boolean hideAudioWindow() {
        Logger.e("hideAudioWindow");
        // True when the view was VISIBLE or GONE; only then is it made invisible, so the result
        // tells the caller whether this call hid anything.
        boolean visibility = mAudioView.getVisibility() != View.INVISIBLE;

        if (visibility) {
            mAudioView.setVisibility(View.INVISIBLE);
        }

        return visibility;
    }

    public void resumeAudioWindow() {
        Logger.e("resumeAudioWindow");
        // The lifecycle callback is told only when visibility really changes.
        if (mAudioView.getVisibility() != View.VISIBLE) {
            mAudioView.setVisibility(View.VISIBLE);

            AudioGlobalActivityLifecycleCallback.getInstance().audioGlobalShow();
        }
    }

    public void startAudio(ArrayList<VoiceInfo> voiceInfos) {
        if (voiceInfos == null)
            return;

        // The list is reset to its first item and the caller's elements are copied into
        // mVoiceInfos, so changes to the caller's list itself do not affect playback.
        mPosition = 0;
        mVoiceInfos.clear();
        mVoiceInfos.addAll(voiceInfos);

        Runnable runnable = () -> {
            preparePlay(mVoiceInfos, mVoiceInfos.get(mPosition));
        };

        // Once the window has finished appearing, the view expands and plays at once; before that,
        // playback is posted 300 ms later on the view.
        if (isAppeared) {
            animatorExpand();
            runnable.run();
        } else {
            delay(runnable, 300);
        }

        // The next button depends on the size of the list passed in, for example enabled for two
        // or more items.
        mAudioView.setNextState(voiceInfos.size() > 1);
    }

    /**
     * A known src plays directly; an empty one needs the presenter to fetch sources first.
     */
    private void preparePlay(ArrayList<VoiceInfo> voiceInfos, VoiceInfo voiceInfo) {
        if (!TextUtils.isEmpty(voiceInfo.getSrc())) {
            play(voiceInfo);
        } else {
            prepare(voiceInfos, voiceInfo);
        }
    }

    public String getCurrentContId() {
        // Returns an empty string when no item sits at mPosition, so the id comparisons below then
        // match only an empty id.
        if (mVoiceInfos.size() > mPosition) {
            return mVoiceInfos.get(mPosition).getContId();
        }

        return "";
    }

    public void clickAudioStart(String contId) {
        // Acts only when the id belongs to the current item; other ids are ignored.
        if (TextUtils.equals(contId, getCurrentContId())) {
            animatorExpand();
            mAudioView.clickStart();
        }
    }

    public void seekTo(VoiceInfo voiceInfo, int percent) {
        if (TextUtils.equals(voiceInfo.getContId(), getCurrentContId())) {
            mAudioView.seekTo(percent);
        }
    }

    public boolean isStart(String contId) {
        return mAudioView.isStart() && TextUtils.equals(contId, getCurrentContId());
    }

    private void prepare(ArrayList<VoiceInfo> voiceInfos, VoiceInfo voiceInfo) {
        // The item is shown as preparing before the request is sent; the presenter later calls
        // play or fakeAudioViewOnNormal.
        mAudioView.setUp(voiceInfo);
        mAudioView.fakeOnPrepare();

        requestVoices(voiceInfos, voiceInfo);
    }

    private void startNextTip() {
        Logger.e("startNextTip");
        // mPosition is not changed: the tip plays in place of the current item using the asset
        // source.
        VoiceInfo last = mVoiceInfos.get(mPosition);
        VoiceInfo voiceInfo = new VoiceInfo();

        voiceInfo.setSrc(AUDIO_NEXT_TIP).setTitle(last.getTitle()).setImgSrc(last.getImgSrc());
        mAudioView.setUp(voiceInfo);
        mAudioView.start();
    }

    @Override
    public void onAudioStateChange(boolean isPlaying) {
        // Forwarded only when a listener is set and an item exists at mPosition; the same guard
        // applies to the other forwarding callbacks.
        if (mServiceCallback != null && mVoiceInfos.size() > mPosition) {
            mServiceCallback.onAudioStateChange(mVoiceInfos.get(mPosition), isPlaying);
        }
    }

    @Override
    public void onAudioProgressChange(int progress) {
        if (mServiceCallback != null && mVoiceInfos.size() > mPosition) {
            mServiceCallback.onAudioProgressChange(mVoiceInfos.get(mPosition), progress);
        }
    }

    @Override
    public void onAudioBufferingChange(boolean isBuffering) {
        if (mServiceCallback != null && mVoiceInfos.size() > mPosition) {
            mServiceCallback.onAudioBufferingChange(mVoiceInfos.get(mPosition), isBuffering);
        }
    }

    @Override
    public void onAudioChange(VoiceInfo voiceInfo) {
        if (mServiceCallback != null) {
            mServiceCallback.onAudioChange(voiceInfo);
        }
    }

    @Override
    public void onAudioClickNullData(boolean isPause) {
        // While paused the view is simply reset; otherwise the current item goes through
        // preparePlay again, playing or fetching its source.
        if (isPause) {
            mAudioView.fakeOnNormal();
        } else if (mVoiceInfos.size() > mPosition) {
            preparePlay(mVoiceInfos, mVoiceInfos.get(mPosition));
        }
    }

    @Override
    public boolean onAudioPrepareError() {
        // Skips ahead only when there is a next item, the current one is not the first and the
        // network is up; returning true reports the error as handled. At position 0 this returns
        // false even with more items.
        if (haveNext() && mPosition != 0 && NetworkUtil.isNetworkConnected()) {
            playNext();
            return true;
        }

        return false;
    }

    @Override
    public void onAudioPrepareChange(boolean isPrepare) {
        if (mServiceCallback != null && mVoiceInfos.size() > mPosition) {
            mServiceCallback.onAudioPrepareChange(mVoiceInfos.get(mPosition), isPrepare);
        }
    }

    @Override
    public void onAudioPause() {

    }

    @Override
    public void onAudioMove(int xMove, int yMove) {
        // Drag deltas accumulate into the window offsets and the layout is applied at once; the
        // view is marked as dragged whenever it sits right of the left edge.
        mWindowLayoutParams.x += xMove;
        mWindowLayoutParams.y += yMove;

        mWindowManager.updateViewLayout(mAudioView, mWindowLayoutParams);

        mAudioView.changeDragState(mWindowLayoutParams.x > 0);
    }

    @Override
    public void onAudioStick() {
        // Any horizontal offset is animated back to the left edge; at zero only the drag state is
        // cleared.
        if (mWindowLayoutParams.x != 0) {
            ValueAnimator animator = ValueAnimator.ofInt(mWindowLayoutParams.x, 0);

            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Each frame writes the animated x and reapplies the layout.
                    mWindowLayoutParams.x = (int) animator.getAnimatedValue();
                    mWindowManager.updateViewLayout(mAudioView, mWindowLayoutParams);
                }
            });

            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mAudioView.changeDragState(false);
                }
            });

            // The duration scales with distance over the screen width minus 69 dp: on a 1080 px
            // screen at density 3, the span is 873 px and x = 436 gives 436 / 873 × 300 ≈ 149 ms.
            // A zero or negative result falls back to 300 ms.
            float duration = mWindowLayoutParams.x * 1.0f / (DisplayUtils.getScreenWidth(getApplicationContext()) - DisplayUtils.dp2px(69.0f, getApplicationContext())) * DURATION_DEFAULT;
            animator.setDuration(duration > 0 ? (int) duration : DURATION_DEFAULT).setInterpolator(new DecelerateInterpolator());
            animator.start();
        } else {
            mAudioView.changeDragState(false);
        }

        // 存储位置信息
        PreferenceStore.getInstance().putInt(KEY_POSITION_Y, mWindowLayoutParams.y);
    }

    @Override
    public void onAudioQuit() {
        if (mServiceCallback != null) {
            mServiceCallback.onAudioQuit();
        }
    }

    @Override
    public void onAudioPrev() {
        if (havePrev()) {

        }
    }

    @Override
    public void onAudioNext(boolean auto, boolean isFromNotification) {
        // At the last item this does nothing.
        if (!haveNext())
            return;

        playNext();
    }

    private void playNext() {
        Logger.e("playNext");
        // The index is incremented before it is read, so callers must check haveNext first; the
        // next button is then updated for the new position.
        preparePlay(mVoiceInfos, mVoiceInfos.get(++mPosition));
        mAudioView.setNextState(haveNext());
    }

    public boolean haveCourseNext() {
        return haveNext();
    }

    public boolean haveCoursePrev() {
        return havePrev();
    }

    @Override
    public boolean haveNext() {
        // For three items, position 1 gives true and position 2 gives false.
        return mVoiceInfos.size() > mPosition + 1;
    }

    @Override
    public boolean havePrev() {
        // True only for a position after the first that still lies inside a list of at least two
        // items.
        return mVoiceInfos.size() > 1 && mPosition > 0 && mVoiceInfos.size() > mPosition;
    }

    @Override
    public void onCoverClick(boolean expand) {
        // 跳转至详情页面，详情页面已在前台时不跳转
        if (expand) {
            // A null target list counts as no match, so navigation proceeds.
            if (mVoiceInfos.size() > mPosition) {
                VoiceInfo voiceInfo = mVoiceInfos.get(mPosition);

                ArrayList<Activity> targetActivities = AudioGlobalManager.instance().getTargetActivity(voiceInfo.getContId());
                if (targetActivities != null) {
                    for (Activity activity : targetActivities) {
                        if (activity == ActivityTracker.getCurrentActivity()) {
                            return;
                        }
                    }
                }

                PageJumper.jumpByCard(voiceInfo.getCardBody(), null);
            }
        }
    }

    public int getAudioPosition() {
        return mPosition;
    }

    /**
     * 音频列表
     */
    public ArrayList<VoiceInfo> getVoiceInfos() {
        return mVoiceInfos;
    }

    @Override
    public void pauseAudio() {
        mAudioView.pauseAudio();
    }

    public boolean isPause(String contId) {
        return mAudioView.isPause() && TextUtils.equals(contId, getCurrentContId());
    }

    @Override
    public void resumeAudio() {
        mAudioView.resumeAudio();
    }

    public boolean isLoading(String contId) {
        return mAudioView.isLoading() && TextUtils.equals(contId, getCurrentContId());
    }

    public boolean isExpand() {
        return mAudioView.isExpand();
    }

    public boolean isPlaying(String contId) {
        return mAudioView.isPlaying() && TextUtils.equals(contId, getCurrentContId());
    }

    @Override
    public void playBtnClick() {
        mAudioView.playBtnClick();
    }

    public void startClick() {
        mAudioView.onStartClick();
    }

    public void delay(Runnable action, int delayMillis) {
        // Posted on the view, so the action runs on the UI thread after the delay.
        mAudioView.postDelayed(action, delayMillis);
    }

    public void animatorExpand() {
        mAudioView.animatorExpand();
    }

    public void animatorShrink() {
        mAudioView.animatorShrink();
    }

    @Override
    public void fakeAudioViewOnNormal() {
        mAudioView.fakeOnNormal();
    }

    private void requestVoices(ArrayList<VoiceInfo> voiceInfos, VoiceInfo voiceInfo) {
        mPresenter.requestVoices(voiceInfos, voiceInfo);
    }

    @Override
    public boolean isCurPlay(String listHash) {
        // A presenter reply is current only if its hash string equals that of the current
        // playlist.
        return TextUtils.equals(listHash, String.valueOf(mVoiceInfos.hashCode()));
    }

    @Override
    public void play(VoiceInfo voiceInfo) {
        // Shared by preparePlay and the presenter: sets the view to the item, then starts it.
        mAudioView.setUp(voiceInfo);
        mAudioView.start();
    }

    @Override
    public boolean viewAdded() {
        return mIsAlive;
    }

    public void onActivityResumed(Activity activity) {
        mAudioView.onActivityResumed(activity);
    }

    public void setAudioListener(IServiceCallback serviceCallback) {
        mServiceCallback = serviceCallback;
    }

    private void animatorAppear() {
        // Slides the content child in from one width to the left; isAppeared is set only when the
        // animation ends.
        View contentView = mAudioView.getChildAt(1);
        ObjectAnimator animator = ObjectAnimator.ofFloat(contentView, "translationX", -contentView.getWidth(), 0);

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                isAppeared = true;
            }
        });
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(DURATION_DEFAULT);
        animator.start();
    }

    private void animatorDisappear(Runnable endRunnable) {
        // The reverse slide; endRunnable runs only after the animation ends.
        View contentView = mAudioView.getChildAt(1);
        ObjectAnimator animator = ObjectAnimator.ofFloat(contentView, "translationX", 0, -contentView.getWidth());

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                endRunnable.run();
            }
        });
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(DURATION_DEFAULT);
        animator.start();
    }

    /**
     * Returned by onBind so a bound client can call getService and use this instance directly.
     */
    public class AudioBinder extends Binder {

        public AudioGlobalService getService() {
            return AudioGlobalService.this;
        }
    }
}
