/*
 * Base FrameLayout for a player screen that receives player events as a PlayerEventListener and
 * binds to the shared MediaPlayerManager singleton when constructed. It holds per-view flags
 * (mute, manual, dialog, vertical, 4G warning) and a PlayState, and leaves playback control, user
 * feedback and source selection to subclasses. A mute change reaches the core player only through
 * the manager, and only while this view is the manager's current view.
 */
package com.bratetia.player;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import r4.PlayerEventListener;

/**
 * @Description 播放器 显示view
 */
public abstract class IPlayerView extends FrameLayout implements PlayerEventListener {

    public static final int LIVE = 0; //直播
    public static final int VIDEO = 1; //视频
    public static final int AUDIO = 2; //音频
    public static final int AD = 3; //广告
    public static final int PROGRESS_MAX = 10000;

    public boolean isShow4GWarn = false;

    protected PlayState state;
    protected MediaPlayerManager mMediaPlayerManager;

    private boolean isManual = false;
    private boolean showDialog = false;
    private boolean isVertical = false;

    public boolean isMute() {
        return isMute;
    }

    private boolean isMute = false;
    public abstract boolean isNormal();
    public abstract void start();
    public abstract void start(boolean isMute,boolean isLooping);

    public abstract void onAudioFocusLoss(boolean canDuck);

    public abstract boolean enableShow4GTip();

    protected abstract  void onNetDisconnect();
    public abstract void toast(String toast);
    public abstract void toast(@StringRes int resId);
    public abstract void clickStartBottom();

    public abstract void reset();

    public PlayState getState(){
        return state;
    }

    public abstract void interruptFocusChanged();

    public abstract void continuePlay();

    public abstract ViewGroup getVideoContainer();

    public abstract int getMediaType();

    public abstract boolean isWindowFocusPause();

    public abstract Uri getUri();

    public abstract String getUrl();

    /**
     * Defaults that subclasses may override: the base reports no Uri source, a cache value of 0
     * and no looping.
     */
    public boolean useUri() {
        return false;
    }

    public boolean isManual() {
        return isManual;
    }

    /**
     * Returns this so setters can be chained, e.g. view.setManual(true).setShowDialog(false).
     */
    public IPlayerView setManual(boolean manual) {
        isManual = manual;
        return this;
    }

    public boolean isShowDialog() {
        return showDialog;
    }

    public IPlayerView setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
        return this;
    }

    public void on4GWarnDismiss(){

    }

    /**
     * The flag is always stored first. It is pushed to the core player only when the manager's
     * current view is this one and a core player exists, so calling this on a view that is not
     * current only updates the stored flag.
     */
    public void setMute(boolean mute) {
        isMute = mute;
        if(mMediaPlayerManager.getCurrentView()!=this){
            return;
        }
         if(mMediaPlayerManager.getCorePlayer()==null){
             return;
         }
        if(isMute){
            mMediaPlayerManager.getCorePlayer().mute();
        }else{
            mMediaPlayerManager.getCorePlayer().unmute();
        }
    }

    public void setVertical(boolean vertical) {
        isVertical = vertical;
    }

    public boolean isVertical() {
        return isVertical;
    }

    public MediaPlayerManager getVideoManager() {

        return mMediaPlayerManager;
    }
    public abstract String getVideoSize();

    public int getCache() {
        return 0;
    }
    public boolean isLooping() {
        return false;
    }


    public IPlayerView(@NonNull Context context) {
        this(context, null);
    }

    public IPlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public IPlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Layout previews run in edit mode, where the manager singleton is not fetched and
        // mMediaPlayerManager stays null.
        if (isInEditMode()){
            return;
        }

        mMediaPlayerManager = MediaPlayerManager.getInstance();
        // Tags the view with false under the R.id.X key before any playback starts.
        setTag(R.id.X, false);
    }

    /**
     * Empty by default, so a subclass needs to override this event only if it shows buffering
     * progress.
     */
    @Override
    public void onBufferingUpdate(int percent) {
    }

    /**
     * Source retention means the compiler drops this marker, so it cannot be seen at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PlayerViewMarker {}
}
