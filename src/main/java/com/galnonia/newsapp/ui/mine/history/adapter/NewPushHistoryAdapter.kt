/*
 * Shows push-history cards in a paged RecyclerView, with a no-more footer once the last page is
 * loaded. resetCards loads a first page and updateCards appends later ones. Both keep itemList as
 * CardBody entries followed by at most one footerPair. View types come from each entry's class,
 * and onBindViewHolder passes every card holder a flag that marks the second-to-last position.
 */
package com.galnonia.newsapp.ui.mine.history.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.databinding.ItemPushHistoryBinding
import com.galnonia.newsapp.ui.holder.ItemDefaultUnknownViewHolder
import com.galnonia.newsapp.ui.holder.NoMoreFooterViewHolder
import com.galnonia.newsapp.ui.mine.history.viewholder.PushHistoryViewHolder

class NewPushHistoryAdapter(
    private val lifecycleScope: LifecycleCoroutineScope
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // 存放的元素统一为Body以及Pair
    private val itemList = ArrayList<Any>()

    /**
     * Only this Pair is ever added, and remove finds it by value equality.
     */
    private val footerPair = (1002 to "")

    override fun getItemViewType(position: Int): Int {
        val theItem = itemList[position]
        return when (theItem) {
            // Body
            is CardBody -> 10001
            // footer
            is Pair<*, *> -> 1002
            else -> {
                // Unknown entries get type 0 and so get the unknown-item holder.
                super.getItemViewType(position)
            }
        }
    }

    fun updateCards(list: ArrayList<CardBody>?, hasNextPage: Boolean) {
        // Both sizes are read before the list changes, so curSize still counts any old footer.
        // Example: 8 cards plus footer is 9; adding 4 with no next page removes the footer at 8
        // and inserts 5 from position 8, giving 13 items.
        val addSize = list?.size ?: 0
        val curSize = itemCount
        // Null or empty pages return early without touching the footer.
        if (list.isNullOrEmpty()) return
        if (itemList.remove(footerPair)) notifyItemRemoved(curSize - 1)
        itemList.addAll(list)
        if (!hasNextPage) {
            itemList.add(footerPair)
            notifyItemRangeInserted(itemCount - addSize - 1, addSize + 1)
        } else {
            notifyItemRangeInserted(itemCount - addSize, addSize)
        }
    }

    /**
     * Starts over with a fresh first page; an empty or null list leaves no rows and no footer, and
     * every visible row is rebound.
     */
    fun resetCards(list: ArrayList<CardBody>?, hasNextPage: Boolean) {
        itemList.clear()
        if (!list.isNullOrEmpty()) {
            itemList.addAll(list)
            if (!hasNextPage)
                itemList.add(footerPair)
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PushHistoryViewHolder -> {
                holder.bind(
                    itemList[position] as CardBody,
                    position == itemCount - 2
                )
            }

            else -> {

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            // 历史记录项
            10001 -> PushHistoryViewHolder(
                ItemPushHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            //加载完毕，没有更多了的footer
            1002 -> NoMoreFooterViewHolder.create(parent)
            //默认
            else -> ItemDefaultUnknownViewHolder.create(parent)
        }

    override fun getItemCount(): Int = itemList.size
}
