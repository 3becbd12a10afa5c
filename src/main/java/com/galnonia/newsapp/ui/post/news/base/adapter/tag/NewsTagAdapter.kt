/*
 * Feeds a fixed list of tag bodies into a RecyclerView. Each row inflates one tag-child binding,
 * and the holder binds that row's body. The list is held by reference, so its current size sets
 * the item count.
 */
package com.galnonia.newsapp.ui.post.news.base.adapter.tag

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galnonia.newsapp.body.RecTagBody
import com.galnonia.newsapp.databinding.ItemNewsTagChildBinding

class NewsTagAdapter(private val itemList: ArrayList<RecTagBody>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates NewsTagChildViewHolder, so this check passes for
        // every row and just enables the smart cast.
        if (holder is NewsTagChildViewHolder) {
            val body = itemList[position]
            holder.bind(body)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemNewsTagChildBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NewsTagChildViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }
}
