package com.galnonia.newsapp.ui.mine.registerNew.bindPhone;

import com.galnonia.newsapp.ui.base.ui.NoSwipeBackSingleFragmentActivity;

import n0.d_2;

@d_2(path = "/post/BindPhoneActivity")
public class BindPhoneActivity extends NoSwipeBackSingleFragmentActivity<BindPhoneFragment> {

    @Override
    protected Class<BindPhoneFragment> getFragmentClass() {
        return BindPhoneFragment.class;
    }

    @Override
    protected BindPhoneFragment createFragmentInstance() {
        // The fragment takes the launching intent's extras as its arguments, so every key the
        // fragment reads must be put on the intent.
        return BindPhoneFragment.newInstance(getIntent());
    }
}
