/*
 * Binds one timed news-flash entry into its row view. It shows the time, a single text block built
 * from title and body text, an optional sized image, a grid of stock cells two per row, and the
 * comment count. bind() reads the body and hands each part to a private helper. The click
 * listeners set in init read the holder's current body only when tapped, so they follow whichever
 * entry was bound last. Item and comment taps open the same detail jump, and the adapter calls
 * setTimeTopMargin after each bind.
 */
package com.galnonia.newsapp.ui.main.fragment.home.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import app.image.ImageLoader
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.ImageBody
import com.galnonia.newsapp.body.NewsFlashStockBody
import com.galnonia.newsapp.body.NewsFlashTimeBody
import com.galnonia.newsapp.common.PageJumper
import com.galnonia.newsapp.databinding.ItemNewsFlashContentAdapterType2Binding
import com.galnonia.newsapp.ui.main.fragment.home.NewsFlashShareHelper
import display.DisplayUtils

class ItemTimeHolder(
    val shareHelper: NewsFlashShareHelper,
    val lifecycleScope: LifecycleCoroutineScope,
    itemView: View
) :
    ViewHolderViewBindingWrapper<ItemNewsFlashContentAdapterType2Binding, NewsFlashTimeBody>(itemView) {
    /**
     * Opaque black, used for the whole text when the entry is not marked red.
     */
    private val blackColor = Color.parseColor("#FF000000")
    /**
     * Length of the image's longer side: 240dp converted to pixels for the current display.
     */
    private val imageMaxSize = DisplayUtils.dp2px(240f, itemView.context)

    init {
        // Listeners are attached once per holder rather than on every bind, because each handler
        // reads body only at click time.
        binding?.apply {
            itemView.setOnClickListener { onItemClick(it) }
            comment.setOnClickListener { onCommentClick(it) }
            share.setOnClickListener { onShareClick(it) }
            image.setOnClickListener { onImageClick(it) }
        }
    }

    private fun onItemClick(v: View) {
        PageJumper.jumpNewsFlashTime(body)
    }

    private fun onCommentClick(v: View) {
        val bundle = ArrayMap<String, Any>()
        // This flag in the extras passed to the same jump is the only difference from a plain item
        // tap.
        bundle["key_to_comment"] = true
        PageJumper.jumpNewsFlashTime(body, bundle)
    }

    private fun onShareClick(v: View) {
        shareHelper.share(body)
    }

    private fun onImageClick(v: View) {
        PageJumper.openImagePreview(body?.image)
    }

    /**
     * Title and text go into one TextView. The title span is always bold, and the text span is
     * bold only when isBold is set. The red flag colours the whole view, title included. For title
     * "Fed" and text "rates up", the title is bold over 0 to 3 and the text style covers 3 to 11.
     */
    private fun bindTitleAndText(
        title: String, text: String, isRed: Boolean, isBold: Boolean, contentTv: TextView
    ) {
        val stringBuilder = SpannableStringBuilder()
        stringBuilder.append(title)
        stringBuilder.append(text)
        var titleStart = 0;
        if (title.isNotBlank()) {
            titleStart = title.length
            stringBuilder.setSpan(
                StyleSpan(Typeface.BOLD), 0, title.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        if (text.isNotBlank()) {
            stringBuilder.setSpan(
                if (isBold) StyleSpan(Typeface.BOLD) else StyleSpan(Typeface.NORMAL),
                titleStart,
                titleStart + text.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        // The colour is set on every bind because a recycled view may still carry red from an
        // earlier entry.
        contentTv.setTextColor(
            if (isRed) {
                Color.RED
            } else {
                blackColor
            }
        )
        contentTv.text = stringBuilder
    }

    private fun bindImage(binding: ItemNewsFlashContentAdapterType2Binding, image: ImageBody?) {
        // With no image, the view is hidden with GONE so it takes no space in the row.
        image ?: run {
            binding.image.visibility = View.GONE
            return
        }
        binding.image.visibility = View.VISIBLE
        // The longer side is fixed and the other side is derived from dimensionRatio through
        // MATCH_CONSTRAINT. An 800x400 image gets width 240dp and height 120dp. A 300x600 image,
        // like any square one, takes the else branch and gets height 240dp and width 120dp.
        val params = binding.image.layoutParams as ConstraintLayout.LayoutParams
        if (image.width > image.height) {
            params.width = imageMaxSize
            params.height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
            params.dimensionRatio = "${image.width}:${image.height}"
        } else {
            params.height = imageMaxSize
            params.width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
            params.dimensionRatio = "${image.width}:${image.height}"
        }
        // Reassigning the params requests a new layout with the changed size and ratio.
        binding.image.layoutParams = params
        ImageLoader.getInstance().displayUrl(image.url, binding.image)
    }

    private fun bindStockList(
        binding: ItemNewsFlashContentAdapterType2Binding,
        list: ArrayList<NewsFlashStockBody>?
    ) {
        if (list.isNullOrEmpty()) {
            binding.mLinearLayout.visibility = View.GONE
        } else {
            // A recycled holder still contains the rows of the entry it showed before, so they are
            // removed before new rows are added.
            if (binding.mLinearLayout.childCount > 0) {
                binding.mLinearLayout.removeAllViews();
            }
            val size = list.size
            binding.mLinearLayout.visibility = View.VISIBLE
            // Two stocks per row
            for (i in 0 until size step 2) {
                val inflater = LayoutInflater.from(itemView.context)
                val view = inflater.inflate(R.layout.item_news_flash_stock, null)
                val stockHolder = StockRowHolder(view)
                val body1 = list[i]
                // j is the index of the second cell, or -1 when i is the last element of an
                // odd-sized list, which leaves the right cell empty. With 3 stocks, i=0 gives
                // isLastRow false, so a divider follows, and i=2 gives true. With 4 stocks, i=2
                // has j=3, and j+1=4 reaches size, so no divider follows the last row.
                val j = if (i + 1 < size) i + 1 else -1
                val body2 = if (j >= 0) list[j] else null
                // The row is added before bindRow so that the divider bindRow appends to the same
                // container lands after this row.
                binding.mLinearLayout.addView(view)
                stockHolder.bindRow(
                    body1,
                    body2,
                    i + 1 >= size || j + 1 >= size,
                    binding.mLinearLayout
                )
            }
        }
    }


    /**
     * A null body or binding returns early and leaves the views as they were.
     */
    override fun bind(body: NewsFlashTimeBody?, position: Int) {
        super.bind(body, position)
        body ?: return
        val binding = binding ?: return
        binding.time.text = body.time
        val title = body.title ?: ""
        val text = body.text ?: ""
        val isRed = body.red
        val isBold = body.weight

        bindTitleAndText(title, text, isRed, isBold, binding.description)
        bindImage(binding, body.image)
        bindStockList(binding, body.stockList)

        // INVISIBLE rather than GONE keeps the space of the comment view.
        if (body.closeFrontComment) {
            binding.comment.visibility = View.INVISIBLE
        } else {
            binding.comment.visibility = View.VISIBLE
            // Removing every '0' character tests whether the count has any non-zero digit. Null,
            // "0" or "00" give a blank string and an empty label, while "10" becomes "1", so the
            // label shows the full "10".
            val interactionNum: String =
                body.interactionNum?.replace("0", "", false) ?: ""
            if (interactionNum.isBlank()) {
                binding.comment.text = ""
            } else {
                binding.comment.text = body.interactionNum.toString()
            }
        }
    }

    /**
     * The margin applies only when the time view's params support margins; reassigning them
     * requests layout with the new value.
     */
    fun setTimeTopMargin(margin: Int) {
        binding?.let {
            val layoutParams = it.time.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.topMargin = margin
                it.time.layoutParams = layoutParams
            }
        }
    }

    /**
     * Names the generated binding class of this row layout to the base wrapper.
     */
    override fun getBindingClass(): Class<ItemNewsFlashContentAdapterType2Binding> {
        return ItemNewsFlashContentAdapterType2Binding::class.java
    }
}
