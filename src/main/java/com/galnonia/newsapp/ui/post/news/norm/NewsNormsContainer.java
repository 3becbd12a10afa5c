/*
 * Fragment container for standard news details, built from an intent and paging its content
 * through a NewsNormPagerAdapter.
 */
package com.galnonia.newsapp.ui.post.news.norm;

import android.content.Intent;
import android.os.Bundle;

import com.galnonia.newsapp.ui.post.news.base.NormDetailsContainer;
import com.galnonia.newsapp.ui.post.news.norm.adapter.NewsNormPagerAdapter;

public class NewsNormsContainer extends NormDetailsContainer<NewsNormPagerAdapter> {

    /**
     * The intent's extras become the fragment arguments unchanged; an intent with no extras gives
     * null arguments.
     */
    public static NewsNormsContainer newInstance(Intent intent) {
        Bundle args = intent.getExtras();
        NewsNormsContainer newsNormsContainer = new NewsNormsContainer();
        newsNormsContainer.setArguments(args);
        return newsNormsContainer;
    }

    @Override
    protected NewsNormPagerAdapter createAdapter(Bundle args) {
        return new NewsNormPagerAdapter((getChildFragmentManager()), args);
    }
}
