/*
 * Receives playback events for a VoiceInfo: prepare, audio change, play state, progress and
 * buffering, plus quitting.
 */
package com.galnonia.newsapp.lib.audio.global.listener;

import com.galnonia.newsapp.bean.VoiceInfo;

/**
 * Quit is the only event that carries no VoiceInfo.
 */
public interface IServiceCallback {

    /**
     * prepare
     */
    void onAudioPrepareChange(VoiceInfo voiceInfo, boolean isPlaying);

    /**
     * audio change
     */
    void onAudioChange(VoiceInfo voiceInfo);

    /**
     * play state change
     */
    void onAudioStateChange(VoiceInfo voiceInfo, boolean isPlaying);

    /**
     * progress change
     */
    void onAudioProgressChange(VoiceInfo voiceInfo, int progress);

    /**
     * 退出
     */
    void onAudioQuit();

    /**
     * 进度缓冲
     */
    void onAudioBufferingChange(VoiceInfo voiceInfo, boolean canPlay);
}
