package com.galnonia.newsapp.widget.loop;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * The banner pagers' Scroller: every page change takes the same time, 1000 ms unless
 * setDuration changes it, whatever duration the pager asks for.
 */
public class LoopScroller extends Scroller {
    private int duration = 1000;

    public LoopScroller(Context context) {
        super(context);
    }

    public LoopScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setDuration(int time) {
        duration = time;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }
}
