/*
 * Hosts AllJiuphFragment as the single piece of screen content, reachable through the route path
 * below. The base activity asks this class for the fragment class and a fresh instance.
 */
package com.galnonia.newsapp.ui.post.alljiupaihao;

import com.galnonia.newsapp.ui.base.ui.SingleFragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/post/alljiupaihao/AllJiuphActivity")
public class AllJiuphActivity extends SingleFragmentActivity<AllJiuphFragment> {

    @Override
    protected Class<AllJiuphFragment> getFragmentClass() {
        return AllJiuphFragment.class;
    }

    @Override
    protected AllJiuphFragment createFragmentInstance() {
        return AllJiuphFragment.newInstance();

    }
}
