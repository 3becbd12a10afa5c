/*
 * Portrait video player that changes nothing in the library's player except the layout it
 * inflates, which is the same resource the fullscreen portrait player uses.
 */
package com.galnonia.newsapp.lib.video;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnonia.newsapp.R;
import com.bratetia.player.video.PPVideoView;

public class PaperVideoViewPortrait extends PPVideoView {

        public PaperVideoViewPortrait(@NonNull Context context) {
            super(context);
        }

        public PaperVideoViewPortrait(@NonNull Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
        }

        public PaperVideoViewPortrait(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        public PaperVideoViewPortrait(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, boolean isFullscreen) {
            super(context, attrs, defStyleAttr, isFullscreen);
        }

        /**
         * Shares layout F8 with PaperVideoViewFullscreenPortrait, so changing that layout affects
         * both classes.
         */
        @Override
        protected int getLayout() {
            return R.layout.F8;
        }

}
