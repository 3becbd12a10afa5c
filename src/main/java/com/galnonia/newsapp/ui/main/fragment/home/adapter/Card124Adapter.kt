/*
 * Shows CardBody items as an endless looping strip. The list lives in an AsyncListDiffer,
 * getItemCount reports a huge count whenever the list is non-empty, and onBindViewHolder wraps
 * each adapter position back onto the real list. submitList hands a new list to the differ, which
 * compares it with the old one and then updates this adapter.
 */
package com.galnonia.newsapp.ui.main.fragment.home.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.ui.holder.Card124ChildViewHolder

class Card124Adapter : RecyclerView.Adapter<Card124ChildViewHolder>() {

    /**
     * Built on first access. Every read of the current list goes through getDiffer.
     */
    private val differLazy = lazy {
        AsyncListDiffer(this, object : DiffUtil.ItemCallback<CardBody>() {
            override fun areItemsTheSame(oldItem: CardBody, newItem: CardBody): Boolean {
                return TextUtils.equals(oldItem.uniqueKey(), newItem.uniqueKey())
            }

            override fun areContentsTheSame(oldItem: CardBody, newItem: CardBody): Boolean {
                // Contents count as equal whenever the keys match, so an item that keeps its key
                // but changes other fields is not rebound by the diff.
                return TextUtils.equals(oldItem.uniqueKey(), newItem.uniqueKey())
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Card124ChildViewHolder {
        return Card124ChildViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.u3, parent, false)
        )
    }

    override fun onBindViewHolder(holder: Card124ChildViewHolder, position: Int) {
        // Wraps the position onto the list: with 3 items, position 7 binds item 7 % 3 = 1. The
        // holder still receives the unwrapped position.
        val realPosition = position % getRealItemCount()
        val body = getDiffer().currentList[realPosition]
        holder.bind(body, position)
    }

    // A non-empty list reports an effectively endless count so the items repeat in a loop.
    override fun getItemCount(): Int {
        return if (getDiffer().currentList.size == 0) 0 else Int.MAX_VALUE
    }

    fun submitList(list: List<CardBody>) {
        getDiffer().submitList(list)
    }

    private fun getDiffer(): AsyncListDiffer<CardBody> {
        return differLazy.value
    }

    /**
     * Number of distinct items, unlike getItemCount, which is Int.MAX_VALUE for any non-empty
     * list.
     */
    fun getRealItemCount(): Int {
        return getDiffer().currentList.size
    }
}
