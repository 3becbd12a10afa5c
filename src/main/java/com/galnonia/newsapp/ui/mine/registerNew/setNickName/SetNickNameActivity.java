/*
 * Registers "/post/SetNickNameActivity" with ARouter for an activity hosting one
 * SetNickNameFragment, whose arguments come from the launching intent's extras via
 * createWithIntent.
 */
package com.galnonia.newsapp.ui.mine.registerNew.setNickName;

import com.galnonia.newsapp.ui.base.ui.NoSwipeBackSingleFragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/post/SetNickNameActivity")
public class SetNickNameActivity extends NoSwipeBackSingleFragmentActivity<SetNickNameFragment> {


    @Override
    protected Class<SetNickNameFragment> getFragmentClass() {
        return SetNickNameFragment.class;
    }

    @Override
    protected SetNickNameFragment createFragmentInstance() {
        return SetNickNameFragment.createWithIntent(getIntent());
    }
}
