package com.galnonia.newsapp.ui.mine.privacysetting;

import com.galnonia.newsapp.ui.base.ui.SingleFragmentActivity;

import n0.d_2;

@d_2(path = "/mine/privacysetting/PrivacySettingActivity"
)
public class PrivacySettingActivity extends SingleFragmentActivity<PrivacySettingFragment> {

    /**
     * This type and the instance from createFragmentInstance must be the same class, so change
     * both together.
     */
    @Override
    protected Class<PrivacySettingFragment> getFragmentClass() {
        return PrivacySettingFragment.class;
    }

    @Override
    protected PrivacySettingFragment createFragmentInstance() {
        return PrivacySettingFragment.newInstance();
    }

}
