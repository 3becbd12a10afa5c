/*
 * Backs a RecyclerView of collected cards: itemList holds CardBody entries plus at most one shared
 * footer Pair at the tail. setData replaces the whole list, and updateList appends a page and
 * moves the footer to the new end. removeItem drops a single row. getItemViewType maps cards to
 * MyCollectViewHolder and the footer Pair to NoMoreFooterViewHolder, and each card's close button
 * reports its position through itemClickListener.
 */
package com.galnonia.newsapp.ui.mine.collect.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.bratetia.android.logger.Logger
import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.ui.holder.ItemDefaultUnknownViewHolder
import com.galnonia.newsapp.ui.holder.NoMoreFooterViewHolder
import listener.OnItemClickListener

class MyCollectAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds both CardBody and the footer Pair, hence the Any element type; getItemViewType tells
     * them apart by runtime type.
     */
    val itemList = ArrayList<Any>()

    /**
     * Single footer instance that is added after the cards and removed by equality before a new
     * page is appended.
     */
    private val footerItem = Pair(FOOT, "")

    var itemClickListener: OnItemClickListener? = null

    private fun MyCollectViewHolder.onContainerClick(view: View) {
        itemClickListener?.onItemClick(view, getItemPosition())
    }

    /**
     * Example: with 5 cards plus the footer (size 6), 3 new cards and noMore false, the footer is
     * removed at 5 and the cards are added. The footer is then re-added, count becomes 4, and rows
     * 5 to 8 are reported inserted. A null or empty page leaves the list and the footer untouched.
     */
    fun updateList(dataList: ArrayList<CardBody>?, noMore: Boolean) {
        var count = dataList?.size ?: 0
        val preSize = itemCount
        dataList?.apply {
            if (isNotEmpty()) {
                if (itemList.remove(footerItem)) notifyItemRemoved(preSize - 1)
                itemList.addAll(dataList)
                if (!noMore) {
                    count++
                    itemList.add(footerItem)
                }
                notifyItemRangeInserted(itemCount - count, count)
            }
        }
    }

    fun removeItem(position: Int) {
        Logger.log("deleteData :position$position")
        // Out-of-range positions are ignored without notifying.
        if (itemList.size > position) {
            itemList.removeAt(position)
            // only the footer is left, so the list is shown as empty
            if (itemList.size == 1 && itemList.contains(footerItem)) {
                itemList.clear()
            }
            notifyDataSetChanged()
        }
    }

    fun setData(dataList: ArrayList<CardBody>?, noMore: Boolean) {
        itemList.clear()
        dataList?.apply {
            if (isNotEmpty()) {
                itemList.addAll(dataList)
                if (!noMore) {
                    itemList.add(footerItem)
                }
            }
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    fun isEmpty(): Boolean {
        return itemList.isEmpty()
    }

    /**
     * Any other element type falls back to the default view type, which onCreateViewHolder renders
     * with ItemDefaultUnknownViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val item = itemList[position]
        return when {
            item is CardBody -> NORMAL
            item is Pair<*, *> -> FOOT
            else -> super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MyCollectViewHolder) {
            val model = itemList[position] as CardBody
            holder.bindData(model, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            NORMAL -> {
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_card_collect, parent, false)
                val holder = MyCollectViewHolder(view)
                val binding = holder.getBinding()
                // Only the close button is wired here; taps elsewhere on the card are handled
                // inside MyCollectViewHolder.
                binding?.close?.setOnClickListener { holder.onContainerClick(it) }
                holder
            }

            FOOT -> NoMoreFooterViewHolder.create(parent)

            else -> ItemDefaultUnknownViewHolder.create(parent)
        }
    }

    private companion object {
        const val NORMAL = 10001
        const val FOOT = 1002
    }

}
