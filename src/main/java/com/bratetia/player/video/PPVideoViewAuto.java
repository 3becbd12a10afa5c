/*
 * A tiny-player variant with its own layout. It ignores taps while already started, compares
 * videos by URL, and reports each reset to one optional listener after the parent reset has run.
 */
package com.bratetia.player.video;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratetia.player.R;

public class PPVideoViewAuto extends PPVideoViewTiny {
    private OnResetListener resetListener;

    public PPVideoViewAuto(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onClickArea() {
        // While playback has started, taps are ignored, so clicking cannot restart or toggle it.
        if (!isStart()) {
            super.onClickArea();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.g;
    }

    public boolean isSameVideo(PPVideoView playView) {
        // playView must not be null. Two null URLs count as the same video.
        return TextUtils.equals(getUrl(), playView.getUrl());
    }



    @Override
    public void reset() {
        super.reset();
        // Called after super.reset(), so the listener sees the view already reset.
        if (resetListener != null) resetListener.onReset();
    }

    public void setOnResetListener(OnResetListener listener) {
        this.resetListener = listener;
    }

    public interface OnResetListener {
        void onReset();
    }

    public PPVideoViewAuto(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PPVideoViewAuto(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
