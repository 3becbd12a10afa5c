/*
 * Phone login and registration screen at route /post/PhoneLoginAndRegisterActivity, hosting one
 * fragment in a base activity without swipe-back.
 */
package com.galnonia.newsapp.ui.mine.registerNew.phoneLoginAndRegister;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galnonia.newsapp.ui.base.ui.NoSwipeBackSingleFragmentActivity;

@Route(path = "/post/PhoneLoginAndRegisterActivity")
public class PhoneLoginAndRegisterActivity extends NoSwipeBackSingleFragmentActivity<PhoneLoginAndRegisterFragment> {

    @Override
    protected Class<PhoneLoginAndRegisterFragment> getFragmentClass() {
        return PhoneLoginAndRegisterFragment.class;
    }

    @Override
    protected PhoneLoginAndRegisterFragment createFragmentInstance() {
        // The launching intent is handed to the fragment, so its extras reach the login page.
        return PhoneLoginAndRegisterFragment.newInstance(getIntent());
    }
}
