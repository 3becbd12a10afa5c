/*
 * Hosts a single UserInstructionFragment, reached through the ARouter path on the class, and
 * builds it from the launching intent's extras.
 */
package com.galnonia.newsapp.ui.web.instruction;

import android.content.pm.ActivityInfo;

import com.galnonia.newsapp.ui.base.ui.SingleFragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/web/UserInstructionActivity")
public class UserInstructionActivity extends SingleFragmentActivity<UserInstructionFragment> {
    @Override
    protected UserInstructionFragment createFragmentInstance() {
        // The orientation is left unspecified, so this screen follows whatever orientation the
        // system chooses.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        return UserInstructionFragment.createFromIntent(getIntent());
    }

    @Override
    protected Class<UserInstructionFragment> getFragmentClass() {
        return UserInstructionFragment.class;
    }
}
