/*
 * Drives a ViewPager2 with seven fixed search tabs, each a RequestSearchFragment created with its
 * tab index and the word searched most recently. onSearch saves the word for pages created later
 * and pushes it to every page that already exists. It reaches pages through its own title-keyed
 * cache and through the host fragment's child FragmentManager, which holds pages restored from
 * saved state.
 */
package com.galnonia.newsapp.ui.search

import androidx.collection.SimpleArrayMap
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import java.util.HashMap

class RequestPagerAdapter(
    private val lifecycle: Lifecycle,
    private val lifecycleCoroutineScope: LifecycleCoroutineScope,
    private val fragment: Fragment
) : FragmentStateAdapter(fragment), SearchListener {
    private var currentWord: String = ""
    private val fragmentCache by lazy { HashMap<String, RequestSearchFragment>() }

    companion object {
        val titles = SimpleArrayMap<Int, String>().apply {
            put(0, "全部")
            put(1, "文章")
            put(2, "视频")
            put(3, "专题")
            put(4, "活动")
            put(5, "路演")
            put(6, "股票")
        }
    }

    override fun getItemCount(): Int {
        // The tab count comes straight from titles, so adding an entry there adds a page.
        return titles.size()
    }

    override fun createFragment(position: Int): RequestSearchFragment {
        // The title only names the cache slot; the page itself is told its position.
        val pageTitle = titles.valueAt(position) ?: ""
        val fragment: RequestSearchFragment
        // Each title keeps its latest fragment; a newly made page starts with the latest searched word.
        fragment = RequestSearchFragment.newInstance(
            position, currentWord
        )
        fragmentCache[pageTitle] = fragment

        return fragment
    }

    override fun onSearch(word: String) {
        // The word is stored first, so any page created from now on starts with it.
        currentWord = word
        fragmentCache.forEach {
            it.value.onSearch(word)
        }
        // Pages restored by the fragment manager are not in the cache.
        fragment.childFragmentManager.fragments.filterIsInstance<RequestSearchFragment>().forEach {
            // Cached pages already got the word above, and this check keeps them from receiving it
            // twice.
            if (!fragmentCache.containsValue(it)) it.onSearch(word)
        }
    }
}
