/*
 * Shows a list of poster image URLs, with one SharePosterViewHolder for each entry.
 */
package com.galnonia.newsapp.share.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.galnonia.newsapp.databinding.ItemSharePosterBinding

import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList

class SharePosterAdapter : androidx.recyclerview.widget.RecyclerView.Adapter<SharePosterViewHolder>() {

    /**
     * Public and mutable; writing to it directly skips the notify that replaceData sends.
     */
    val itemList: ArrayList<String> = arrayListOf()

    override fun onBindViewHolder(holder: SharePosterViewHolder, position: Int) {
        itemList[position].let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SharePosterViewHolder {
        val binding = ItemSharePosterBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return SharePosterViewHolder(binding)
    }

    /**
     * Copies the entries, so later changes to dataList are not seen here; then the whole list
     * redraws.
     */
    fun replaceData(dataList: CopyOnWriteArrayList<String>) {
        itemList.clear()
        itemList.addAll(dataList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = itemList.size
}
