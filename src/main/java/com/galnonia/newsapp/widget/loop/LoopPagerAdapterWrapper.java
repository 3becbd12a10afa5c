/*
 * Presents a finite LoopPagerAdapter to a horizontal banner pager as an effectively endless list
 * by mapping each pager position back to an item index with a modulo. Creating and destroying
 * pages, scroll callbacks and page selection all go through that mapping, so the inner adapter
 * only sees indexes from 0 to its own count minus one. attach hands the pager to the inner
 * adapter, and registerWith subscribes this wrapper to the pager's page events; those events reach
 * the inner adapter only after registerWith.
 */
package com.galnonia.newsapp.widget.loop;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.HorizontallyBannerViewPager;
import androidx.viewpager.widget.HorizontallyViewPager;
import androidx.viewpager.widget.PagerAdapter;

public class LoopPagerAdapterWrapper extends PagerAdapter implements HorizontallyViewPager.OnPageChangeListener {

    private final LoopPagerAdapter adapter;

    public LoopPagerAdapterWrapper(LoopPagerAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * For 3 items, position 7 maps to 1; an inner count of 0 makes the modulo throw
     * ArithmeticException.
     */
    private int toRealPosition(int position) {
        return position % adapter.getCount();
    }

    public void attach(HorizontallyBannerViewPager viewPager) {
        adapter.setViewPager(viewPager);
    }

    public final void registerWith(HorizontallyBannerViewPager viewPager) {
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        adapter.destroyItem(container, toRealPosition(position), object);
    }

    @Override
    public int getCount() {
        // Integer.MAX_VALUE lets the pager scroll on practically without end while toRealPosition
        // wraps every position.
        return Integer.MAX_VALUE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return adapter.instantiateItem(container, toRealPosition(position));
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return adapter.isViewFromObject(view, object);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // The scroll state is not a position, so it is forwarded unmapped.
        adapter.onPageScrollStateChanged(state);
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        adapter.onPageScrolled(toRealPosition(position), positionOffset, positionOffsetPixels);
    }

    @Override
    public final void onPageSelected(int position) {
        adapter.onPageSelected(toRealPosition(position));
    }
}
