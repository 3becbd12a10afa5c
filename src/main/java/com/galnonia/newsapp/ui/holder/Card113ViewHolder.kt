package com.galnonia.newsapp.ui.holder

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.image.ImageLoader
import app.ui.setMarginEnd
import app.ui.setMarginStart
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.common.PageJumper
import com.galnonia.newsapp.databinding.ItemCard113Binding
import display.DisplayUtils

/**
 * 113
 *
 */
class Card113ViewHolder(
    private val from: String,
    itemView: View
) :
    ViewHolderViewBindingWrapper<ItemCard113Binding, CardBody>(itemView) {

    init {
        val padding = DisplayUtils.dp2px(15f, itemView.context)
        itemView.apply {
            // These are margins on itemView's own layout params, not padding.
            setMarginStart(padding)
            setMarginEnd(padding)
            setOnClickListener(::onItemClick)
        }
    }

    private fun onItemClick(v: View) {
        item?.let {
            PageJumper.jumpByCard(it)
        }
    }

    override fun bind(
        data: CardBody?,
        position: Int
    ) {
        super.bind(data, position)
        if (null == data) {
            return
        }
        binding()?.apply {
            ImageLoader.getInstance().displayUrl(data.image?.url, cover)
            // This cast assumes cover sits directly in a ConstraintLayout. Any other parent throws
            // ClassCastException.
            val params = cover.layoutParams as ConstraintLayout.LayoutParams
            // The image's own size drives the ratio, e.g. 690 by 388 gives "690:388". With no
            // image the cover keeps a 345:194 shape.
            params.dimensionRatio = data.image?.let { "${it.width}:${it.height}" } ?: "345:194"
        }
    }

    override fun bindingClass(): Class<ItemCard113Binding> {
        return ItemCard113Binding::class.java
    }

}
