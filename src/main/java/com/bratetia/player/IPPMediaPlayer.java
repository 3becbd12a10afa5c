/*
 * Declares the contract a media player backend must fulfil: playing a URL or Uri into a view
 * container, controlling playback (pause, resume, seek, speed, looping, mute), registering event
 * listeners, and reporting position, duration, video size and the rendering surface. The state
 * checks take the asking IPlayerView as an argument, so an implementation can answer for that view
 * rather than for the player as a whole.
 */
package com.bratetia.player;

import android.content.Context;
import android.net.Uri;
import android.view.TextureView;
import android.view.ViewGroup;

import r4.PlayerEventListener;

/**
 * @Description 多媒体 播放器 接口
 */
public abstract class IPPMediaPlayer {

    /**
     * Lifecycle stages of playback. The enum itself imposes no order on them, and it has no
     * buffering constant even though isBuffering is declared below.
     */
    public enum State{
        NORMAL,
        PREPARE,
        /**
         * 开始播放
         */
        START,
        /**
         * 暂停 状态
         */
        PAUSE,
        /**
         * 播放 错误
         */
        ERROR,
        /**
         * 播放结束
         */
        COMPLETE,
    }
    /**
     * 释放播放器
     */
    public abstract void release();
    /**
     * 静音
     */
    public abstract void mute();
    /**
     * 取消静音
     */
    public abstract void unmute();
    /**
     * 跳转
     */
    public abstract void seekTo(long time);
    /**
     * 移除播放控制器
     */
    public abstract void removeListener(PlayerEventListener listener);
    /**
     * 设置播放循环
     */
    public abstract void setLooping(boolean loop);

    /**
     * 添加播放控制器
     */
    public abstract void addListener(PlayerEventListener listener);


    /**
     * Unlike playUri, this overload takes an extra isSuccess flag; otherwise both receive the same
     * mute, looping, scale mode and size-change options.
     */
    public abstract void playUrl(Context context,ViewGroup container,String url, boolean isMute, boolean isLooping, int scaleMode, int autoPauseChangeSize, boolean isSuccess);

    public abstract void playUri(Context context,ViewGroup container,Uri uri, boolean isMute, boolean isLooping, int scaleMode, int autoPauseChangeSize);
    public abstract void attachContainer(ViewGroup newViewGroup);

    public abstract void pause();
    public abstract void resume();
    public abstract void setCacheMode(int cacheMode);

    public abstract void setSpeed(float speed);

    public abstract boolean isNormal(IPlayerView view);
    public abstract boolean isPreparing(IPlayerView view);
    public abstract boolean isPlaying(IPlayerView view);
    public abstract boolean isPaused(IPlayerView view);
    public abstract boolean isBuffering(IPlayerView view);
    public abstract boolean isCompleted(IPlayerView view);
    public abstract boolean isError(IPlayerView view);
    public abstract long getCurrentPosition();
    public abstract long getDuration();

    public abstract TextureView getTextureView();
    public abstract int getVideoHeight();
    public abstract int getVideoWidth();
}
