/*
 * Hides the floating audio window while the global player view is a PPVideoView in fullscreen, and
 * resumes it when fullscreen ends. Each tracked activity's decor view gets a global layout
 * listener that checks the player on every layout. The listener calls AudioGlobalManager only when
 * the result differs from the shared mIsFullscreen flag. Listeners are stored by activity class
 * name and removed on destroy.
 */
package com.galnonia.newsapp.lib.audio.global.listener;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

import com.galnonia.newsapp.lib.audio.global.AudioGlobalManager;
import com.bratetia.player.IPlayerView;
import com.bratetia.player.util.PlayerUtils;
import com.bratetia.player.video.PPVideoView;

import java.util.HashMap;
import java.util.Map;

/**
 * 目前只针对Video播放器类型监听对应的全屏状态
 */
class VideoFullscreenObserver {
    //视频播放器是否全屏
    private boolean mIsFullscreen = false;
    //各Activity的全局布局监听
    private final Map<String, ViewTreeObserver.OnGlobalLayoutListener> mLayoutListenerMap = new HashMap<>();

    //判断全局播放器是否全屏
    private boolean isVideoFullscreen() {
        IPlayerView playerView = PlayerUtils.getPlayerView();
        // Any other player type, or no player view at all, counts as not fullscreen.
        if (playerView instanceof PPVideoView) {
            return ((PPVideoView) playerView).isFullscreen();
        }
        return false;
    }

    void onActivityCreated(final Activity activity) {
        try {
            View activityRoot = getActivityRoot(activity);
            ViewTreeObserver.OnGlobalLayoutListener listener = () -> {
                boolean isOpen = isVideoFullscreen();
                // Layout passes happen often, so hide or resume is called only when the state
                // changes, not on every pass.
                if (isOpen == mIsFullscreen) {
                    return;
                }
                mIsFullscreen = isOpen;
                if (isOpen) {
                    AudioGlobalManager.instance().hideAudioWindow();
                } else {
                    AudioGlobalManager.instance().resumeAudioWindow();
                }
            };
            activityRoot.getViewTreeObserver().addOnGlobalLayoutListener(listener);
            mLayoutListenerMap.put(activity.getClass().getName(), listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void onActivityDestroyed(Activity activity) {
        try {
            ViewTreeObserver.OnGlobalLayoutListener listener = mLayoutListenerMap.get(activity.getClass().getName());
            if (listener != null) {
                // Leaving while in fullscreen would otherwise keep the window hidden, so it is
                // resumed before the listener is detached.
                if (mIsFullscreen) {
                    AudioGlobalManager.instance().resumeAudioWindow();
                }
                getActivityRoot(activity).getViewTreeObserver().removeOnGlobalLayoutListener(listener);
                mLayoutListenerMap.remove(activity.getClass().getName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private View getActivityRoot(Activity activity) {
        return activity.getWindow().getDecorView();
    }

}
