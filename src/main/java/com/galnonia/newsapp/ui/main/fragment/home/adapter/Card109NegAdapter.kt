/*
 * Holds a private copy of a node list and binds each entry to a row holder inflated from layout
 * e3. setNodeList copies the caller's list in and redraws every row, and does nothing when the new
 * list equals the one already shown.
 */
package com.galnonia.newsapp.ui.main.fragment.home.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.NodeBody
import com.galnonia.newsapp.ui.holder.Card109NegChildViewHolder
import com.google.common.collect.Lists

class Card109NegAdapter : RecyclerView.Adapter<Card109NegChildViewHolder>() {

    /**
     * Owned by this adapter: the caller's list is copied into it, never kept.
     */
    private val items = Lists.newArrayList<NodeBody>()

    override fun onBindViewHolder(holder: Card109NegChildViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = Card109NegChildViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.e3,
            parent,
            false
        )
    )

    override fun getItemCount() = items.size

    @SuppressLint("NotifyDataSetChanged")
    fun setNodeList(list: ArrayList<NodeBody>) {
        if (!isListChanged(list)) return

        if (items.isNotEmpty()) {
            items.clear()
        }

        items.addAll(list)
        // Every row is rebound, with no per-row changes reported.
        notifyDataSetChanged()
    }

    /**
     * Uses ArrayList equality, element by element, so the same nodes in the same order count as
     * unchanged.
     */
    private fun isListChanged(list: ArrayList<NodeBody>): Boolean {
        var isChanged = true
        if (list == items) {
            isChanged = false
        }
        return isChanged
    }
}
