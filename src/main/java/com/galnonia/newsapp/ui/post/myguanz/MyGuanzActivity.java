/*
 * Hosts a single MyGuanzFragment. The base SingleFragmentActivity asks for the fragment class and
 * for a fresh instance from newInstance, and the route annotation makes the screen reachable by
 * its path.
 */
package com.galnonia.newsapp.ui.post.myguanz;

import com.galnonia.newsapp.ui.base.ui.SingleFragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/post/myguanz/MyGuanzActivity")
public class MyGuanzActivity extends SingleFragmentActivity<MyGuanzFragment> {
    @Override
    protected Class<MyGuanzFragment> getFragmentClass() {
        return MyGuanzFragment.class;
    }

    @Override
    protected MyGuanzFragment createFragmentInstance() {
        return MyGuanzFragment.newInstance();
    }
}
