/*
 * Hosts ForgetPasswordFragment as its single page, builds it from this activity's intent extras,
 * and can be reached through its ARouter path. The delayed-finish hook is replaced by a 300 ms
 * post that asks ActivityTracker to finish AccountPasswordLoginActivity instances, without calling
 * the superclass version.
 */
package com.galnonia.newsapp.ui.mine.registerNew.forgetPassword;

import com.galnonia.newsapp.lib.activity.ActivityTracker;
import com.galnonia.newsapp.ui.base.ui.NoSwipeBackSingleFragmentActivity;
import com.galnonia.newsapp.ui.mine.registerNew.accountPasswordLogin.AccountPasswordLoginActivity;

import app.cache.RxCacheHelper;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/post/ForgetPasswordActivity")
public class ForgetPasswordActivity extends NoSwipeBackSingleFragmentActivity<ForgetPasswordFragment> {

    @Override
    protected Class<ForgetPasswordFragment> getFragmentClass() {
        return ForgetPasswordFragment.class;
    }

    @Override
    protected ForgetPasswordFragment createFragmentInstance() {
        return ForgetPasswordFragment.newInstance(getIntent());
    }

    @Override
    protected void finishDelayed() {
        RxCacheHelper.postMillis(300L, ForgetPasswordActivity::openLoginDelayed);
    }

    private static void openLoginDelayed() {
        ActivityTracker.finishActivitiesOf(AccountPasswordLoginActivity.class);
    }
}
