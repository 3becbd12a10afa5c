package com.galnonia.newsapp.ui.post.section

import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import app.cache.CacheManager
import app.prefs.AppPrefs
import com.galnonia.newsapp.base.BaseController
import com.galnonia.newsapp.bean.AllNodes
import com.galnonia.newsapp.util.FlagChecks

class SectionPresenter(lifecycle: Lifecycle) : BaseController(lifecycle) {

    fun loadAllNodes(switchState: (Int, Throwable?) -> Unit,
                     showAllNodes: (AllNodes) -> Unit) {
        // the sections kept for the reader's region; without them the empty state offers a retry
        val allNodes = CacheManager.getAllNodes(AppPrefs.region_province.orEmpty())
        if (allNodes?.data?.list.isNullOrEmpty()) return switchState(3, null)
        switchState(4, null)
        showAllNodes(filterChildNodes(allNodes!!))
    }

    /**
     * Works in place and returns the same instance. A null top-level list, or a null or empty
     * child list, is left as is.
     */
    private fun filterChildNodes(allNodes: AllNodes): AllNodes {
        allNodes.data.list?.run {
            // in each node, drop the first child that is a special node or repeats the node's own id
            forEach { node ->
                node.childNodeList?.run {
                    if (isNotEmpty()) {
                        val iterator = this.iterator()
                        while (iterator.hasNext()) {
                            val child = iterator.next()
                            if (FlagChecks.isSpecialNodeId(child.nodeId) || TextUtils.equals(node.nodeId, child.nodeId)) {
                                iterator.remove()
                                // Because of the break, any later special or repeated children
                                // stay in the list.
                                break
                            }
                        }
                    }
                }
            }
        }
        return allNodes
    }

    private fun observeNodes(showAllNodes: (AllNodes) -> Unit) {
    }
}
