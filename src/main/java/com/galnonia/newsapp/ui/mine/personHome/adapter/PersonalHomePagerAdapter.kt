/*
 * Backs a one-page pager. Whatever position is requested, it supplies a comment fragment built
 * from the constructor's user id and optional comment page data.
 */
package com.galnonia.newsapp.ui.mine.personHome.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.SafeFragmentStatePagerAdapter

import com.galnonia.newsapp.body.CommentBody
import com.galnonia.newsapp.body.PageBody
import com.galnonia.newsapp.ui.mine.comment.CommentFragment

class PersonalHomePagerAdapter  (
    fm: FragmentManager,
    private val pageInfo: PageBody<CommentBody>?,
    private val uid: Long
) : SafeFragmentStatePagerAdapter(fm) {

    override fun getCount(): Int {
        return 1
    }

    /**
     * Position is ignored because getCount reports a single page, and each call builds a new
     * fragment.
     */
    override fun getItem(position: Int): Fragment {
        return CommentFragment.newInstance(uid, pageInfo)
    }
}
