/*
 * Registers "/post/SetFirstNewPasswordActivity" with ARouter for an activity hosting one
 * SetFirstNewPasswordFragment, created by passing the launching intent to the fragment's
 * newInstance factory so the intent's data reaches the fragment.
 */
package com.galnonia.newsapp.ui.mine.registerNew.setNewPassword;

import com.galnonia.newsapp.ui.base.ui.NoSwipeBackSingleFragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/post/SetFirstNewPasswordActivity")
public class SetFirstNewPasswordActivity extends NoSwipeBackSingleFragmentActivity<SetFirstNewPasswordFragment> {

    @Override
    protected Class<SetFirstNewPasswordFragment> getFragmentClass() {
        return SetFirstNewPasswordFragment.class;
    }

    @Override
    protected SetFirstNewPasswordFragment createFragmentInstance() {
        return SetFirstNewPasswordFragment.newInstance(getIntent());
    }

}
