package com.galnonia.newsapp.ui.main.fragment.home.controller

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.body.NodeBody
import com.galnonia.newsapp.body.PageBody
import com.galnonia.newsapp.common.StatusCodes

/**
 * Base class for loaders of one node's cards. It keeps paging state for the node and drops cards
 * whose cardMode is not listed in StatusCodes.
 */
abstract class NodePresenter(
    private val context: Context,
    private val node: NodeBody?,
    private val lifecycleScope: LifecycleCoroutineScope,
) : HomeCardLoader {
    var pageNum = 1
    var filterIds = ArrayList<String>()
    /**
     * A null node gives nodeId 0 and isChannel false.
     */
    val nodeId = node?.nodeId ?: 0L
    val isChannel = node?.isChannel ?: false
    var lastStartTime = 0L
    var lastContentCount = 0

    companion object {
        // 只保留 cardMode 在已知列表中的卡片
        fun filterCards(data: PageBody<CardBody>?) {
            data?.list?.let {
                // Removing through the iterator edits the list in place without the
                // ConcurrentModificationException that removing inside a for-each would cause.
                // Null data or a null list is left untouched.
                val iterator = it.iterator()
                while (iterator.hasNext()) {
                    val card = iterator.next()
                    if (!StatusCodes.INSTANCE.codes.contains(card.cardMode)) {
                        iterator.remove()
                    }
                }
            }
        }
    }
}
