/*
 * Base video card view over PPVideoViewCard. Once preparation ends, it switches into fullscreen
 * unless it already is fullscreen or playback is at its end. Subclasses change that by overriding
 * autoPlayOnPrepare.
 */
package com.galnonia.newsapp.lib.video;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratetia.player.video.PPVideoViewCard;

/**
 * 视频Card
 *
 */
public class PaperVideoViewCard extends PPVideoViewCard {

    public PaperVideoViewCard(@NonNull Context context) {
        super(context);
    }

    public PaperVideoViewCard(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PaperVideoViewCard(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PaperVideoViewCard(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, boolean fullscreen) {
        super(context, attrs, defStyleAttr, fullscreen);
    }

    protected void autoPlayOnPrepare() {
        if (!isFullscreen() && !isProgressAtEnd()) {
            enterFullscreen();
        }
    }

    @Override
    public void onPrepareEnd() {
        // The base handling runs first, so the fullscreen check reads the state it leaves behind.
        super.onPrepareEnd();
        autoPlayOnPrepare();
    }
}
