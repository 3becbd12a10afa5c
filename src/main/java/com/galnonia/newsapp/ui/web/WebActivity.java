package com.galnonia.newsapp.ui.web;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galnonia.newsapp.ui.base.ui.SingleFragmentActivity;

/**
 * In-app web page; the fragment takes the launching intent's extras as its arguments.
 */
@Route(path = "/web/WebActivity")
public class WebActivity extends SingleFragmentActivity<WebFragment> {

    @Override
    protected Class<WebFragment> getFragmentClass() {
        return WebFragment.class;
    }

    @Override
    protected WebFragment createFragmentInstance() {
        return WebFragment.newInstance(getIntent());
    }
}
