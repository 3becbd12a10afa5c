package com.galnonia.newsapp.ui.base.waterMark;

import android.content.Context;
import android.util.AttributeSet;

import com.galnonia.newsapp.R;

/**
 * The badge of big cards and video thumbnails: it shows the video size on mobile data.
 */
public class WaterMarkBigView extends WaterMarkVideoView {
    public WaterMarkBigView(Context context) {
        super(context);
    }

    public WaterMarkBigView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WaterMarkBigView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected boolean isVideoSizeShown() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_water_mark_big;
    }
}
