/*
 * Routed host activity that shows a single AboutFragment, giving the base class the fragment's
 * class and a fresh instance from newInstance.
 */
package com.galnonia.newsapp.ui.mine.setting.adbout

import com.alibaba.android.arouter.facade.annotation.Route
import com.galnonia.newsapp.ui.base.ui.SingleFragmentActivity

@Route(path = "/mine/AboutActivity")
class AboutActivity : SingleFragmentActivity<AboutFragment>() {
    override fun getFragmentClass() = AboutFragment::class.java

    override fun createFragmentInstance() = AboutFragment.newInstance()
}
