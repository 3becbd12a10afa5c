/*
 * Registers "/post/IdentityVerifyActivity" with ARouter for an activity that hosts a single
 * IdentityVerifyFragment; the base class asks for the fragment's class and for an instance, which
 * is built from the launching intent.
 */
package com.galnonia.newsapp.ui.mine.registerNew.identityVerify;

import com.galnonia.newsapp.ui.base.ui.NoSwipeBackSingleFragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/post/IdentityVerifyActivity")
public class IdentityVerifyActivity extends NoSwipeBackSingleFragmentActivity<IdentityVerifyFragment> {

    @Override
    protected Class<IdentityVerifyFragment> getFragmentClass() {
        return IdentityVerifyFragment.class;
    }

    @Override
    protected IdentityVerifyFragment createFragmentInstance() {
        return IdentityVerifyFragment.create(getIntent());
    }
}
