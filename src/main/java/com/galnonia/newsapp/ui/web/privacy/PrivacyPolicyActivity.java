/*
 * Hosts the privacy policy web fragment as the only fragment of the screen, registered under its
 * ARouter path and built from the launching intent.
 */
package com.galnonia.newsapp.ui.web.privacy;

import android.content.pm.ActivityInfo;

import com.galnonia.newsapp.ui.base.ui.SingleFragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/web/PrivacyPolicyActivity")
public class PrivacyPolicyActivity extends SingleFragmentActivity<PrivacyPolicyFragment> {

    @Override
    protected PrivacyPolicyFragment createFragmentInstance() {
        // Lets the system choose orientation before the fragment exists.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        return PrivacyPolicyFragment.createFromIntent(getIntent());
    }

    @Override
    protected Class<PrivacyPolicyFragment> getFragmentClass() {
        return PrivacyPolicyFragment.class;
    }
}
