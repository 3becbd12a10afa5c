package com.galnonia.newsapp.lib.audio.global.listener;

import android.graphics.Rect;

import androidx.annotation.Nullable;

import com.galnonia.newsapp.bean.VoiceInfo;

/**
 * Content that shows play state for one item. The voice info passed in may be null, so
 * implementations must handle a missing item.
 */
public interface IAudioListener {

    /**
     * current data state change
     *
     * @param voiceInfo current data,or null
     * @param isPlaying  current data play state
     * @see #getContId()
     */
    void onAudioStateChange(@Nullable VoiceInfo voiceInfo, boolean isPlaying);

    /**
     * 自行处理是否为唯一数据
     * current data unique cont id
     *
     * @return unique cont id
     * @see #onAudioStateChange(VoiceInfo, boolean)
     */
    String getContId();

    /**
     * 自行处理范围获取
     * current data float position
     * if return not null,params will not change
     *
     * @return current data float position
     */
    Rect getAudioPosition();
}
