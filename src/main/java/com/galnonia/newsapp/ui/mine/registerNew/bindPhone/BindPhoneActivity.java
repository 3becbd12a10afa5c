/*
 * Hosts BindPhoneFragment as the only fragment of a routed screen with swipe-back turned off. It
 * passes the launching intent to the fragment factory, so the intent's extras become the
 * fragment's arguments.
 */
package com.galnonia.newsapp.ui.mine.registerNew.bindPhone;

import com.galnonia.newsapp.ui.base.ui.NoSwipeBackSingleFragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/post/BindPhoneActivity")
public class BindPhoneActivity extends NoSwipeBackSingleFragmentActivity<BindPhoneFragment> {

    @Override
    protected Class<BindPhoneFragment> getFragmentClass() {
        return BindPhoneFragment.class;
    }

    @Override
    protected BindPhoneFragment createFragmentInstance() {
        return BindPhoneFragment.newInstance(getIntent());
    }
}
