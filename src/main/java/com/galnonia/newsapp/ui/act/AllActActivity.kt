/*
 * Full-screen host for ActFragment, reachable through the ARouter path below. getLayoutResId and
 * getGenericClass give CompatActivity the layout and binding type. onAfterCreated styles the
 * status bar around the toolbar, makes the back arrow finish the activity and places a new
 * fragment into flContainer.
 */
package com.galnonia.newsapp.ui.act

import android.os.Bundle
import cn.bratetia.android.activity.CompatActivity
import com.galnonia.newsapp.R
import com.galnonia.newsapp.databinding.ActivityAllActBinding
import com.galnonia.newsapp.ui.main.fragment.act.ActFragment
import com.gyf.immersionbar.ImmersionBar
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/act/AllActActivity")
class AllActActivity : CompatActivity<ActivityAllActBinding>() {

    public override fun getLayoutResId(): Int {
        return R.layout.activity_all_act
    }

    override fun getGenericClass(): Class<ActivityAllActBinding> {
        return ActivityAllActBinding::class.java
    }

    public override fun onAfterCreated(savedInstanceState: Bundle?) {
        if (binding == null) return
        ImmersionBar.with(this, false).statusBarDarkFont(true).titleBar(binding!!.toolbar).init()
        binding!!.toolbar.onNavigationClick = { finish() }
        // replace rather than add leaves a single ActFragment in the container even if this runs
        // again.
        supportFragmentManager.beginTransaction().replace(binding!!.flContainer.id, ActFragment.newInstance()).commit()
    }
}
