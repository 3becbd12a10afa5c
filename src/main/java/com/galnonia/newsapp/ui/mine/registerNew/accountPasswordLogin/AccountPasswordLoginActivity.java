/*
 * Account-and-password login screen at route /post/AccountPasswordLoginActivity, hosting one
 * fragment in a base activity without swipe-back.
 */
package com.galnonia.newsapp.ui.mine.registerNew.accountPasswordLogin;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galnonia.newsapp.ui.base.ui.NoSwipeBackSingleFragmentActivity;

@Route(path = "/post/AccountPasswordLoginActivity")
public class AccountPasswordLoginActivity extends NoSwipeBackSingleFragmentActivity<AccountPasswordLoginFragment> {

    @Override
    protected Class<AccountPasswordLoginFragment> getFragmentClass() {
        return AccountPasswordLoginFragment.class;
    }

    @Override
    protected AccountPasswordLoginFragment createFragmentInstance() {
        // The launching intent is handed to the fragment, so its extras reach the login page.
        return AccountPasswordLoginFragment.newInstance(getIntent());
    }
}
