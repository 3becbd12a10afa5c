/*
 * Hosts UserInfoFragment as the single fragment of this routed screen. The base activity gets the
 * fragment class and a new instance through the two overrides.
 */
package com.galnonia.newsapp.ui.mine.userinfo;

import com.galnonia.newsapp.ui.base.ui.SingleFragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 个人资料
 */
@Route(path = "/ui/mine/UserInfoActivity")
public class UserInfoActivity extends SingleFragmentActivity<UserInfoFragment> {

    @Override
    protected Class<UserInfoFragment> getFragmentClass() {
        return UserInfoFragment.class;
    }

    @Override
    protected UserInfoFragment createFragmentInstance() {
        return UserInfoFragment.newInstance();
    }
    
}
