/*
 * Binds a CardBody to a row with a fit-XY cover, a title, an optional summary and an optional
 * corner label, and opens the card's page through PageJumper on any tap of the row. The click
 * listener reads the body at tap time, so it follows whichever card was last bound.
 */
package com.galnonia.newsapp.ui.holder

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.image.ImageLoader
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.common.PageJumper
import com.galnonia.newsapp.databinding.ItemCard118Binding

class Card118ViewHolder(
    private val fromPage: String,
    itemView: View
) : ViewHolderViewBindingWrapper<ItemCard118Binding, CardBody>(
    itemView
) {
    init {
        itemView.setOnClickListener {
            PageJumper.jumpByCard(getBody())
        }
    }

    override fun bindView(body: CardBody?, position: Int) {
        super.bindView(body, position)
        // A null body leaves the previous card's content in place.
        body?.let { cardBody ->
            getBinding()?.apply {
                ImageLoader.getInstance().displayUrlWithOptions(cardBody.pic, ivCover, ImageLoader.optionsFitXyDefault())
                tvTitle.text = cardBody.name
                tvDesc.text = cardBody.summary
                // isNullOrEmpty keeps a whitespace-only summary visible, unlike the isNullOrBlank
                // test used for the corner label.
                tvDesc.isGone = cardBody.summary.isNullOrEmpty()
                if (cardBody.cornerLabelDesc.isNullOrBlank()) {
                    cornerLabelDesc.isGone = true
                } else {
                    cornerLabelDesc.isVisible = true
                    cornerLabelDesc.text = cardBody.cornerLabelDesc ?: ""
                }

            }
        }
    }

    override fun getBindingClass(): Class<ItemCard118Binding> {
        return ItemCard118Binding::class.java
    }
}
