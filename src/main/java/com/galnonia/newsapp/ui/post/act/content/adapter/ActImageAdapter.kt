/*
 * Feeds a RecyclerView with a mixed list of CardBody cards and one footer pair. Cards use view
 * type 100 and bind to Card141ViewHolder, the footer uses 1002 and NoMoreFooterViewHolder, and
 * anything else falls back to ItemDefaultUnknownViewHolder. refreshItems replaces the whole list,
 * while appendItems adds a page and keeps the footer last. The footer is present only while noMore
 * is false.
 */
package com.galnonia.newsapp.ui.post.act.content.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.databinding.ItemActImageBinding
import com.galnonia.newsapp.ui.holder.Card141ViewHolder
import com.galnonia.newsapp.ui.holder.ItemDefaultUnknownViewHolder
import com.galnonia.newsapp.ui.holder.NoMoreFooterViewHolder

class ActImageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val itemList = arrayListOf<Any>()
    val cardViewType = 100
    /**
     * Pair equality is by value, so remove finds this footer wherever an equal pair sits in the
     * list.
     */
    private val footerItem = 1002 to ""

    override fun getItemViewType(position: Int): Int {
        val item = itemList[position]
        return when {
            item is CardBody -> cardViewType
            item is Pair<*, *> -> 1002
            else -> super.getItemViewType(position)
        }
    }

    fun appendItems(noMore: Boolean, cards: ArrayList<CardBody>?) {
        val cardCount = cards?.size ?: 0
        val originCount = itemCount
        // An empty or null page returns before the footer is touched, so an existing footer stays
        // in place.
        if (cards.isNullOrEmpty()) return
        // The footer is assumed to be the last row, which both append and refresh maintain, so its
        // old index is originCount - 1.
        if (itemList.remove(footerItem)) notifyItemRemoved(originCount - 1)
        itemList.addAll(cards)
        if (!noMore) {
            itemList += footerItem
        }
        // Worked example: 10 cards plus footer, append 5 with noMore false, giving 16 items, so
        // the range starts at 16-5-1=10 and covers 6 rows (5 cards and the footer).
        notifyItemRangeInserted(itemCount - cardCount - if (noMore) 0 else 1, cardCount + if (noMore) 0 else 1)
    }

    fun refreshItems(noMore: Boolean, cards: ArrayList<CardBody>?) {
        itemList.clear()
        cards?.let(itemList::addAll)
        if (!noMore) {
            itemList += footerItem
        }
        notifyDataSetChanged()
    }

    /**
     * Only card rows carry data; footer and fallback holders are left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is Card141ViewHolder -> {
                holder.bind(itemList[position] as CardBody)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            cardViewType -> Card141ViewHolder(
                ItemActImageBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
            1002 -> NoMoreFooterViewHolder.create(parent)
            else -> {
                ItemDefaultUnknownViewHolder.create(parent)
            }
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

}
