/*
 * Reuses WaterMarkBigView unchanged, passing all three constructors straight through, except that
 * isVideoSizeShown returns false.
 */
package com.galnonia.newsapp.ui.base.waterMark;

import android.content.Context;
import android.util.AttributeSet;

public class WaterMarkSmallView extends WaterMarkBigView {
    public WaterMarkSmallView(Context context) {
        super(context);
    }

    public WaterMarkSmallView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WaterMarkSmallView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected boolean isVideoSizeShown() {
        return false;
    }


}
