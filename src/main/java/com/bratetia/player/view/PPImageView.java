package com.bratetia.player.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bratetia.player.MediaPlayerManager;
import com.bratetia.player.video.PPVideoView;

/**
 * Cover image of a video view. While it auto-measures and its video view plays, it takes the
 * size of the video frame on screen, so a last frame shown in it lines up with the video.
 */
public class PPImageView extends AppCompatImageView {
    private PPVideoView videoView;
    private boolean autoMeasure = true;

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
        this.videoView = videoView;
    }

    public void setAutoMeasure(boolean autoMeasure) {
        this.autoMeasure = autoMeasure;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (autoMeasure && videoView != null && MediaPlayerManager.getInstance().isCurrent(videoView)
                && videoView.getTextureViewWidth() > 0) {
            setMeasuredDimension(videoView.getTextureViewWidth(), videoView.getTextureViewHeight());
        }
    }
}
