/*
 * Singleton that connects app screens to an AudioGlobalService, which plays the audio and shows
 * the floating window. Screens register weakly held listeners, store VoiceInfo playlists keyed by
 * an Activity string or a course id, and call clickAudioStart. The manager then forwards the
 * request to the running service, or starts and binds the service and passes the waiting playlist
 * through the connection so playback begins in onServiceConnected. The service reports back
 * through IServiceCallback, and the manager relays each event to the listeners. While the weak
 * service reference is empty, most forwarding methods do nothing or return null, 0, false or "".
 */
package com.galnonia.newsapp.lib.audio.global;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Rect;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.MotionEvent;

import androidx.collection.ArrayMap;

import cn.bratetia.android.util.AppContext;

import com.galnonia.newsapp.base.BaseFragment;
import com.galnonia.newsapp.bean.VoiceInfo;
import com.galnonia.newsapp.body.CardBody;
import com.galnonia.newsapp.lib.activity.ActivityTracker;
import com.galnonia.newsapp.lib.audio.global.listener.AudioGlobalActivityLifecycleCallback;
import com.galnonia.newsapp.lib.audio.global.listener.IAudioListener;
import com.galnonia.newsapp.lib.audio.global.listener.IAudioSyncListener;
import com.galnonia.newsapp.lib.audio.global.listener.IServiceCallback;
import com.galnonia.newsapp.lib.audio.global.permission.FloatWindowPermission;
import com.galnonia.newsapp.lib.audio.global.service.AudioGlobalService;
import com.galnonia.newsapp.lib.click.ClickThrottle;
import com.galnonia.newsapp.util.ui.UiUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public class AudioGlobalManager implements IServiceCallback {

    /**
     * Volatile so that the double-checked locking in instance() never hands another thread a
     * partly built object.
     */
    private static volatile AudioGlobalManager manager;
    /**
     * Registers the shared lifecycle callback instance with the application so activity events can
     * reach the audio code.
     */
    public static void init(Application application) {
        application.registerActivityLifecycleCallbacks(AudioGlobalActivityLifecycleCallback.getInstance());
    }

    public static void cacheAudioList(ArrayList<CardBody> body, CardBody nodeInfo) {
    }

    /**
     * Set once a dialog has actually hidden the window; mHideByDialogCount then counts the open
     * dialogs so the window comes back only after the last one is dismissed.
     */
    private boolean isHideByDialog;
    private int mHideByDialogCount;

    /**
     * Holds bindService's result, so unBindAudioService only unbinds after a bind request that
     * succeeded.
     */
    private boolean isConnected;
    /**
     * Set to true by clickAudioStart and cleared by shrinkGlobalAudio on touch down; the delayed
     * shrink reads it, so a tap that starts audio cancels the collapse.
     */
    private boolean mInterceptGlobalClick;

    /**
     * Weak references let registered screens be garbage-collected without unregistering; cleared
     * entries stay in the list and are skipped on dispatch. unregister sets the list to null once
     * it becomes empty.
     */
    private ArrayList<WeakReference<IAudioListener>> mAudioListeners;
    private ArrayList<WeakReference<IAudioSyncListener>> mAudioSyncListeners;
    /**
     * One map holds both kinds of key, Activity strings and course ids, each mapped to that
     * owner's playlist; it is set to null when its last entry is removed.
     */
    private ArrayMap<String, ArrayList<VoiceInfo>> mAudioArrayMap;
    /**
     * Starts as an empty reference, so get() == null means no service is connected; it is replaced
     * in onServiceConnected and cleared again in onAudioQuit.
     */
    private WeakReference<AudioGlobalService> mAudioServiceRef = new WeakReference<>(null);

    /**
     * A single connection object is reused for every bind; it also carries the playlist waiting to
     * be played.
     */
    private final AudioServiceConnection mServiceConnection = new AudioServiceConnection();

    /**
     * 音频服务是否存活
     */
    public boolean audioServiceLiving() {
        return mAudioServiceRef.get() != null;
    }

    public static ArrayList<VoiceInfo> sVoiceInfoTemp;

    private AudioGlobalManager() {

    }

    /**
     * Double-checked locking: the lock is taken only while no instance exists yet.
     */
    public static AudioGlobalManager instance() {
        if (manager == null) {
            synchronized (AudioGlobalManager.class) {
                if (manager == null) {
                    manager = new AudioGlobalManager();
                }
            }
        }
        return manager;
    }

    /**
     * 绑定音频服务
     */
    private void bindAudioService() {
        Context context = AppContext.getContext();
        Intent intent = new Intent(context, AudioGlobalService.class);
        // From Android O a background app can't start a plain service, so the foreground variant
        // is used, and the service must then call startForeground soon after.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
        // The service is both started and bound, so it keeps running past the binding until
        // unBindAudioService stops it.
        isConnected = context.bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
    }

    private void unBindAudioService() {
        if (isConnected) {
            Context context = AppContext.getContext();
            Intent intent = new Intent(context, AudioGlobalService.class);
            // Unbinding alone would leave the started service running, so stopService follows.
            context.unbindService(mServiceConnection);
            context.stopService(intent);
            isConnected = false;
        }
    }

    /**
     * 退出全局音频
     */
    public static void finishGlobalAudio() {
        instance().onAudioQuit();
    }

    /**
     * 注册全局音频监听
     */
    public void registerAudioListener(IAudioListener audioListener) {
        if (mAudioListeners == null) {
            mAudioListeners = new ArrayList<>();
        }
        // Duplicates are not checked: registering the same listener twice gives two entries and
        // two calls for each event.
        mAudioListeners.add(new WeakReference<>(audioListener));
    }

    /**
     * 取消注册全局音频监听
     */
    public void unregisterAudioListener(IAudioListener audioListener) {
        if (mAudioListeners == null) {
            return;
        }
        Iterator<WeakReference<IAudioListener>> iterator = mAudioListeners.iterator();
        while (iterator.hasNext()) {
            // A cleared reference yields null, so passing null removes the stale entries. The loop
            // runs to the end, so every entry matching the listener is removed.
            IAudioListener next = iterator.next().get();
            if (next == audioListener) {
                iterator.remove();
                if (mAudioListeners.size() == 0) {
                    mAudioListeners = null;
                }
            }
        }
    }

    /**
     * 注册同步音频监听
     */
    public void registerAudioSyncListener(IAudioSyncListener audioSyncListener) {
        if (mAudioSyncListeners == null) {
            mAudioSyncListeners = new ArrayList<>();
        }
        mAudioSyncListeners.add(new WeakReference<>(audioSyncListener));
    }

    /**
     * 取消注册同步音频监听
     */
    public void unregisterAudioSyncListener(IAudioSyncListener audioSyncListener) {
        if (mAudioSyncListeners == null) {
            return;
        }
        Iterator<WeakReference<IAudioSyncListener>> iterator = mAudioSyncListeners.iterator();
        while (iterator.hasNext()) {
            IAudioSyncListener next = iterator.next().get();
            if (next == audioSyncListener) {
                iterator.remove();
                if (mAudioSyncListeners.size() == 0) {
                    mAudioSyncListeners = null;
                }
            }
        }
    }

    /**
     * 添加数据
     */
    public void addData(Activity activity, ArrayList<VoiceInfo> infos) {
        if (mAudioArrayMap == null) {
            mAudioArrayMap = new ArrayMap<>();
        }
        // The key is the Activity's toString(), so each stored screen has its own slot, and a
        // second call for the same Activity replaces its list.
        mAudioArrayMap.put(activity.toString(), infos);
    }

    /**
     * 添加数据
     */
    public void addCourseData(String courseId, ArrayList<VoiceInfo> infos) {
        if (mAudioArrayMap == null) {
            mAudioArrayMap = new ArrayMap<>();
        }
        mAudioArrayMap.put(courseId, infos);
    }

    /**
     * 获取培训课音频列表
     */
    public ArrayList<VoiceInfo> getCourseVoiceInfos(String courseId) {
        // Returns null both when the map doesn't exist and when the course has no entry.
        if (mAudioArrayMap == null) {
            return null;
        }
        return mAudioArrayMap.get(courseId);
    }

    /**
     * 添加数据
     */
    public void addDataToService(Activity activity, ArrayList<VoiceInfo> infos) {
        // Stores the list in the same way as addData; the service is not contacted here.
        if (mAudioArrayMap == null) {
            mAudioArrayMap = new ArrayMap<>();
        }
        mAudioArrayMap.put(activity.toString(), infos);
    }

    /**
     * 移除数据
     */
    public void removeData(Activity activity) {
        if (mAudioArrayMap != null) {
            mAudioArrayMap.remove(activity.toString());
            // The empty map is dropped, and the next add creates a new one.
            if (mAudioArrayMap.size() == 0) {
                mAudioArrayMap = null;
            }
        }
    }

    /**
     * 移除课程数据
     */
    public void removeCourseData(String courseId) {
        if (mAudioArrayMap != null) {
            mAudioArrayMap.remove(courseId);
            if (mAudioArrayMap.size() == 0) {
                mAudioArrayMap = null;
            }
        }
    }

    /**
     * 点击音频播放
     * @param activity 当前点击的界面
     * @param info 当前点击的音频信息
     */
    public void clickAudioStart(Activity activity, VoiceInfo info) {
        // Without float-window permission the permission dialog is shown and nothing plays.
        if (FloatWindowPermission.checkPermission(activity)) {
            // 拦截全局点击
            mInterceptGlobalClick = true;
            // 正播放的音频与当前点击的音频是同一个音频，进入播放页面
            if (mAudioServiceRef.get() != null && TextUtils.equals(info.getContId(), getCurrentContId())) {
                // 跳转播放页面
                mAudioServiceRef.get().clickAudioStart(info.getContId());
            } else {
                startAudio(activity, info);
            }
        } else {
            UiUtils.showActivityPermissionDialog(activity);
        }
    }

    /**
     * 通过服务开始音频播放
     */
    private void startAudio(Activity activity, VoiceInfo info) {
        if (mAudioArrayMap == null) {
            mAudioArrayMap = new ArrayMap<>();
        }
        // The stored list is used only when its first item is the tapped one. Example: stored [A,
        // B, C]; tapping A queues all three items, while tapping B queues only [B].
        ArrayList<VoiceInfo> infos = mAudioArrayMap.get(activity.toString());
        if (infos == null || infos.size() == 0 || !TextUtils.equals(info.getContId(), infos.get(0).getContId())) {
            infos = new ArrayList<>();
            infos.add(info);
        }
        // With no service, the list is parked on the connection and a bind is requested;
        // onServiceConnected starts playback once the binder arrives.
        if (mAudioServiceRef.get() == null) {
            mServiceConnection.voiceInfos = infos;
            bindAudioService();
        } else {
            // 服务已经启动，直接开始播放
            mAudioServiceRef.get().startAudio(infos);
        }
    }

    public void playVoicePrev() {
        if (mAudioServiceRef.get() != null) {
            mAudioServiceRef.get().onAudioPrev();
        }
    }

    public void playVoiceNext() {
        if (mAudioServiceRef.get() != null) {
            mAudioServiceRef.get().onAudioNext(false, false);
        }
    }

    public void playBtnClick() {
        if (mAudioServiceRef.get() != null) {
            mAudioServiceRef.get().playBtnClick();
        }
    }

    /**
     * 当前音频信息
     */
    public ArrayList<VoiceInfo> getVoiceInfos() {
        // Returns null when no service is connected.
        return mAudioServiceRef.get() != null ? mAudioServiceRef.get().getVoiceInfos() : null;
    }

    /**
     * 获取当前音频位置
     */
    public int getAudioPosition() {
        return mAudioServiceRef.get() != null ? mAudioServiceRef.get().getAudioPosition() : 0;
    }

    /**
     * 播放
     */
    public void resumeAudio() {
        if (mAudioServiceRef.get() != null) {
            mAudioServiceRef.get().resumeAudio();
        }
    }

    /**
     * 暂停
     */
    public void pauseAudio() {
        if (mAudioServiceRef.get() != null) {
            mAudioServiceRef.get().pauseAudio();
        }
    }

    public boolean hideAudioWindow() {
        // Returns true only when a service exists and reports that the window was hidden.
        return mAudioServiceRef.get() != null && mAudioServiceRef.get().hideAudioWindow();
    }

    public void resumeAudioWindow() {
        // Does nothing while the app is in the background, so the dialog flag and counter keep
        // their values and the window stays hidden.
        if (mAudioServiceRef.get() != null && !ActivityTracker.isBackground()) {
            mAudioServiceRef.get().resumeAudioWindow();
            // The window is visible again, so the dialog tracking starts over.
            isHideByDialog = false;
            mHideByDialogCount = 0;
        }
    }

    /**
     * dialog显示时调用
     */
    public void onDialogShow() {
        // 当前dialog show调用时，音频窗口隐藏mHideByDialogCount+1
        isHideByDialog |= hideAudioWindow();
        if (isHideByDialog) {
            mHideByDialogCount++;
        }
    }

    /**
     * dialog隐藏时调用
     */
    public void onDialogDismiss() {
        // 当前dialog dismiss时，若hideAudioWindow生效时，当前mHideByDialogCount-1为0时显示窗口
        if (isHideByDialog) {
            if (--mHideByDialogCount == 0) {
                resumeAudioWindow();
            }
        }
    }

    public boolean isPlaying(String contId) {
        return mAudioServiceRef.get() != null && mAudioServiceRef.get().isPlaying(contId);
    }

    public boolean isLoading(String contId) {
        return mAudioServiceRef.get() != null && mAudioServiceRef.get().isLoading(contId);
    }

    public boolean isStart(String contId) {
        return mAudioServiceRef.get() != null && mAudioServiceRef.get().isStart(contId);
    }

    public boolean isPause(String contId) {
        return mAudioServiceRef.get() != null && mAudioServiceRef.get().isPause(contId);
    }

    /**
     * 当前音频的elementId
     */
    public String getCurrentContId() {
        // Returns "" when no service exists, so isCurCont("") is then true, while isCurCont(null)
        // is false.
        return mAudioServiceRef.get() != null ? mAudioServiceRef.get().getCurrentContId() : "";
    }

    /**
     * 是否当前音频
     */
    public boolean isCurCont(String contId) {
        return TextUtils.equals(contId, getCurrentContId());
    }

    /**
     * 界面触碰事件
     */
    public static void dispatchTouchEvent(MotionEvent event, Activity activity) {
        // Only ACTION_DOWN triggers a shrink attempt, so each gesture tries at most once.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            instance().shrinkGlobalAudio(activity, event.getRawY());
        }
    }

    /**
     * 收起全局音频窗口
     */
    private void shrinkGlobalAudio(final Activity activity, final float rawY) {
        final AudioGlobalService service = mAudioServiceRef.get();
        // Acts only when the window is expanded and ClickThrottle lets the touch through, so rapid
        // repeat taps don't schedule extra collapses.
        if (service != null && service.isExpand() && !ClickThrottle.isFastClick(activity)) {
            // 不拦截全局点击
            mInterceptGlobalClick = false;
            // The collapse is scheduled through the service. Clearing the flag first lets a
            // clickAudioStart within the delay set it back and cancel the collapse.
            service.delay(() -> {
                // 当前全局点击未被拦截时，收起全局音频窗口
                if (!mInterceptGlobalClick) {
                    service.animatorShrink();
                }
            }, needDelayShrink(activity, rawY) ? 150 : 0);
        }
    }

    /**
     * Only the vertical band of each listener's rect is compared, so any x position counts.
     * Example: rect top 400, bottom 520; rawY 450 returns true and rawY 600 returns false.
     */
    private boolean needDelayShrink(Activity activity, float rawY) {
        // 当前activity不属于音频列表时收起时不作延时
        if (!getAudioActivity().contains(activity)) {
            return false;
        }
        // 当前activity中需要特殊处理的音频窗口，收起时需要做延时，等待恢复音频窗口回调
        if (mAudioListeners != null) {
            for (WeakReference<IAudioListener> reference : mAudioListeners) {
                IAudioListener audioListener = reference.get();
                if (audioListener != null) {
                    Rect rect = audioListener.getAudioPosition();
                    if (rawY >= rect.top && rawY <= rect.bottom) {
                        return true;
                    }
                }
            }
        }
        if (mAudioSyncListeners != null) {
            for (WeakReference<IAudioSyncListener> reference : mAudioSyncListeners) {
                IAudioSyncListener audioSyncListener = reference.get();
                if (audioSyncListener != null) {
                    Rect rect = audioSyncListener.getAudioPosition();
                    if (rawY >= rect.top && rawY <= rect.bottom) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 获取音频数据列表中的activity
     */
    private ArrayList<Activity> getAudioActivity() {
        // Only IAudioListeners that are BaseFragments contribute an Activity, while every live
        // sync listener does. getActivity() may give null for a detached fragment, so the list can
        // contain nulls, and contains() compares with equals.
        ArrayList<Activity> activities = new ArrayList<>();
        if (mAudioListeners != null) {
            for (WeakReference<IAudioListener> reference : mAudioListeners) {
                IAudioListener next = reference.get();
                if (next != null && next instanceof BaseFragment) {
                    Activity activity = ((BaseFragment) next).getActivity();
                    activities.add(activity);
                }
            }
        }
        if (mAudioSyncListeners != null) {
            for (WeakReference<IAudioSyncListener> reference : mAudioSyncListeners) {
                IAudioSyncListener next = reference.get();
                if (next != null) {
                    Activity activity = next.getActivity();
                    activities.add(activity);
                }
            }
        }
        return activities;
    }

    /**
     * 获取activity
     * @param contId --- elementId
     * @return --- 相同elementId的activity
     */
    public ArrayList<Activity> getTargetActivity(String contId) {
        // Same collection as getAudioActivity, but only listeners whose getContId matches contId
        // are included; an empty list means no screen shows that item.
        ArrayList<Activity> activities = new ArrayList<>();
        if (mAudioListeners != null) {
            for (WeakReference<IAudioListener> reference : mAudioListeners) {
                IAudioListener next = reference.get();
                if (next != null && TextUtils.equals(contId, next.getContId()) && next instanceof BaseFragment) {
                    Activity activity = ((BaseFragment) next).getActivity();
                    activities.add(activity);
                }
            }
        }
        if (mAudioSyncListeners != null) {
            for (WeakReference<IAudioSyncListener> reference : mAudioSyncListeners) {
                IAudioSyncListener next = reference.get();
                if (next != null && TextUtils.equals(contId, next.getContId())) {
                    Activity activity = next.getActivity();
                    activities.add(activity);
                }
            }
        }
        return activities;
    }

    /**
     * 顺延点击事件
     */
    public void startClick() {
        if (mAudioServiceRef.get() != null) {
            mAudioServiceRef.get().startClick();
        }
    }

    /**
     * 进度拖动
     */
    public void seekTo(VoiceInfo voiceInfo, int curTime) {
        if (mAudioServiceRef.get() != null) {
            mAudioServiceRef.get().seekTo(voiceInfo, curTime);
        }
    }

    /**
     * 判断导购音频列表是否有上一个
     */
    public boolean haveCoursePrev() {
        return mAudioServiceRef.get() != null && mAudioServiceRef.get().haveCoursePrev();
    }

    /**
     * 判断导购音频列表是否有下一个
     */
    public boolean haveCourseNext() {
        return mAudioServiceRef.get() != null && mAudioServiceRef.get().haveCourseNext();
    }

    @Override
    public void onAudioStateChange(VoiceInfo info, boolean state) {
        // State changes go to both listener lists; the other callbacks reach only the sync
        // listeners.
        if (mAudioListeners != null) {
            for (WeakReference<IAudioListener> reference : mAudioListeners) {
                IAudioListener next = reference.get();
                if (next != null) {
                    next.onAudioStateChange(info, state);
                }
            }
        }
        if (mAudioSyncListeners != null) {
            for (WeakReference<IAudioSyncListener> reference : mAudioSyncListeners) {
                IAudioSyncListener next = reference.get();
                if (next != null) {
                    next.onAudioStateChange(info, state);
                }
            }
        }
    }

    @Override
    public void onAudioPrepareChange(VoiceInfo voiceInfo, boolean prepared) {
        if (mAudioSyncListeners != null) {
            for (WeakReference<IAudioSyncListener> reference : mAudioSyncListeners) {
                IAudioSyncListener next = reference.get();
                if (next != null) {
                    next.onAudioPrepareChange(voiceInfo, prepared);
                }
            }
        }
    }

    @Override
    public void onAudioProgressChange(VoiceInfo voiceInfo, int curTime) {
        if (mAudioSyncListeners != null) {
            for (WeakReference<IAudioSyncListener> reference : mAudioSyncListeners) {
                IAudioSyncListener next = reference.get();
                if (next != null) {
                    next.onAudioProgressChange(voiceInfo, curTime);
                }
            }
        }
    }

    @Override
    public void onAudioChange(VoiceInfo voiceInfo) {
        if (mAudioSyncListeners != null) {
            for (WeakReference<IAudioSyncListener> reference : mAudioSyncListeners) {
                IAudioSyncListener next = reference.get();
                if (next != null) {
                    next.onAudioChange(voiceInfo);
                }
            }
        }
    }

    @Override
    public void onAudioQuit() {
        // Unbinds and stops the service, then clears the reference so the forwarding methods
        // become no-ops, and finally tells listeners with a null info and false that nothing is
        // playing.
        unBindAudioService();
        mAudioServiceRef = new WeakReference<>(null);
        onAudioStateChange(null, false);
    }

    @Override
    public void onAudioBufferingChange(VoiceInfo info, boolean buffering) {
        if (mAudioSyncListeners != null) {
            for (WeakReference<IAudioSyncListener> reference : mAudioSyncListeners) {
                IAudioSyncListener next = reference.get();
                if (next != null) {
                    next.onAudioBufferingChange(info, buffering);
                }
            }
        }
    }

    /**
     * activity恢复时通知音频服务
     */
    public void onActivityResumed(Activity activity) {
        // Forwarded only while a service is connected; otherwise the resume is ignored.
        if (mAudioServiceRef.get() != null) {
            mAudioServiceRef.get().onActivityResumed(activity);
        }
    }

    /**
     * Non-static inner class, so it can replace the manager's service reference when the binder
     * arrives.
     */
    class AudioServiceConnection implements ServiceConnection {

        /**
         * The playlist set by startAudio before binding; it is consumed by the next connection.
         */
        ArrayList<VoiceInfo> voiceInfos;

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast expects AudioGlobalService's local binder, which means the service runs in
            // this process.
            AudioGlobalService.AudioBinder binder = (AudioGlobalService.AudioBinder) service;
            mAudioServiceRef = new WeakReference<>(binder.getService());
            // The manager registers as the callback before playback starts, so the first events
            // already reach the listeners.
            mAudioServiceRef.get().setAudioListener(AudioGlobalManager.this);
            if (voiceInfos != null) {
                mAudioServiceRef.get().startAudio(voiceInfos);
            }
            // Cleared after use, so a later reconnect doesn't replay an old playlist.
            voiceInfos = null;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }
}
