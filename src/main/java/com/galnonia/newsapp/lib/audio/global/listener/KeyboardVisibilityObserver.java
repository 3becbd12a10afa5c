/*
 * Detects the soft keyboard opening or closing in each tracked activity. It hides the floating
 * audio window while the keyboard is open and resumes it when the keyboard closes. A global layout
 * listener on the decor view compares the root view height with the visible frame on every layout,
 * and it calls AudioGlobalManager only when the shared mIsOpen state changes. Listeners are stored
 * by activity class name so onActivityDestroyed can detach them.
 */
package com.galnonia.newsapp.lib.audio.global.listener;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.galnonia.newsapp.lib.audio.global.AudioGlobalManager;

import java.util.HashMap;
import java.util.Map;

import display.DisplayUtils;

/**
 * 用于 Activity 的全局监听，可以监听键盘的打开和关闭状态
 */
class KeyboardVisibilityObserver {
    // 如果键盘尺寸大于 100dp 则被认为是打开
    private static final int KEYBOARD_VISIBLE_THRESHOLD_DP = 100;
    // 键盘是否打开
    private boolean mIsOpen = false;

    private final Map<String, ViewTreeObserver.OnGlobalLayoutListener> mLayoutListenerMap = new HashMap<>();

    // 判定键盘是否可见
    private boolean isKeyboardVisible(Activity activity) {
        Rect r = new Rect();
        View activityRoot = getActivityRoot(activity);
        activityRoot.getWindowVisibleDisplayFrame(r);
        // Height of the root view hidden below the visible frame. For example, a 2400px root and a
        // 1500px frame give 900px, which is above the 300px that 100dp comes to at density 3, so
        // the keyboard counts as open.
        int heightDiff = activityRoot.getRootView().getHeight() - r.height();
        return heightDiff > Math.round(DisplayUtils.dp2px(KEYBOARD_VISIBLE_THRESHOLD_DP, activity));
    }

    // Listeners to detect soft keyboard changes
    // 检测软键盘变化的监听器
    void onActivityCreated(final Activity activity) {
        try {
            View activityRoot = getActivityRoot(activity);
            ViewTreeObserver.OnGlobalLayoutListener listener = () -> {
                boolean isOpen = isKeyboardVisible(activity);
                if (isOpen == mIsOpen) {
                    return;
                }
                mIsOpen = isOpen;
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
                // While the keyboard was open the window was hidden, so it is resumed before the
                // listener is removed.
                if (mIsOpen) {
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
