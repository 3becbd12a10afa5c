/*
 * Draws count round dots in a row and colours them from the pager's page changes.
 * setupWithViewPager unhooks any earlier pager, rebuilds the dots, registers itself as listener
 * and lights the current page's dot at once. Page positions are taken modulo count, so a looping
 * pager with many more pages than items still lights the right dot.
 */
package com.galnonia.newsapp.widget.banner.indicator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * One dot per real banner item; the dot of the page shown is lit. The looping pager's position
 * is folded onto the item count.
 */
public class BannerHomeTopCommonIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {
    private ViewPager viewPager;
    private int count;

    public BannerHomeTopCommonIndicator(Context context) {
        this(context, null);
    }

    public BannerHomeTopCommonIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void bindViewPager(ViewPager viewPager, int count) {
        setupWithViewPager(viewPager, count);
    }

    public void setupWithViewPager(ViewPager viewPager, int count) {
        // Unhooking the previous pager keeps it from changing these dots after a rebind.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        this.count = count;
        removeAllViews();
        // Dots are 6 dp wide with 3 dp margins on each side, so neighbouring dots are 6 dp apart.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            dot.setBackground(shape);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, params);
        }
        viewPager.addOnPageChangeListener(this);
        onPageSelected(viewPager.getCurrentItem());
    }

    @Override
    public void onPageSelected(int position) {
        // With no items there are no dots, and the modulo would divide by zero, so the call
        // returns.
        if (count <= 0) return;
        // With 4 items, page 9 of a looping pager lights dot 9 % 4 = 1.
        int selected = position % count;
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable shape = (GradientDrawable) getChildAt(i).getBackground();
            // Each dot has its own GradientDrawable, so setting its colour affects only that dot;
            // unlit dots are half-transparent white.
            shape.setColor(i == selected ? Color.WHITE : 0x80FFFFFF);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
