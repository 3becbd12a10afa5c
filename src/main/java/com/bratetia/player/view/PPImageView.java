package com.bratetia.player.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bratetia.player.video.PPVideoView;

/**
 * Cover image of a video view; a tap on it works like the view's start button.
 */
public class PPImageView extends AppCompatImageView {

    public PPImageView(Context context) {
        super(context);
    }

    public PPImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PPImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setVideoView(PPVideoView videoView) {
        setOnClickListener(v -> videoView.getStartButton().performClick());
    }
}
