/*
 * Single-fragment host for the subject more screen, reachable through its ARouter path. Its
 * SubjectMoreFragment is built from the launching intent, so it gets the intent's extras as
 * arguments.
 */
package com.galnonia.newsapp.ui.post.subject.more;

import com.galnonia.newsapp.ui.base.ui.SingleFragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/post/SubjectMoreActivity")
public class SubjectMoreActivity extends SingleFragmentActivity<SubjectMoreFragment> {

    @Override
    protected Class<SubjectMoreFragment> getFragmentClass() {
        return SubjectMoreFragment.class;
    }

    @Override
    protected SubjectMoreFragment createFragmentInstance() {
        return SubjectMoreFragment.newInstance(getIntent());
    }

}
