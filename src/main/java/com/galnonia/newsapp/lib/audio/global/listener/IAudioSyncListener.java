/*
 * Extends IAudioListener with the activity a listener belongs to and with per-VoiceInfo prepare,
 * change, progress and buffering events.
 */
package com.galnonia.newsapp.lib.audio.global.listener;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.galnonia.newsapp.bean.VoiceInfo;

/**
 * Prepare and change events accept a null VoiceInfo, as marked.
 */
public interface IAudioSyncListener extends IAudioListener {
    /**
     * 获取Activity
     *
     * @return ${@link Activity}
     */
    Activity getActivity();

    /**
     * 音频准备状态改变
     */
    void onAudioPrepareChange(@Nullable VoiceInfo voiceInfo, boolean isPlaying);

    /**
     * 音频切换
     */
    void onAudioChange(@Nullable VoiceInfo voiceInfo);

    /**
     * 音频播放进度
     */
    void onAudioProgressChange(VoiceInfo voiceInfo, int p);

    /**
     * 音频缓冲状态改变
     */
    void onAudioBufferingChange(VoiceInfo voiceInfo, boolean canPlay);
}
