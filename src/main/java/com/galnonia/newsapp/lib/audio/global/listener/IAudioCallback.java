/*
 * Declares the events of the floating audio window for its owner: buffering, playback state,
 * progress, button and cover clicks, pause and resume, quit, previous and next navigation, audio
 * changes and drag moves. Three methods answer with a boolean: a prepare error, and whether a next
 * or previous item exists.
 */
package com.galnonia.newsapp.lib.audio.global.listener;

import com.galnonia.newsapp.bean.VoiceInfo;

/**
 * Most methods only report an event; haveNext and havePrev let the caller ask the implementation
 * which navigation is possible.
 */
public interface IAudioCallback {

    /**
     * 开始缓冲
     */
    void onAudioPrepareChange(boolean isPlaying);

    /**
     * 开始缓冲出现异常
     */
    boolean onAudioPrepareError();

    /**
     * 缓冲进度改变
     */
    void onAudioBufferingChange(boolean canPlay);

    /**
     * 播放中状态改变
     */
    void onAudioStateChange(boolean play);

    /**
     * 播放进度改变
     */
    void onAudioProgressChange(int p);

    /**
     * 播放按钮点击
     */
    void playBtnClick();

    /**
     * 退出
     */
    void onAudioQuit();

    /**
     * 暂停
     */
    void onAudioPause();

    /**
     * 暂停
     */
    void pauseAudio();

    /**
     * 播放
     */
    void resumeAudio();

    /**
     * 点击空数据
     */
    void onAudioClickNullData(boolean isAlbum);

    /**
     * 封面点击
     */
    void onCoverClick(boolean isPlaying);

    /**
     * 上一篇
     */
    void onAudioPrev();

    /**
     * 下一篇
     */
    void onAudioNext(boolean isNextPlay,boolean isCompletion);

    /**
     * 有无下一篇
     */
    boolean haveNext();

    /**
     * 有无上一篇
     */
    boolean havePrev();
    /**
     * 音频切换
     */
    void onAudioChange(VoiceInfo voiceInfo);

    /**
     * 拖拽边距移动
     */
    void onAudioMove(int left, int top);

    /**
     * 拖拽边距停止
     */
    void onAudioStick();

}
