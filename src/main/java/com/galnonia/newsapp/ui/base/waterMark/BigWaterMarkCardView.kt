/*
 * Shows one watermark image on a card, choosing the drawable from the body's type and hiding the
 * whole card when there is no body or the type is neither 1 nor 2.
 */
package com.galnonia.newsapp.ui.base.waterMark

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.galnonia.newsapp.body.WaterMarkBody
import com.galnonia.newsapp.databinding.LayoutBigWaterMarkCardBinding

class BigWaterMarkCardView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
  val binding: LayoutBigWaterMarkCardBinding =
    LayoutBigWaterMarkCardBinding.inflate(LayoutInflater.from(context), this, true)

  init {
    visibility = GONE
  }

  fun bind(body: WaterMarkBody?) {
    if (body == null) {
      visibility = GONE
      // Both this frame and the inflated root are hidden, so a later bind with type 1 or 2 has to
      // show both again, as the lines below do.
      binding.root.visibility = GONE
      return
    }
    visibility = VISIBLE
    binding.root.visibility = VISIBLE
    when (body.type) {
      1 ->
        binding.ivWatermark.setImageResource(
          com.galnonia.newsapp.R.drawable.X3)
      2 ->
        binding.ivWatermark.setImageResource(com.galnonia.newsapp.R.drawable.m4)
      else -> {
        // The image from an earlier bind stays set on ivWatermark but is not visible.
        visibility = GONE
        binding.root.visibility = GONE
      }
    }
  }
}
