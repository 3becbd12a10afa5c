/*
 * Supplies ViewPager2 pages from a list of NodeBody entries, one fragment per node. It keeps a map
 * from node id to the fragment last created for that node, so getFragment can reach a page's
 * instance. Node ids serve as stable item ids: getItemId and containsItem let FragmentStateAdapter
 * keep or drop saved fragments when updateItems replaces the list. getItem and getPositionByNodeId
 * give bounds-checked lookups into the same list.
 */
package com.galnonia.newsapp.ui.main.fragment.home.adapter

import android.annotation.SuppressLint
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.bratetia.android.logger.Logger
import com.galnonia.newsapp.body.NodeBody
import com.galnonia.newsapp.ui.main.fragment.home.FollowFragment
import com.galnonia.newsapp.ui.main.fragment.home.HasChildNodeFragment
import com.galnonia.newsapp.ui.main.fragment.home.NewsFlashContentFragment
import com.galnonia.newsapp.ui.main.fragment.home.NullChildNodeFragment
import com.galnonia.newsapp.ui.post.subject.detail.SubjectDetailFragment
import com.galnonia.newsapp.ui.web.InnerWebFragment
import com.galnonia.newsapp.util.StringUtils

class HomeFragmentAdapter(
    private val items: ArrayList<NodeBody>, private val sourceTag: String,
    val fragmentManager: FragmentManager, lifecycle: Lifecycle,
) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Maps node id to fragment and is filled only by createFragment. A fragment the adapter
     * obtains any other way has no entry here.
     */
    private val fragmentCache: HashMap<Long, Fragment> =
        hashMapOf()

    override fun getItemId(position: Int): Long {
        return items[position].nodeId
    }

    /**
     * Must agree with getItemId: FragmentStateAdapter removes fragments whose ids are no longer
     * contained, for example after updateItems drops a node.
     */
    override fun containsItem(itemId: Long): Boolean {
        return items.any { it.nodeId == itemId }
    }

    override fun getItemCount() = items.size

    override fun createFragment(position: Int): Fragment {
        val nodeBody = items[position]
        val nodeId = nodeBody.nodeId
        // A new fragment is always built and replaces any cached one, so getFragment finds the
        // page being shown.
        if (fragmentCache.containsKey(nodeId)) {
            fragmentCache.remove(nodeId)
        }
        Logger.log("createFragment, position:$position, hashCode:$nodeId")
        // Nodes without children pick their page by node type.
        return when {
            // Children take priority over nodeType, so a type-15 node with children still gets
            // HasChildNodeFragment.
            nodeBody.childList.isNotEmpty() -> {
                HasChildNodeFragment.newInstance(position, nodeBody, sourceTag)
            }

            nodeBody.nodeType == 15 -> {
                NewsFlashContentFragment.newInstance(nodeBody)
            }

            nodeBody.nodeType == 16 -> {
                FollowFragment.newInstance(nodeBody)
            }

            nodeBody.nodeType == 19 -> {

                InnerWebFragment.newInstance(nodeBody)
            }

            nodeBody.nodeType == 18 -> {
                val intent = Intent()
                intent.putExtra(
                    "key_cont_id",
                    StringUtils.parseLongOrZero(nodeBody.contId)
                )
                intent.putExtra("key_is_home", true)
                SubjectDetailFragment.newInstance(intent)
            }

            else -> {
                NullChildNodeFragment.newInstance(position, nodeBody, sourceTag)
            }
        }.apply {
            fragmentCache[nodeId] = this
        }
    }

    /**
     * Returns null when no fragment has been created for the node's id, or after clearFragments.
     */
    fun getFragment(body: NodeBody): Fragment? {
        val nodeId = body.nodeId
        Logger.log("getFragment, hashCode:$nodeId")
        return if (fragmentCache.containsKey(nodeId)) {
            return fragmentCache[nodeId]!!
        } else {
            null
        }
    }


    fun getItem(index: Int): NodeBody? {
        // Only indexes past the end return null; the index must not be negative.
        return if (items.isEmpty() || index >= items.size) null else items[index]
    }

    fun getPositionByNodeId(nodeId: Long): Int {
        // Returns 0 both for an empty list and for an unknown id: an id that is not found gives
        // indexOfFirst -1, which becomes 0, the same as the first page.
        if (items.isEmpty()) return 0
        val position = items.indexOfFirst { it.nodeId == nodeId }
        Logger.log("nodeId:$nodeId, position:$position")
        return if (position < 0) 0 else position
    }

    fun clearFragments() {
        if (fragmentCache.isEmpty()) return

        // The cache is emptied and the fragment manager keeps ownership of each fragment's
        // lifecycle; later createFragment calls build new instances.
        fragmentCache.clear()
    }

    /**
     * Clears and refills the list in place. It is the same object passed to the constructor, so
     * any other holder of that list sees the change.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(args: ArrayList<NodeBody>): HomeFragmentAdapter {
        if (items.isNotEmpty())
            items.clear()
        items.addAll(args)
        notifyDataSetChanged()
        return this
    }

}
