/*
 * Routable host activity for the font settings screen; it gives SingleFragmentActivity the
 * FontSettingFragment class and a new instance from newInstance.
 */
package com.galnonia.newsapp.ui.mine.fontsetting;

import com.galnonia.newsapp.ui.base.ui.SingleFragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/mine/fontsetting/FontSettingActivity")
public class FontSettingActivity extends SingleFragmentActivity<FontSettingFragment> {
    @Override
    protected Class<FontSettingFragment> getFragmentClass() {
        return FontSettingFragment.class;
    }

    @Override
    protected FontSettingFragment createFragmentInstance() {
        return FontSettingFragment.newInstance();
    }
}
