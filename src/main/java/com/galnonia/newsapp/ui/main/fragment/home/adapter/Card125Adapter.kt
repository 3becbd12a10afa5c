/*
 * Shows CardBody rows whose holders lay out each row's children from layout w3. Every holder also
 * gets the largest child count found across all rows, recomputed whenever setItems loads a
 * non-empty list.
 */
package com.galnonia.newsapp.ui.main.fragment.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.ui.holder.Card125ChildViewHolder
import com.google.common.collect.Lists

class Card125Adapter : RecyclerView.Adapter<Card125ChildViewHolder>() {

    private val items = Lists.newArrayList<CardBody>()

    /**
     * Largest childList size over the items, with a null list counting as 0. It keeps its previous
     * value when setItems gets an empty list.
     */
    private var maxChildCount: Int = 0

    override fun onBindViewHolder(holder: Card125ChildViewHolder, position: Int) {
        holder.bindChildren(items[position], position, maxChildCount)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = Card125ChildViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.w3,
            parent,
            false
        )
    )

    override fun getItemCount() = items.size


    fun setItems(list: ArrayList<CardBody>) {
        val oldCount = itemCount
        if (items.isNotEmpty())
            items.clear()
        if (list.isEmpty()){
            notifyItemRangeRemoved(0, oldCount)
            return
        }
        items.addAll(list)
        maxChildCount = items.maxOf {
            it.childList?.size ?: 0
        }
        // Old rows are reported removed before the new ones are inserted, both from position 0.
        // For example, 4 old and 2 new items give remove(0, 4) and then insert(0, 2).
        notifyItemRangeRemoved(0, oldCount)
        notifyItemRangeInserted(0, itemCount)
    }
}
