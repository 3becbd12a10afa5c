/*
 * Audio card whose length is known before playback, so its time labels and bar can be filled at
 * setup.
 */
package com.bratetia.player.audio;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Audio player card in an article, which knows its audio's length before playing.
 */
public class PPAudioViewCard extends PPAudioView {

    public PPAudioViewCard(@NonNull Context context) {
        super(context);
    }

    public PPAudioViewCard(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PPAudioViewCard(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setUp(String url, String title, int duration) {
        // Stores the duration and shows 0 of it, so the total time appears before playing. A
        // duration of 0 or less leaves the bar at 0.
        setUp(url, title);
        mDuration = duration;
        setProgress(0, duration);
    }
}
