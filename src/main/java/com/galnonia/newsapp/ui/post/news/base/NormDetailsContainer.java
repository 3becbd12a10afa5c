/*
 * Base fragment hosting a ViewPager whose adapter each subclass builds from the fragment
 * arguments. bindViews looks up the pager first and setupSwipeBack then configures it, so the
 * adapter exists only after both have run. Page changes drive video calls on the first page, and
 * back presses on the second page return to the first.
 */
package com.galnonia.newsapp.ui.post.news.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.base.BaseFragment;
import com.galnonia.newsapp.bean.reprot.ReportObject;
import com.galnonia.newsapp.ui.post.news.base.adapter.NormDetailsPagerAdapter;
import com.bratetia.player.util.PlayerUtils;

public abstract class NormDetailsContainer<PA extends NormDetailsPagerAdapter> extends BaseFragment {
    protected String newsId;
    protected ReportObject reportObject;
    protected PA pagerAdapter;

    public ViewPager viewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.G1;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void bindViews(View mRootView) {
        super.bindViews(mRootView);

        viewPager = (ViewPager) mRootView.findViewById(R.id.ul);
    }

    @Override
    protected void setupSwipeBack(@Nullable Bundle savedInstanceState) {
        super.setupSwipeBack(savedInstanceState);

        // Keeps up to two pages on each side of the current one alive while swiping.
        viewPager.setOffscreenPageLimit(2);

        pagerAdapter = createAdapter(getArguments());
        viewPager.setAdapter(pagerAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Item 0 is the target in both branches: selecting page 0 blurs its videos, and
                // selecting any other page focuses them.
                if (position == 0) {
                    PlayerUtils.blurFragmentVideos(pagerAdapter.getItem(0));
                } else {
                    PlayerUtils.focusFragmentVideos(pagerAdapter.getItem(0));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /** 创建分页适配器 */
    protected abstract PA createAdapter(Bundle args);

    public void onAdapterReady() {}

    public NormDetailsFragment getCurrentFragment() {
        return pagerAdapter.getFragment();
    }

    public void refreshCurrentPage() {
        // Null when the adapter has no current fragment, so nothing is refreshed then.
        NormDetailsFragment fragment = pagerAdapter.getFragment();
        if (fragment != null) {
            fragment.refreshCommentsIfEmpty();
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // Only page 1 is consumed, by stepping back to page 0; page 0 and any higher page use the
        // default handling.
        int current = viewPager.getCurrentItem();
        if (current == 0) {
            return super.onBackPressedSupport();
        } else if (current == 1) {
            viewPager.setCurrentItem(0);
            return true;
        }
        return super.onBackPressedSupport();
    }
}
