/*
 * Presents a finite LoopVerticalPagerAdapter to a vertical banner pager as an effectively endless
 * list by mapping each pager position back to an item index with a modulo. Creating and destroying
 * pages, scroll callbacks and page selection all go through that mapping, so the inner adapter
 * only sees indexes from 0 to its own count minus one. attach hands the pager to the inner
 * adapter, and registerWith subscribes this wrapper to the pager's page events; those events reach
 * the inner adapter only after registerWith.
 */
package com.galnonia.newsapp.widget.loop;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.VerticalBannerViewPager;
import androidx.viewpager.widget.VerticalViewPager;

public class LoopVerticalPagerAdapterWrapper extends PagerAdapter implements VerticalViewPager.OnPageChangeListener {

    private final LoopVerticalPagerAdapter adapter;

    public LoopVerticalPagerAdapterWrapper(LoopVerticalPagerAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * For 4 items, position 9 maps to 1; an inner count of 0 makes the modulo throw
     * ArithmeticException.
     */
    private int toRealPosition(int position) {
        return position % adapter.getCount();
    }

    public void attach(VerticalBannerViewPager viewPager) {
        adapter.setViewPager(viewPager);
    }

    public final void registerWith(VerticalBannerViewPager viewPager) {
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
