/*
 * Pager adapter with one page per SpecialChildBody, titled by that item's node name.
 * setPrimaryItem records the shown page when it implements ListStateCallback, so callers can
 * forward resume and pause to it.
 */
package com.galnonia.newsapp.ui.post.subject.detail.adapter

import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.galnonia.newsapp.body.SpecialChildBody
import com.galnonia.newsapp.ui.base.ListStateCallback
import com.galnonia.newsapp.ui.main.fragment.home.content.common.NewBlankFragment

class SubjectViewPagerAdapter(fm: FragmentManager,
                              private val mContentList:ArrayList<SpecialChildBody>
) : FragmentPagerAdapter(fm) {
    /**
     * Stays null until a primary page implementing ListStateCallback is shown, making resume and
     * pause no-ops; a later primary page without that interface leaves the previous one stored.
     */
    private var currentFragment: ListStateCallback? = null
    fun resumeCurrentFragment(){
        currentFragment?.onLoadSuccess()
    }

    fun pauseCurrentFragment(){
        currentFragment?.onLoadFailed()
    }
    override fun getItem(position: Int): Fragment {
        return NewBlankFragment.newInstance("")
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, any: Any) {
        super.setPrimaryItem(container, position, any)
        if (any is ListStateCallback) {
            currentFragment = any
        }
    }

    override fun getCount(): Int {
        return  mContentList.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Returns null when the item has no nodeInfo.
        return mContentList[position].nodeInfo?.name
    }
}
