/*
 * Hosts a single NewsTextFragment at route "/post/NewsLiveActivity".
 */
package com.galnonia.newsapp.ui.post.live.text.news;

import com.galnonia.newsapp.ui.base.ui.SingleFragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 快讯Activity
 */
@Route(path = "/post/NewsLiveActivity")
public class NewsTextActivity extends SingleFragmentActivity<NewsTextFragment>{
    @Override
    protected Class<NewsTextFragment> getFragmentClass() {
        return NewsTextFragment.class;
    }

    @Override
    protected NewsTextFragment createFragmentInstance() {
        // The fragment is built from the same intent that started this activity.
        return NewsTextFragment.newInstance(getIntent());
    }
}
