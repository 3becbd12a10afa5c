package com.galnonia.newsapp.ui.main.fragment.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.ui.holder.Card126ChildViewHolder
import com.google.common.collect.Lists

/**
 * Adapter over its own copy of the CardBody list.
 */
class Card126Adapter : RecyclerView.Adapter<Card126ChildViewHolder>() {

    private val items = Lists.newArrayList<CardBody>()

    override fun onBindViewHolder(holder: Card126ChildViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = Card126ChildViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.y3,
            parent,
            false
        )
    )

    override fun getItemCount() = items.size

    /**
     * Replaces the contents in place. The caller's list is copied, not kept, and the old rows are
     * reported as removed and the new ones as inserted.
     */
    fun setItems(list: ArrayList<CardBody>) {
        val oldCount = itemCount
        if (items.isNotEmpty())
            items.clear()
        items.addAll(list)
        notifyItemRangeRemoved(0, oldCount)
        notifyItemRangeInserted(0, itemCount)
    }
}
