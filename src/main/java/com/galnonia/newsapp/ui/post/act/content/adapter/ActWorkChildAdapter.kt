/*
 * Shows a caller-supplied card list through Card120ViewHolder, inflated from layout o3, and passes
 * each holder its position. appendCards grows that same list in place and notifies only the new
 * range.
 */
package com.galnonia.newsapp.ui.post.act.content.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.ui.holder.Card120ViewHolder

/**
 * The adapter reads and mutates the list the caller passed in, so outside changes need their own
 * notify calls.
 */
class ActWorkChildAdapter(val cards: ArrayList<CardBody>) : RecyclerView.Adapter<Card120ViewHolder>() {

    fun appendCards(cardList: ArrayList<CardBody>?) {
        val orginalCount = cards.size
        cardList?.let {
            cards.addAll(it)
            // A null list is skipped entirely, and an empty list notifies a zero-length range at
            // the end.
            notifyItemRangeInserted(orginalCount, it.size)
        }
    }

    override fun onBindViewHolder(holder: Card120ViewHolder, position: Int) {
        holder.bind(cards[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Card120ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.o3,parent,false)
        return Card120ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return cards.size
    }
}
