/*
 * Tracks activity lifecycles to hide and re-show the floating audio window managed by
 * AudioGlobalManager. Each created BaseActivity or CompatActivity gets keyboard and
 * video-fullscreen observers, receives any pending VoiceInfo, and has its touches routed to the
 * manager; on destroy the observers and touch hook are removed. When the app goes to the
 * background the window is hidden and a flag records it. The next resume of the top activity,
 * unless it is SplashActivity, re-shows the window and resets the flags. The one shared instance
 * comes from getInstance.
 */
package com.galnonia.newsapp.lib.audio.global.listener;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import cn.bratetia.android.activity.CompatActivity;

import com.galnonia.newsapp.App;
import com.galnonia.newsapp.base.BaseActivity;
import com.galnonia.newsapp.lib.audio.global.AudioGlobalManager;
import com.galnonia.newsapp.ui.splash.welcome.SplashActivity;

import java.util.LinkedList;
import java.util.List;

/**
 * 拦截Activity状态
 */
public class AudioGlobalActivityLifecycleCallback implements Application.ActivityLifecycleCallbacks {
    private static final boolean DEBUG = false;
    private static final AudioGlobalActivityLifecycleCallback sActivityLifecycleCallback = new AudioGlobalActivityLifecycleCallback();
    /**
     * Holds at most one activity: a resumed activity is added only when the list is empty, and it
     * is removed when it pauses.
     */
    private static final List<Activity> sActivityResumedList = new LinkedList();
    //键盘观察者
    private final KeyboardVisibilityObserver mKeyboardObserver = new KeyboardVisibilityObserver();
    //视频全屏观察者
    private final VideoFullscreenObserver mVideoFullscreenObserver = new VideoFullscreenObserver();
    //未显示导致隐藏
    private boolean isHideByNotShow;
    //到后台隐藏
    private boolean isHideByBackground;

    private AudioGlobalActivityLifecycleCallback() {

    }

    /**
     * Clears both hide reasons, so a later resume will not show the window again until it has been
     * hidden once more.
     */
    public void audioGlobalShow() {
        isHideByNotShow = false;
        isHideByBackground = false;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        if (isThePaperActivity(activity)) {
            mKeyboardObserver.onActivityCreated(activity);
            mVideoFullscreenObserver.onActivityCreated(activity);
            if (AudioGlobalManager.sVoiceInfoTemp != null) {//将页面缓存数据添加后清空
                AudioGlobalManager.instance().addData(activity, AudioGlobalManager.sVoiceInfoTemp);
                AudioGlobalManager.sVoiceInfoTemp = null;
            }
            // Forwards every touch that a CompatActivity dispatches, together with that activity,
            // to AudioGlobalManager.dispatchTouchEvent.
            if (activity instanceof CompatActivity) {
                ((CompatActivity) activity).setOnDispatchTouchListener((view, event) -> {
                    AudioGlobalManager.dispatchTouchEvent(event, activity);
                    return false;
                });
            }
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (isThePaperActivity(activity)) {
            mKeyboardObserver.onActivityDestroyed(activity);
            mVideoFullscreenObserver.onActivityDestroyed(activity);
            if (activity instanceof CompatActivity) {
                ((CompatActivity) activity).setOnDispatchTouchListener(null);
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (sActivityResumedList.isEmpty()) {
            sActivityResumedList.add(activity);
        }
        // An activity resumed while another one is still in the list is not top, so it cannot show
        // the window again.
        if (!isTopActivity(activity)) {
            return;
        }
        boolean shouldInject = isThePaperActivity(activity) && !(activity instanceof SplashActivity);
        if (shouldInject && (isHideByNotShow || isHideByBackground)) {
            audioGlobalShow();
            AudioGlobalManager.instance().resumeAudioWindow();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Runs for every stopped activity, not only BaseActivity or CompatActivity ones. The flag
        // keeps hideAudioWindow's result, so a window that was not hidden here is not brought back
        // on the next resume.
        if (App.isInBackground()) {
            isHideByBackground = AudioGlobalManager.instance().hideAudioWindow();
        }
    }

    public static AudioGlobalActivityLifecycleCallback getInstance() {
        return sActivityLifecycleCallback;
    }

    private Activity getTopActivity() {
        return sActivityResumedList.isEmpty() ? null : sActivityResumedList.get(sActivityResumedList.size() - 1);
    }

    private boolean isThePaperActivity(Activity nextActivity) {
        return nextActivity instanceof BaseActivity || nextActivity instanceof CompatActivity;
    }

    private boolean isTopActivity(Activity nextActivity) {
        return nextActivity.equals(getTopActivity());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        sActivityResumedList.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }
}
