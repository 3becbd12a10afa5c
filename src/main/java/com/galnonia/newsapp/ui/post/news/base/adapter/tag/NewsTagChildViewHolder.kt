/*
 * Shows one tag's name and opens that tag's page on tap. The click listener is set once, so it
 * reads the body that bind stored last.
 */
package com.galnonia.newsapp.ui.post.news.base.adapter.tag

import androidx.recyclerview.widget.RecyclerView
import com.galnonia.newsapp.body.RecTagBody
import com.galnonia.newsapp.common.PageJumper
import com.galnonia.newsapp.databinding.ItemNewsTagChildBinding

class NewsTagChildViewHolder(private val binding: ItemNewsTagChildBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Null until bind runs, so a tap before binding passes null to PageJumper.
     */
    var tagBody: RecTagBody? = null

    init {
        itemView.setOnClickListener {
            PageJumper.openRecTag(tagBody)
        }
    }

    fun bind(body: RecTagBody) {
        this.tagBody = body
        binding.tvTitle.text = body.name
    }
}
