/*
 * Binds one CardBody to a small card row showing image, title, watermark and node name, and opens
 * the card's target page through PageJumper when the row is tapped.
 */
package com.galnonia.newsapp.ui.post.news.base.adapter.relate.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.common.PageJumper
import com.galnonia.newsapp.databinding.ItemNormRelateCommonSmallCardViewBinding

class NewsRelateViewHolder(private val binding: ItemNormRelateCommonSmallCardViewBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * This is set on each bind. The click listener is attached once in init and reads this field
     * at tap time, so a recycled row opens the card it currently shows.
     */
    var card: CardBody? = null

    init {
        itemView.setOnClickListener { card?.let { PageJumper.jumpByCard(it) } }
    }

    fun bind(body: CardBody) {
        this.card = body
        binding.smallCardImage.visibility = if (body.pic.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (!body.pic.isNullOrEmpty()) {
            ImageLoader.getInstance()
                .displayUrlWithOptions(body.pic, binding.smallCardImage, ImageLoader.optionsCenterCrop())
        }
        binding.smallCardTitle.text = body.name
        binding.waterMark.showMark(body.waterMark)
        binding.includedBottom.smallCardNode.text = body.nodeInfo?.name
    }
}
