/*
 * Supplies fragments to the history ViewPager2: position 0 gives the read-history fragment and any
 * other position the push-history fragment, and getPageTitle picks the matching title string.
 */
package com.galnonia.newsapp.ui.mine.history.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.galnonia.newsapp.R
import com.galnonia.newsapp.ui.mine.history.pushHistory.PushHistoryFragment
import com.galnonia.newsapp.ui.mine.history.readHistory.ReadHistoryFragment

class HistoryAdapter(private val activity: FragmentActivity): FragmentStateAdapter(activity) {
    override fun createFragment(position: Int): Fragment {
        return if (position == 0)
            ReadHistoryFragment.create()
        else
            PushHistoryFragment.newInstance()
    }

    /**
     * With a count of 1, ViewPager2 only asks createFragment for position 0.
     */
    override fun getItemCount() = 1

    fun getPageTitle(position: Int): CharSequence {
        return if (position == 0)
            activity.getString(R.string.h4)
        else
            activity.getString(R.string.g4)
    }
}
