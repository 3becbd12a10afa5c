/*
 * Supplies the tabs of a live news page to a ViewPager. Page 0 is a live hall fragment built from
 * the news body, and page 1 is a comment fragment for its content id. The comment page is dropped
 * when the body's closeFrontComment is set. Only the current fragment is resumed, and the comment
 * fragment is created once and reused.
 */
package com.galnonia.newsapp.ui.post.live.tab.adpter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import cn.bratetia.android.util.AppContext
import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.NewsDetailBody
import com.galnonia.newsapp.ui.post.comment.NewsCommentFragment
import com.galnonia.newsapp.ui.post.live.tab.hall.NewLiveHallFragment

class VideoLiveAdapter(private val newsBody: NewsDetailBody, fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val commentLazy = lazy {
        NewsCommentFragment.newInstance(newsBody.contId)
    }
    val commentFragment: NewsCommentFragment by commentLazy

    override fun getItem(position: Int): Fragment {
        return if (position == 0) NewLiveHallFragment.newInstance(newsBody) else commentFragment
    }

    override fun getPageTitle(position: Int): CharSequence {
        val context = AppContext.getApp()
        return context.getString(
            if (position == 0) R.string.h3
            else R.string.R5
        )
    }

    /**
     * Returning POSITION_NONE makes every notifyDataSetChanged recreate all pages instead of
     * keeping them.
     */
    override fun getItemPosition(any: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    fun reloadComments() {
        commentFragment.scrollToTop()
    }

    override fun getCount(): Int {
        return if (newsBody.closeFrontComment) 1 else 2
    }
}
