/*
 * Lazily created singleton that moves playback from a page's video view into a floating
 * WindowVideoView. openPip checks the activity, completion, overlay permission and network, and
 * stops global audio. It then marks the window showing and, when the window is newly added, copies
 * player state and keeps the PipBody. closePip hides and resets the window, then drops both the
 * window and the singleton, so the next getInstance builds a fresh manager and window. isShowing
 * blocks a second open while a window is up.
 */
package com.galnonia.newsapp.ui.pip;

import android.app.Activity;

import cn.bratetia.android.toast.ToastUtil;

import com.galnonia.newsapp.App;
import com.galnonia.newsapp.R;
import com.galnonia.newsapp.body.PipBody;
import com.galnonia.newsapp.lib.activity.ActivityTracker;
import com.galnonia.newsapp.lib.audio.global.AudioGlobalManager;
import com.galnonia.newsapp.lib.audio.global.permission.FloatWindowPermission;
import com.galnonia.newsapp.lib.network.NetUtils;
import com.galnonia.newsapp.util.ui.UiUtils;
import com.bratetia.player.video.PPVideoView;

public class PipManager {

    /**
     * Set only through setOpen, for example by the window's restore button, and cleared by
     * closePip.
     */
    boolean isOpen;
    boolean isShowing;
    private WindowVideoView windowVideoView;
    private PipBody pipBody ;

    /**
     * volatile so the double-checked lock in getInstance never hands out a half-built manager.
     */
    private static volatile PipManager instance = null;

    private PipManager() {
        pipBody = null;
        // Built with the application context so the floating view does not hold on to any
        // activity.
        windowVideoView= new WindowVideoView(App.appContext);
    }

    public static PipManager getInstance() {
        if (instance == null) {
            synchronized (PipManager.class) {
                if (instance == null) {
                    instance = new PipManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns -1 while no window is showing, otherwise the floating player's position.
     */
    public synchronized long getProgress() {
        if (!isShowing) {
            return -1;
        }
        return windowVideoView.getProgress();
    }

    /**
     * Returns false on a null activity, a finished video, missing overlay permission (a dialog is
     * shown), no network (a toast) or a window already showing. Otherwise it returns true, even if
     * showFloatWindow added nothing, in which case no state or PipBody is taken over.
     */
    public synchronized Boolean openPip(Activity activity, PipBody pipBody, PPVideoView videoView) {
        if ( activity==null || videoView.isComplete() ){
            return false;
        }
        if ( !FloatWindowPermission.checkPermission(activity) ) {
            UiUtils.showTextDialog(activity, R.string.k5, R.string.D9, R.string.r4);
            return false;
        }
        if (!NetUtils.isNetConnected()) {
            ToastUtil.show(R.string.l4);
            return false;
        }
        // Runs before the isShowing check, so global audio stops even when the call then returns
        // false.
        AudioGlobalManager.finishGlobalAudio();
        if ( isShowing) {
            return false;
        }
        // Set before the window is added, so a concurrent or repeated openPip returns false.
        isShowing = true;
        if (windowVideoView != null && windowVideoView.showFloatWindow()) {
            this.pipBody = pipBody;
            videoView.copyStateTo(windowVideoView);
            ActivityTracker.finishAutoFinishActivities();
        }
        return true;
    }

    public synchronized void closePip() {
        if (!isShowing) {
            return;
        }
        // Cleared first on purpose: windowVideoView.reset() can call closePip again through
        // getInstance. That nested call sees isShowing false and returns at once.
        isShowing = false;
        windowVideoView.hideFloatWindow();
        windowVideoView.reset();
        isOpen =false;
        windowVideoView= null;
        // Discarding the instance means the fields above belong only to this manager. Callers must
        // go back through getInstance rather than keep a reference.
        instance= null;
    }

    public PipBody getPipBody() {
        return pipBody;
    }

    /**
     * May return null on a manager whose closePip has already run.
     */
    public WindowVideoView getWindowVideoView() {
        return windowVideoView;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        this.isOpen = open;
    }

    public boolean isShowing() {
        return isShowing;
    }
}
