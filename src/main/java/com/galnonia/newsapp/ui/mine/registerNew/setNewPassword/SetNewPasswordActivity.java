/*
 * Registers "/post/SetNewPasswordActivity" with ARouter for an activity hosting one
 * SetNewPasswordFragment, created by handing the launching intent to the fragment's newInstance
 * factory so its data reaches the fragment.
 */
package com.galnonia.newsapp.ui.mine.registerNew.setNewPassword;

import com.galnonia.newsapp.ui.base.ui.NoSwipeBackSingleFragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/post/SetNewPasswordActivity")
public class SetNewPasswordActivity extends NoSwipeBackSingleFragmentActivity<SetNewPasswordFragment> {

    @Override
    protected Class<SetNewPasswordFragment> getFragmentClass() {
        return SetNewPasswordFragment.class;
    }

    @Override
    protected SetNewPasswordFragment createFragmentInstance() {
        return SetNewPasswordFragment.newInstance(getIntent());
    }
}
