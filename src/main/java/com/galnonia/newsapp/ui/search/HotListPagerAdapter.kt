/*
 * Supplies the three hot-list tabs for a ViewPager2, with tabSources fixing their order and count.
 * Position 2 gets a HotStockListFragment. Other positions get a HotListFragment that uses the
 * drawable id at that index as its source.
 */
package com.galnonia.newsapp.ui.search

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.galnonia.newsapp.R

class HotListPagerAdapter(
    private val lifecycle: Lifecycle,
    private val lifecycleCoroutineScope: LifecycleCoroutineScope,
    fragmentActivity: FragmentActivity
) : FragmentStateAdapter(fragmentActivity) {

    companion object {
        val tabSources = intArrayOf(
            R.drawable.Da, // 热点热搜
            R.drawable.Ga, // 热门文章
            R.drawable.Ia  // 热门股票
        )
    }

    override fun createFragment(position: Int): Fragment {
        val source = tabSources[position]
        // The stock tab is chosen by position, not by its Ia id, which is read but not passed on.
        if (position == 2) {
            return HotStockListFragment.newInstance()
        }
        return HotListFragment.newInstance(source)
    }

    override fun getItemCount(): Int {
        return tabSources.size // 返回Tab的总数
    }
}
