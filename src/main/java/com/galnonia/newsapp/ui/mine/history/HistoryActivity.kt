/*
 * Hosts the history screen: a toolbar with a title and a back button over a ViewPager2 fed by
 * HistoryAdapter. The status bar uses dark icons, and the toolbar is inset below it.
 */
package com.galnonia.newsapp.ui.mine.history

import android.os.Bundle
import cn.bratetia.android.activity.SwipeCompatActivity
import com.galnonia.newsapp.R
import com.galnonia.newsapp.databinding.ActivityHistoryBinding
import com.galnonia.newsapp.ui.mine.history.adapter.HistoryAdapter
import com.gyf.immersionbar.ImmersionBar
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/mine/history/HistoryActivity")
class HistoryActivity : SwipeCompatActivity<ActivityHistoryBinding>() {

    val mAdapter  by lazy { HistoryAdapter(this) }

    override fun getGenericClass(): Class<ActivityHistoryBinding> = ActivityHistoryBinding::class.java

    override fun getLayoutResId(): Int = R.layout.j

    override fun onAfterCreated(savedInstanceState: Bundle?) {
        initView()
        // Runs after initView, and binding!! relies on the base class having set binding by the
        // time onAfterCreated runs. titleBar keeps the toolbar clear of the status bar.
        ImmersionBar.with(this).statusBarDarkFont(true)
            .titleBar(binding!!.includedToolbar.clTopBar).init()
    }

    private fun initView() {

        binding?.let {
            it.includedToolbar.tvTitle.text = getString(R.string.h4)
            it.includedToolbar.ivBack.setOnClickListener {
                finish()
            }
            it.viewPager2.adapter = mAdapter
        }
    }

}
