/*
 * An abstract PagerAdapter that also listens to its pager's page changes; the three listener
 * methods do nothing, so a subclass overrides only those it needs and reaches the pager stored by
 * setViewPager.
 */
package com.galnonia.newsapp.widget.loop;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.VerticalBannerViewPager;
import androidx.viewpager.widget.ViewPager;

/**
 * The real pages of a vertical looping banner (LoopVerticalPagerAdapterWrapper).
 */
public abstract class LoopVerticalPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {

    /**
     * Null until setViewPager is called.
     */
    protected VerticalBannerViewPager viewPager;

    public void setViewPager(VerticalBannerViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
