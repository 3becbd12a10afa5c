/*
 * Shows a card's name with a divider line; tapping the row opens the card through
 * PageJumper.jumpByCard. Horizontal padding and the click listener are set once in init, and bind
 * only fills the text and the divider's visibility.
 */
package com.galnonia.newsapp.ui.holder

import android.view.View
import androidx.core.view.isGone
import app.ui.setPaddingEnd
import app.ui.setPaddingStart
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.common.PageJumper
import com.galnonia.newsapp.databinding.ItemCard111Binding
import display.DisplayUtils

/**
 * 111
 *
 */
class Card111ViewHolder(
    private val from: String,
    itemView: View
) :
    ViewHolderViewBindingWrapper<ItemCard111Binding, CardBody>(itemView) {

    init {
        // 15dp is converted to pixels and applied to start and end only; top and bottom keep the
        // layout's values.
        val padding = DisplayUtils.dp2px(15f, itemView.context)
        itemView.setPaddingStart(padding)
        itemView.setPaddingEnd(padding)
        itemView.setOnClickListener(::onItemClick)
    }

    private fun onItemClick(v: View) {
        // The card is read at click time, so a tap before any bind, or after a null bind, does
        // nothing.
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
            name.text = data.name
            // A card flagged lastIndex hides its divider, so the final row draws no trailing line.
            line.isGone = data.lastIndex
        }
    }

    override fun getBindingClass(): Class<ItemCard111Binding> {
        return ItemCard111Binding::class.java
    }

}
