/*
 * Hosts the side comment list fragment as the screen's only fragment under its ARouter path,
 * building it from the launching intent so the content id and name travel as arguments.
 */
package com.galnonia.newsapp.ui.web.sidecomment;

import com.galnonia.newsapp.ui.base.ui.SingleFragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/post/SideCommentActivity")
public class SideCommentActivity extends SingleFragmentActivity<SideCommentFragment> {

    @Override
    protected Class<SideCommentFragment> getFragmentClass() {
        return SideCommentFragment.class;
    }

    @Override
    protected SideCommentFragment createFragmentInstance() {
        return SideCommentFragment.createFromIntent(getIntent());
    }
}
