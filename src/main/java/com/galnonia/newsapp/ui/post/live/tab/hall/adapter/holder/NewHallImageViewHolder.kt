/*
 * Shows one live-hall image with an optional HTML caption. bind pins the display width to 690 and
 * derives the height from the image's own dimensions, falling back to a 16:9 ratio when either
 * dimension parses to zero. It applies the result as a ConstraintLayout ratio, then loads the url
 * through ImageLoader with those sizes and click-to-load. A throttled click finds the image in its
 * parentList by url and opens the preview at that position, or with a one-item list when the image
 * isn't found.
 */
package com.galnonia.newsapp.ui.post.live.tab.hall.adapter.holder

import android.text.Html
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.text.SpanClickMovement

import com.galnonia.newsapp.R
import com.galnonia.newsapp.util.GlideOptions
import com.galnonia.newsapp.bean.ImageObject
import com.galnonia.newsapp.common.PageJumper
import com.galnonia.newsapp.databinding.ImageLiveContentBinding
import com.galnonia.newsapp.lib.click.ClickThrottle
import com.galnonia.newsapp.lib.image.display.DisplayOptions
import com.galnonia.newsapp.util.ui.ImageViewLoader
import com.galnonia.newsapp.util.ui.UiUtils

import app.measure.DimensionUtils

import app.image.ImageLoader

class NewHallImageViewHolder(private val binding: ImageLiveContentBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(body: ImageObject) {
        var imgWidth: Int = DimensionUtils.parseInt(body.width)
        var imgHeight: Int = DimensionUtils.parseInt(body.height)
        if (imgWidth != 0 && imgHeight != 0) {
            // Only the ratio of the source dimensions matters here: the width is fixed at 690 and
            // calculateScaledHeight supplies the matching height.
            imgHeight = ImageViewLoader.calculateScaledHeight(690, imgWidth, imgHeight)
            imgWidth = 690
        } else {
            imgHeight = ImageViewLoader.calculateScaledHeight(690, 16, 9)
            imgWidth = 690
        }
        val layoutParams = binding.vtvImage.getLayoutParams()
        val params = layoutParams as ConstraintLayout.LayoutParams
        // The "h," prefix makes ConstraintLayout compute the view's height from its width using
        // this ratio, giving strings like "h,690:388".
        params.dimensionRatio = "h," + imgWidth + ":" + imgHeight
        binding.vtvImage.setLayoutParams(params)

        val options: DisplayOptions = DisplayOptions()
            .setDot9Png(true)
            .setHidden(false)
            .setScaleType(ImageView.ScaleType.FIT_XY)
            .setClickListener { view -> onImageClicked(body, this, view) }
            .setClickToLoad(true)
            .setPlaceholderResId(R.drawable.Cc)
            .error(R.drawable.O8)
            .fallback(R.drawable.Gc)
            .setSize(imgWidth, imgHeight)
            .override(imgWidth, imgHeight)
            .transform(GlideOptions.createPlaceholder())
        ImageLoader.getInstance().displayUrlWithOptions(body.url, binding.vtvImage, options)

        if (!body.desc.isNullOrEmpty()) {
            // Each newline becomes two breaks, so a single line break in the caption shows as a
            // blank-line gap in the rendered HTML.
            binding.tvAnnotation.text = Html.fromHtml(body.desc?.replace("\n", "<br /><br />"));
            binding.tvAnnotation.setLinkTextColor(itemView.context.resources.getColor(R.color.B0));
            binding.tvAnnotation.movementMethod = SpanClickMovement.getInstance()
            binding.tvAnnotation.visibility = View.VISIBLE
        } else {
            binding.tvAnnotation.visibility = View.GONE
        }
    }

    private fun onImageClicked(body: ImageObject, holder: NewHallImageViewHolder, view: View) {
        if (ClickThrottle.isFastClick(view)) {
            return
        }
        var index = -1
        var list: ArrayList<ImageObject>? = null
        if (body.parentList != null) {
            list = body.parentList
            val size = list!!.size
            // The loop never breaks, so when several entries share the url the last match's index
            // wins; every entry's originW is reset to 0 along the way.
            for (i in 0 until size) {
                val thisItem = list[i]
                if (thisItem.url == body.url) {
                    index = i
                }
                thisItem.originW = 0
            }
        }
        // Image not found in its parent list: preview it on its own
        if (index < 0) {
            index = 0
            list = ArrayList()
            list.add(body)
        }
        // The origin is recorded from this holder's image view for the chosen item before the
        // preview opens, and the preview gets the same list and index.
        UiUtils.recordImageOrigin(holder.binding.vtvImage, list!![index], ImageView.ScaleType.FIT_XY)
        PageJumper.showImagePreview(holder.itemView.context, index, list)
    }
}
