/*
 * Shows a card's image at its own aspect ratio, with its description as the title. A card with no
 * image leaves the views unchanged.
 */
package com.galnonia.newsapp.ui.holder

import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.databinding.ItemActImageBinding
import com.galnonia.newsapp.util.ui.UiUtils

class Card141ViewHolder(
    val binding: ItemActImageBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(body: CardBody) {
        body.image?.let { image ->
            if (image.width == 0 || image.height == 0) {
                UiUtils.setDimensionRatio(binding.ivCover, 16, 9)
            } else {
                UiUtils.setDimensionRatio(binding.ivCover, image.width, image.height)
            }
            // Loading is posted to run after the ratio change is laid out, so the center-crop
            // loader sees the new size.
            binding.ivCover.post {
                ImageLoader.getInstance().displayUrlWithOptions(image.url, binding.ivCover, ImageLoader.optionsCenterCrop())
            }
            binding.tvTitle.text = image.desc
        }
    }

}
