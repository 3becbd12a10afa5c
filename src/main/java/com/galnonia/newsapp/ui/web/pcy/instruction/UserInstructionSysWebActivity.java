/*
 * Hosts the user-instruction web fragment as the only fragment of the screen, reachable through
 * the ARouter path on the class. Returning false from both helper hooks opts this screen out of
 * the push and analytics helpers.
 */
package com.galnonia.newsapp.ui.web.pcy.instruction;

import android.content.pm.ActivityInfo;

import com.galnonia.newsapp.ui.base.ui.SingleFragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/web/UserInstructionSysWebActivity")
public class UserInstructionSysWebActivity extends SingleFragmentActivity<UserInstructionSysWebFragment> {

    @Override
    protected UserInstructionSysWebFragment createFragmentInstance() {
        // Clears any fixed orientation before the fragment is built, so the system is free to
        // choose the orientation for this page.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        return UserInstructionSysWebFragment.createFromIntent(getIntent());
    }

    @Override
    protected Class<UserInstructionSysWebFragment> getFragmentClass() {
        return UserInstructionSysWebFragment.class;
    }

    @Override
    public boolean enablePushHelper() {
        return false;
    }

    @Override
    public boolean enableAnalyticsHelper() {
        return false;
    }
}
