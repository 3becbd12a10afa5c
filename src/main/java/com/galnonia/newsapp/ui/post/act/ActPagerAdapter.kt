/*
 * Backs the detail pager with one fragment per node, choosing the fragment class from the node's
 * type. The adapter keeps the list it is given and mutates it in updateNodes, so getItemCount and
 * getNode reflect the latest nodes.
 */
package com.galnonia.newsapp.ui.post.act

import android.annotation.SuppressLint
import androidx.collection.ArrayMap
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.galnonia.newsapp.body.ActNodeDetailBody
import com.galnonia.newsapp.ui.post.act.content.ActDetailFragment
import com.galnonia.newsapp.ui.post.act.content.ActImageFragment
import com.galnonia.newsapp.ui.post.act.content.ActLinkFragment
import com.galnonia.newsapp.ui.post.act.content.ActWorkFragment

class ActPagerAdapter(
    private val mList: ArrayList<ActNodeDetailBody>,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    private val fragmentCache = ArrayMap<Int, Fragment>()

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun createFragment(position: Int): Fragment {
        // Type 1 gives the detail page, 3 the image page, 4 the link page; 2 and any other type
        // fall through to the work page.
        return when (mList[position].type) {
            1 -> {
                ActDetailFragment.newInstance(mList[position])
            }
            3 -> {
                ActImageFragment.newInstance(mList[position])
            }
            4 -> {
                ActLinkFragment.newInstance(mList[position])
            }
            else -> {
                ActWorkFragment.newInstance(mList[position])
            }
        }
    }

    /**
     * Returns 0 both for an empty list and when no node has a matching nodeId, so 0 cannot tell a
     * match at the first position from a miss.
     */
    fun indexOfNode(body: ActNodeDetailBody): Int {
        if (mList.isEmpty()) {
            return 0
        }
        return mList.indexOfFirst {
            it.nodeId == body.nodeId
        }.let {
            return if (it >= 0) it else 0
        }
    }

    fun getNode(index: Int) : ActNodeDetailBody {
        if (mList.isEmpty()) {
            throw IndexOutOfBoundsException("index is $index, nodes is empty ")
        }
        // Negative indexes pass these checks and throw from the list access below.
        if (index >= mList.size) {
            throw IndexOutOfBoundsException("index is $index, nodes size: ${mList.size} ")
        }
        return mList[index]
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateNodes(newList: ArrayList<ActNodeDetailBody>) {
        val oldCount = mList.size
        val newCount = newList.size
        if (oldCount > 0) {
            mList.clear()
            fragmentCache.clear()
        }
        mList.addAll(newList)
        // Reports positions 0 up to the larger count; going from 0 to 4 nodes reports 4 positions.
        notifyItemRangeChanged(0, maxOf(oldCount, newCount))
    }
}
