/*
 * Account security screen at route /mine/accountsecurity/AccountSecurityActivity, hosting a single
 * AccountSecurityFragment.
 */
package com.galnonia.newsapp.ui.mine.accountsecurity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galnonia.newsapp.ui.base.ui.SingleFragmentActivity;

@Route(path = "/mine/accountsecurity/AccountSecurityActivity")
public class AccountSecurityActivity extends SingleFragmentActivity<AccountSecurityFragment> {

    @Override
    protected Class<AccountSecurityFragment> getFragmentClass() {
        return AccountSecurityFragment.class;
    }

    @Override
    protected AccountSecurityFragment createFragmentInstance() {
        // No intent is handed over, so the fragment starts without the launching extras.
        return AccountSecurityFragment.newInstance();
    }
}
