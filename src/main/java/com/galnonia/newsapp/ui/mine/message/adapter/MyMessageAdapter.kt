package com.galnonia.newsapp.ui.mine.message.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnonia.newsapp.body.MsgBody
import com.galnonia.newsapp.databinding.ItemMyMessageBinding
import com.galnonia.newsapp.ui.holder.ItemDefaultUnknownViewHolder
import com.galnonia.newsapp.ui.holder.NoMoreFooterViewHolder
import com.galnonia.newsapp.ui.mine.message.viewholder.MyMessageViewHolder

/**
 * Items are MsgBody messages plus at most one footer Pair; the view type is chosen from the
 * runtime class of each item.
 */
class MyMessageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = ArrayList<Any>()

    // Footer item shown after the last message
    private val noMoreFooter = Pair(1002, "")

    /**
     * Any Pair maps to the footer type 1002; other non-MsgBody items fall back to the default type
     * and get the unknown-item holder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is MsgBody -> 10001
            is Pair<*, *> -> 1002
            else -> super.getItemViewType(position)
        }
    }

    /**
     * Appends [list], re-adding the footer item unless [noMore] is set.
     * @param list ArrayList<MsgBody>?
     * @param noMore Boolean
     */
    fun appendMessages(list: ArrayList<MsgBody>?, noMore: Boolean) {
        // Count of new rows to report: the new messages, plus one if the footer is re-added.
        var startPosition = list?.size ?: 0 // 加载更多数据
        // Captured before the old footer is removed, so it still counts that footer.
        val itemCount = itemCount
        // A null or empty page returns early: the existing footer stays and noMore is ignored.
        if (list.isNullOrEmpty()) return
        // Pair compares by value, so the first footer in the list is removed wherever it sits.
        if (items.remove(noMoreFooter)) notifyItemRemoved(itemCount - 1)
        items.addAll(list)
        if (!noMore) {
            ++startPosition
            items.add(noMoreFooter)
        }
        // Example: 5 rows before (4 messages and the footer) and 3 new messages with noMore false
        // removes the footer at 4 and inserts four rows from 4.
        notifyItemRangeInserted(items.size - startPosition, startPosition)
    }

    /**
     * Replaces all items with [list], adding the footer item unless [noMore] is set.
     * @param list ArrayList<MsgBody>?
     * @param noMore Boolean
     */
    fun resetMessages(list: ArrayList<MsgBody>?, noMore: Boolean) {
        // An empty or null list leaves the adapter empty, with no footer even when noMore is
        // false.
        items.clear()
        if (!list.isNullOrEmpty()) {
            items.addAll(list)
            if (!noMore) {
                items.add(noMoreFooter)
            }
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Only MyMessageViewHolder is created for type 10001, which only MsgBody items get, so the
        // cast holds.
        if (holder is MyMessageViewHolder) holder.bind(item as MsgBody)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val vh: RecyclerView.ViewHolder
        when (viewType) {
            10001 -> {
                val includeBinding = ItemMyMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                vh = MyMessageViewHolder(includeBinding)
            }
            1002 -> return NoMoreFooterViewHolder.create(parent)
            else -> return ItemDefaultUnknownViewHolder.create(parent)
        }
        return vh
    }

    override fun getItemCount(): Int = items.size
    /**
     * Returns the backing list itself; changes made through it send no notification.
     */
    fun getItems(): ArrayList<Any> = items
}
