/*
 * Shows a paged list of DraftRegulationBody rows that may end in a footer row. setItems rebuilds
 * the list and refreshes everything, while replaceItems appends a page, moves the footer and sends
 * fine-grained notifications. A footer is present only after a call that passed isEnd false with a
 * non-empty list.
 */
package com.galnonia.newsapp.ui.post.citizens.adpater

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galnonia.newsapp.body.DraftRegulationBody
import com.galnonia.newsapp.databinding.ItemDraftRequlationBinding
import com.galnonia.newsapp.ui.holder.ItemDefaultUnknownViewHolder
import com.galnonia.newsapp.ui.holder.NoMoreFooterViewHolder
import com.galnonia.newsapp.ui.post.citizens.viewholder.DraftRegulationViewHolder

class DraftRegulationAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items: ArrayList<Any> = ArrayList()
    /**
     * Pair compares by value, so remove(footerItem) finds the stored footer, and getItemViewType
     * maps any Pair to 1002.
     */
    private val footerItem = Pair(1002, "")

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when (item) {
            is DraftRegulationBody -> 10001
            is Pair<*, *> -> {
                1002
            }
            else -> {
                // Other item types fall back to the default view type and get an
                // ItemDefaultUnknownViewHolder.
                super.getItemViewType(position)
            }
        }
    }

    fun replaceItems(list: ArrayList<DraftRegulationBody>?, isEnd: Boolean) {
        var added = list?.size ?: 0
        // Captured before the footer is removed: with 10 rows plus a footer, start is 11, so the
        // removal is reported at position 10.
        val start = itemCount
        // A null or empty page changes nothing and leaves any footer in place, even when isEnd is
        // true.
        if (!list.isNullOrEmpty()) {
            if (this.items.remove(footerItem)) this.notifyItemRemoved(start - 1)
            this.items.addAll(list)

            if (!isEnd) {
                this.items.add(footerItem)
                added += 1
            }
            // Continuing the example with 5 new rows and isEnd false, added is 6 and the list ends
            // at 16 items, so 6 rows are reported as inserted from position 10.
            this.notifyItemRangeInserted(itemCount - added, added)
        }

    }

    fun setItems(list: ArrayList<DraftRegulationBody>?, isEnd: Boolean) {
        this.items.clear()
        if (!list.isNullOrEmpty()) {
            this.items.addAll(list)
            if (!isEnd) {
                this.items.add(footerItem)
            }
        }
        this.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is DraftRegulationViewHolder -> {
                val item = items[position]
                holder.bind(item as DraftRegulationBody)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1002 -> {
                NoMoreFooterViewHolder.create(parent)
            }
            10001 -> {
                val binding = ItemDraftRequlationBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return DraftRegulationViewHolder(binding)
            }
            else -> {
                ItemDefaultUnknownViewHolder.create(parent)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
