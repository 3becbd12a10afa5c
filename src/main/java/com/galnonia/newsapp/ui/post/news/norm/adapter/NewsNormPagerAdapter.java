/*
 * Ties the shared norm-details pager adapter to NewsNormFragment: the constructor passes the
 * fragment manager and bundle up, and createFragment builds each page through
 * NewsNormFragment.newInstance.
 */
package com.galnonia.newsapp.ui.post.news.norm.adapter;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.galnonia.newsapp.ui.post.news.base.adapter.NormDetailsPagerAdapter;
import com.galnonia.newsapp.ui.post.news.norm.NewsNormFragment;

public class NewsNormPagerAdapter extends NormDetailsPagerAdapter<NewsNormFragment> {

    public NewsNormPagerAdapter(FragmentManager fm, Bundle bundle) {
        super(fm, bundle);
    }

    @Override
    public NewsNormFragment createFragment(Bundle arguments) {
        return NewsNormFragment.newInstance(arguments);
    }
}
