package com.galnonia.newsapp.ui.main

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import cn.bratetia.android.activity.CompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.NodeBody
import com.galnonia.newsapp.databinding.ActivityMainBinding
import com.galnonia.newsapp.ui.main.fragment.home.HomeFragment
import com.galnonia.newsapp.ui.main.fragment.home.MarketFragment
import com.galnonia.newsapp.ui.main.fragment.stmine.StMineFragment
import com.galnonia.newsapp.widget.BottomBar
import com.galnonia.newsapp.widget.BottomBarTab

/**
 * The bottom-tab host. Each tab is one fragment in the container, shown and hidden by tag.
 * PageJumper.openMainTab comes back here (singleTask) with key_main_tab_switch, key_main_tab_pos
 * ("HOME", "MARKET" ...) and key_node_object to switch the tab and the channel.
 */
@Route(path = "/main/MainActivity")
class MainActivity : CompatActivity<ActivityMainBinding>() {

    private val tabKeys = arrayOf("HOME", "NEWS_FLASH", "MARKET", "MINE")

    private val tabTitles = arrayOf("首页", "快讯", "行情", "我的")

    override fun getGenericClass(): Class<ActivityMainBinding> = ActivityMainBinding::class.java

    override fun getLayoutResId(): Int = R.layout.l

    override fun onAfterCreated(savedInstanceState: Bundle?) {
        val bottomBar = binding?.bottomBar ?: return
        tabTitles.forEach { bottomBar.addTab(BottomBarTab(this).apply { title = it }) }
        bottomBar.setOnTabSelectedListener(object : BottomBar.OnTabSelectedListener {
            override fun onTabSelected(tab: BottomBarTab?, newPosition: Int, oldPosition: Int) {
                showTab(newPosition)
            }

            override fun onTabUnselected(tab: BottomBarTab?, position: Int) {
            }

            // Tapping the shown tab again refreshes its page.
            override fun onTabReselected(tab: BottomBarTab?, position: Int) {
                (findTab(position) as? TitleCallback)?.onTitleChanged(tabKeys[position])
            }
        })
        showTab(savedInstanceState?.getInt("key_main_tab_pos") ?: 0)
        switchTab(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        switchTab(intent)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("key_main_tab_pos", binding?.bottomBar?.currentItemPosition ?: 0)
    }

    private fun switchTab(intent: Intent?) {
        if (intent?.getBooleanExtra("key_main_tab_switch", false) != true) return
        val position = tabKeys.indexOf(intent.getStringExtra("key_main_tab_pos")).coerceAtLeast(0)
        showTab(position)
        if (binding?.bottomBar?.currentItemPosition != position) {
            binding?.bottomBar?.setCurrentItem(position)
        }
        val node = intent.getParcelableExtra<NodeBody>("key_node_object") ?: return
        (findTab(position) as? HomeFragment)?.let { navNode(it, node, 0) }
    }

    /**
     * Once the channels are there: on a fresh start they are still loading, so this waits for them (up to
     * 10 s; a failed load leaves them empty). setupTabs' delayed first selection leaves the node selected.
     */
    private fun navNode(home: HomeFragment, node: NodeBody, tries: Int) {
        val pager = home.binding?.mViewPager2
        when {
            (pager?.adapter?.itemCount ?: 0) == 0 -> if (tries < 50 && !isFinishing && home.isAdded) {
                binding?.container?.postDelayed({ navNode(home, node, tries + 1) }, 200)
            }
            else -> home.navNodePage(node)
        }
    }

    /** A tab's fragment; the home tab's channel sheet (a dialog) is shown under the same tag. */
    private fun findTab(position: Int): Fragment? =
        supportFragmentManager.fragments.firstOrNull { it.tag == tabKeys[position] && it !is DialogFragment }

    private fun createTab(key: String): Fragment = when (key) {
        "MARKET" -> MarketFragment.newInstance()
        "MINE" -> StMineFragment()
        else -> HomeFragment.newInstance(key)
    }

    private fun showTab(position: Int) {
        val container = binding?.container ?: return
        val transaction = supportFragmentManager.beginTransaction()
        tabKeys.forEachIndexed { index, key ->
            val fragment = findTab(index)
            when {
                index != position -> fragment?.let { transaction.hide(it) }
                fragment == null -> transaction.add(container.id, createTab(key), key)
                else -> transaction.show(fragment)
            }
        }
        transaction.commitNowAllowingStateLoss()
    }
}
