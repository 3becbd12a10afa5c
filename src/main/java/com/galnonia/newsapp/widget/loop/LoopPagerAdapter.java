package com.galnonia.newsapp.widget.loop;

import androidx.viewpager.widget.HorizontallyBannerViewPager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * The real pages of a looping banner. LoopPagerAdapterWrapper folds the endless pager positions
 * onto these and hands the page changes on with real positions.
 */
public abstract class LoopPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {

    protected HorizontallyBannerViewPager viewPager;

    public void setViewPager(HorizontallyBannerViewPager viewPager) {
        this.viewPager = viewPager;
    }

    /**
     * Binds the pages the pager shows again, e.g. after the data changed.
     */
    public void bindVisibleHolders(HorizontallyBannerViewPager viewPager) {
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
