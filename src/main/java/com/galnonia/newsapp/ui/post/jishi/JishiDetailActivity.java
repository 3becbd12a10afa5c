/*
 * Routed activity that hosts one JishiDetailFragment, built from the launching intent so the
 * fragment gets the intent's extras as its arguments.
 */
package com.galnonia.newsapp.ui.post.jishi;

import com.galnonia.newsapp.ui.base.ui.SingleFragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/post/jishi/JishiDetailActivity")
public class JishiDetailActivity extends SingleFragmentActivity<JishiDetailFragment> {
    @Override
    protected Class<JishiDetailFragment> getFragmentClass() {
        return JishiDetailFragment.class;
    }

    @Override
    protected JishiDetailFragment createFragmentInstance() {
        return JishiDetailFragment.newInstance(getIntent());
    }
}
