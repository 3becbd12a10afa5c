/*
 * Screen registered under the router path below that hosts one CancellationIdentityVerifyFragment,
 * supplied to the base activity through the class and factory methods here.
 */
package com.galnonia.newsapp.ui.mine.setting.cancellationIdentityVerify;

import com.galnonia.newsapp.ui.base.ui.NoSwipeBackSingleFragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/post/CancellationIdentityVerifyActivity")
public class CancellationIdentityVerifyActivity extends NoSwipeBackSingleFragmentActivity<CancellationIdentityVerifyFragment> {

    @Override
    protected Class<CancellationIdentityVerifyFragment> getFragmentClass() {
        return CancellationIdentityVerifyFragment.class;
    }

    @Override
    protected CancellationIdentityVerifyFragment createFragmentInstance() {
        return CancellationIdentityVerifyFragment.newInstance();
    }

}
