/*
 * Hosts the system-web privacy policy fragment as the only fragment of the screen, reachable
 * through the ARouter path on the class. Push and analytics helpers are turned off for this
 * screen, and the fragment is built from the launching intent.
 */
package com.galnonia.newsapp.ui.web.pcy.privacy;

import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.galnonia.newsapp.ui.base.ui.SingleFragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/web/PrivacyPolicySysWebActivity")
public class PrivacyPolicySysWebActivity extends SingleFragmentActivity<PrivacyPolicySysWebFragment> {

    @Override
    protected PrivacyPolicySysWebFragment createFragmentInstance() {
        // Lets the system pick the orientation before the fragment is created.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        Intent intent = getIntent();
        return PrivacyPolicySysWebFragment.createFromIntent(intent);
    }

    @Override
    protected Class<PrivacyPolicySysWebFragment> getFragmentClass() {
        return PrivacyPolicySysWebFragment.class;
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
