/*
 * Loads one poster URL into the cover image with forced display and the disk cache strategy set to
 * none.
 */
package com.galnonia.newsapp.share.adapter

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.galnonia.newsapp.databinding.ItemSharePosterBinding
import com.galnonia.newsapp.lib.image.display.DisplayOptions

import app.image.ImageLoader

class SharePosterViewHolder(
    private val binding: ItemSharePosterBinding
) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {

    /**
     * Builds a fresh DisplayOptions on each call, so no settings carry over between binds.
     */
    fun bind(url: String) {
        ImageLoader.getInstance().displayUrlWithOptions(url, binding.ivCover, DisplayOptions().apply {
            isForceShow = true
            diskCacheStrategy(DiskCacheStrategy.NONE)
        })
    }

}
