/*
 * Routed activity that hosts a single PersonalHomeFragment built from the launching Intent.
 */
package com.galnonia.newsapp.ui.mine.personHome;

import com.galnonia.newsapp.ui.base.ui.SingleFragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/mine/PersonalHomeActivity")
public class PersonalHomeActivity extends SingleFragmentActivity<PersonalHomeFragment> {

    @Override
    protected Class<PersonalHomeFragment> getFragmentClass() {
        return PersonalHomeFragment.class;
    }

    @Override
    protected PersonalHomeFragment createFragmentInstance() {
        // Hands the launching Intent to the fragment factory.
        return PersonalHomeFragment.newInstance(getIntent());
    }
}
