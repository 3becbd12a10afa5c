/*
 * Pages through an append-only list of NewsDetailBody items, building a new VerticalVideoFragment
 * from each item and its position.
 */
package com.galnonia.newsapp.ui.verticalvideo

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.SafeFragmentStatePagerAdapter
import com.galnonia.newsapp.body.NewsDetailBody

class VerticalVideoAdapter(
    private val fm: FragmentManager
) : SafeFragmentStatePagerAdapter(
    fm
) {

    private val dataList: ArrayList<NewsDetailBody> = ArrayList()

    /**
     * Items are only ever appended, so positions already shown stay valid for getDataAt.
     */
    fun addData(dataList: ArrayList<NewsDetailBody>) {
        this.dataList.addAll(dataList)
        notifyDataSetChanged()
    }

    fun getDataAt(position: Int): NewsDetailBody {
        return dataList[position]
    }

    override fun getItem(position: Int): Fragment {
        // Creates a new fragment on each call; the state-pager base class decides when to call it.
        return VerticalVideoFragment.factory(dataList[position], position)
    }

    override fun getCount(): Int {
        return dataList.size
    }
}
