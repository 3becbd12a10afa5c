/*
 * Routed activity that hosts a single PrivacySettingFragment. The single-fragment base class gets
 * the fragment type from getFragmentClass and a new instance from createFragmentInstance, which
 * uses the fragment's own factory.
 */
package com.galnonia.newsapp.ui.mine.privacysetting;

import com.galnonia.newsapp.ui.base.ui.SingleFragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * The router opens this screen by this path string, so callers must use exactly the same path.
 */
@Route(path = "/mine/privacysetting/PrivacySettingActivity"
)
public class PrivacySettingActivity extends SingleFragmentActivity<PrivacySettingFragment> {

    @Override
    protected Class<PrivacySettingFragment> getFragmentClass() {
        return PrivacySettingFragment.class;
    }

    @Override
    protected PrivacySettingFragment createFragmentInstance() {
        return PrivacySettingFragment.newInstance();
    }

}
