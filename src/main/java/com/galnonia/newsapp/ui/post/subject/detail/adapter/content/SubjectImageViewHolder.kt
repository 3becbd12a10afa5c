/*
 * Shows one card's image and description, and on tap opens an image preview for the card last
 * bound.
 */
package com.galnonia.newsapp.ui.post.subject.detail.adapter.content

import androidx.recyclerview.widget.RecyclerView

import app.image.ImageLoader

import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.common.PageJumper
import com.galnonia.newsapp.databinding.ItemChildSubjectImageBinding

class SubjectImageViewHolder(val binding: ItemChildSubjectImageBinding)
    : RecyclerView.ViewHolder(binding.root) {
    /**
     * Read at click time by the listener set in init, so a recycled holder previews its current
     * card; taps do nothing before bind or when the card has no image.
     */
    var card:CardBody? = null
    init {
        itemView.setOnClickListener {
            card?.image?.let { PageJumper.openImagePreview(it) }
        }
    }
    fun bind(body: CardBody){
        card = body
        binding.run {
            ImageLoader.getInstance().displayUrl(body.image?.url,ivCover)
            tvTitle.text = body.image?.desc
        }
    }
}
