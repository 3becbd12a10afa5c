/*
 * Feeds a ViewPager from a list of fragments, page i being element i, with
 * FragmentStatePagerAdapter managing the fragments' saved state.
 */
package com.galnonia.newsapp.framework.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages over a list of fragments, in list order.
 */
public class HomePagerFragmentAdapter extends FragmentStatePagerAdapter {
    /**
     * Kept by reference, so getItem returns these very instances and getCount follows the list's
     * current size.
     */
    private final List<? extends Fragment> mFragments;

    public HomePagerFragmentAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
