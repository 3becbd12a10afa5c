/*
 * Hosts a SlidingTabStrip inside a horizontal scroll view and fills it with one tab per ViewPager
 * page, built by a TabAdapter. setAdapter must be called before setViewPager, or no tabs are made.
 * Tab clicks change the pager's page. Selection colouring and scrolling are driven from outside
 * through setSelect and scrollToTab.
 */
package com.galnonia.newsapp.framework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.viewpager.widget.ViewPager;

import com.galnonia.newsapp.framework.adapter.TabAdapter;

/**
 * A scrolling row of tabs over a ViewPager, one per page, made by a TabAdapter. A tab tap turns
 * the pager; the pager's listener moves the strip (getTabStrip, scrollToTab).
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * Passed through to the strip unchanged; colours are asked for by tab position.
     */
    public interface TabColorizer {
        int getIndicatorColor(int position);

        int getDividerColor(int position);
    }

    private final SlidingTabStrip mTabStrip;
    private TabAdapter mAdapter;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Fill viewport with a match_parent strip stretches the strip to at least the visible
        // width when the tabs are few.
        setFillViewport(true);
        mTabStrip = new SlidingTabStrip(context);
        addView(mTabStrip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setCustomTabColorizer(TabColorizer colorizer) {
        mTabStrip.setCustomTabColorizer(colorizer);
    }

    public void setSelectedIndicatorColors(int... colors) {
        mTabStrip.setSelectedIndicatorColors(colors);
    }

    public void setDrawIndicatorLine(boolean draw) {
        mTabStrip.setDrawIndicatorLine(draw);
    }

    public void setAdapter(TabAdapter adapter) {
        mAdapter = adapter;
    }

    public SlidingTabStrip getTabStrip() {
        return mTabStrip;
    }

    /** Builds one tab per page of the pager. */
    public void setViewPager(final ViewPager viewPager) {
        // Old tabs are cleared first, so calling again rebuilds; if the pager, its adapter or the
        // tab adapter is missing, the strip stays empty.
        mTabStrip.removeAllViews();
        if (viewPager == null || viewPager.getAdapter() == null || mAdapter == null) {
            return;
        }
        // The tab count comes from the pager's adapter, so the TabAdapter must answer every pager
        // position.
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            View tab = mAdapter.getView(i, mTabStrip);
            // The loop variable is not effectively final, so this copy lets each listener keep its
            // own index.
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            mTabStrip.addView(tab);
        }
    }

    public void setSelect(int position, boolean state) {
        if (mAdapter != null) {
            mAdapter.setViewChange(position, state);
        }
    }

    /** Scrolls so the tab at position, moved by positionOffset pixels, is in view. */
    public void scrollToTab(int position, int positionOffset) {
        // Positions with no tab, for example before setViewPager, are ignored.
        if (position < 0 || position >= mTabStrip.getChildCount()) {
            return;
        }
        View tab = mTabStrip.getChildAt(position);
        int target = tab.getLeft() + positionOffset;
        // Except for the first tab at rest, the target moves left by a third of the view width so
        // the tab sits away from the left edge. Example: left 600, offset 20, width 900 gives 620
        // - 300 = 320; HorizontalScrollView's scrollTo clamps any target outside its range.
        if (position > 0 || positionOffset > 0) {
            target -= getWidth() / 3;
        }
        scrollTo(target, 0);
    }
}
