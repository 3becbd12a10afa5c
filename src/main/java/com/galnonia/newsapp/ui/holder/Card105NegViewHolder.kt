/*
 * Holder for the ItemCard105Neg layout that only sets 15dp start and end padding once at
 * construction and adds no binding logic of its own.
 */
package com.galnonia.newsapp.ui.holder

import android.view.View
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.databinding.ItemCard105NegBinding
import display.DisplayUtils
import app.ui.setPaddingEnd
import app.ui.setPaddingStart

class Card105NegViewHolder(val from: String, itemView: View) :
    ViewHolderViewBindingWrapper<ItemCard105NegBinding, CardBody>(itemView) {
    override fun getBindingClass(): Class<ItemCard105NegBinding> = ItemCard105NegBinding::class.java

    init {
        // Density-independent 15dp is converted to pixels for this device's context.
        val padding = DisplayUtils.dp2px(15F, itemView.context)
        itemView.setPaddingStart(padding)
        itemView.setPaddingEnd(padding)
    }

}
