/*
 * Hosts the search result tabs in a ViewPager2 backed by RequestPagerAdapter, titles each tab from
 * RequestPagerAdapter.titles by its position, and passes each new keyword on to the pager adapter.
 */
package com.galnonia.newsapp.ui.search

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ui.scaleTouchSlop
import cn.bratetia.android.fragment.LazyXCompatFragment
import com.galnonia.newsapp.R
import com.galnonia.newsapp.databinding.FragmentSearchContainerBinding
import com.google.android.material.tabs.TabLayoutMediator

class SearchContainerFragment :
    LazyXCompatFragment<FragmentSearchContainerBinding>(),
    SearchListener {

    private val pagerAdapter by lazy {
        RequestPagerAdapter(lifecycle, lifecycleScope, this)
    }

    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.run {
            mViewPager2.adapter = pagerAdapter
            // The offscreen limit equals the page count, so pages are kept once created instead of
            // being destroyed when swiped away.
            mViewPager2.offscreenPageLimit = pagerAdapter.itemCount
            mViewPager2.scaleTouchSlop(2)
            // titles must have at least itemCount entries, or indexing fails for the last tabs.
            TabLayoutMediator(mTabLayout, mViewPager2) { tab, position ->
                tab.text = RequestPagerAdapter.titles.valueAt(position)
            }.attach()
        }
    }

    override fun onSearch(word: String) {
        pagerAdapter.onSearch(word)
    }

    fun setCurrentTab(position: Int) {
        // Does nothing when the view binding is gone; RequestSearchFragment calls this from its
        // retry action.
        binding?.mViewPager2?.currentItem = position
    }

    override fun getGenericClass(): Class<FragmentSearchContainerBinding> {
        return FragmentSearchContainerBinding::class.java
    }

    override fun getLayoutResId(): Int = R.layout.T1

    companion object {
        fun newInstance(): SearchContainerFragment {
            return SearchContainerFragment()
        }
    }
}
