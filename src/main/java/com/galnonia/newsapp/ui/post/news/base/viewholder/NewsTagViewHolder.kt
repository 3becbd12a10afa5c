/*
 * Lays out the article's tags as wrapping items by giving the tag list a flexbox layout manager
 * and a NewsTagAdapter over the body's tags.
 */
package com.galnonia.newsapp.ui.post.news.base.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.galnonia.newsapp.body.NewsDetailBody
import com.galnonia.newsapp.databinding.ItemNewsTagBinding
import com.galnonia.newsapp.ui.post.news.base.adapter.tag.NewsTagAdapter
import com.google.android.flexbox.FlexboxLayoutManager

class NewsTagViewHolder(private val binding: ItemNewsTagBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindTags(body: NewsDetailBody) {
        // With no tags, the list keeps any earlier layout manager and adapter.
        if (body.tags.isNullOrEmpty()) {
            return
        }
        binding.rvTag.layoutManager = FlexboxLayoutManager(itemView.context)
        binding.rvTag.adapter = NewsTagAdapter(body.tags)
    }
}
