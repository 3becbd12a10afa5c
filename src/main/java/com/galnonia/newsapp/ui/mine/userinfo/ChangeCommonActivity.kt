/*
 * Hosts a single ChangeCommonFragmentAbstract, which SingleFragmentActivity obtains through the
 * two overrides below.
 */
package com.galnonia.newsapp.ui.mine.userinfo

import com.galnonia.newsapp.ui.base.ui.SingleFragmentActivity
import com.galnonia.newsapp.ui.mine.userinfo.change.ChangeCommonFragmentAbstract
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * Registered with ARouter under this path so it can be opened by route.
 */
@Route(path = "/mine/ChangeCommonActivity")
class ChangeCommonActivity : SingleFragmentActivity<ChangeCommonFragmentAbstract>() {

    override fun getFragmentClass(): Class<ChangeCommonFragmentAbstract> {
        return ChangeCommonFragmentAbstract::class.java
    }

    override fun createFragmentInstance(): ChangeCommonFragmentAbstract {
        // The fragment is built from the launching intent, so its arguments come from that intent.
        return ChangeCommonFragmentAbstract.newInstanceFromIntent(getIntent())
    }
}
