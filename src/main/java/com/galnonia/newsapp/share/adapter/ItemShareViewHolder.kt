/*
 * Shows one share preview image whose width follows the image's aspect ratio, and reports the
 * tapped string to the dialog's ShareBodyListener. attachBody stores the string that the click
 * handler reads later, so a tap submits whatever was bound last; a blank string shows a
 * placeholder and submits nothing.
 */
package com.galnonia.newsapp.share.adapter

import android.graphics.BitmapFactory

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.galnonia.newsapp.R
import com.galnonia.newsapp.databinding.ItemShareHolderBinding
import com.galnonia.newsapp.lib.image.display.DisplayOptions
import com.galnonia.newsapp.share.ShareMoreCardDialogFragment

import app.image.ImageLoader

import kotlinx.coroutines.runBlocking

class ItemShareViewHolder(
    private val binding: ItemShareHolderBinding,
    callback: ShareMoreCardDialogFragment.ShareBodyListener
) : RecyclerView.ViewHolder(binding.root) {

    private val iconWidth: Int

    private var currentBody: String? = null

    init {
        val context = itemView.context
        iconWidth = context.resources.getDimensionPixelOffset(R.dimen.f)
        // Set once per holder; it reads currentBody at tap time instead of capturing a value.
        binding.mImgShareImage.setOnClickListener {
            val body = currentBody
            if (body.isNullOrBlank()) {
                return@setOnClickListener
            } else {
                callback.onSubmit(currentBody ?: "")
            }
        }
    }

    fun attachBody(body: String, position: Int) {
        currentBody = body

        if (body.isBlank()) {
            binding.mImgShareImage.setImageDrawable(
                ResourcesCompat.getDrawable(
                    itemView.context.resources, R.drawable.I, null
                )
            )
            // Blank bodies stop here, so the previous layout width is kept.
            return
        } else {
            ImageLoader.getInstance().displayUrlWithOptions(body, binding.mImgShareImage, DisplayOptions().apply {
                isForceShow = true
                diskCacheStrategy(DiskCacheStrategy.NONE)
            })
        }

        // Width that keeps the image's aspect ratio at the fixed icon height.
        val realWidth = runBlocking {
            // The string is decoded as a file path, and no bitmap gives width 0. Example:
            // iconWidth 120 and a 300×200 bitmap give 120*300/200 = 180.
            BitmapFactory.decodeFile(body)?.let {
                return@runBlocking iconWidth * it.width / it.height
            } ?: 0
        }

        val layoutParams = binding.mImgShareImage.layoutParams
        layoutParams.width = realWidth
        binding.mImgShareImage.layoutParams = layoutParams
    }

}
