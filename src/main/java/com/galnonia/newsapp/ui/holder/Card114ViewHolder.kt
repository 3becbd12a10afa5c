package com.galnonia.newsapp.ui.holder

import android.view.View
import androidx.core.view.isGone
import androidx.lifecycle.LifecycleCoroutineScope
import app.image.ImageLoader
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.common.PageJumper
import com.galnonia.newsapp.databinding.ItemCard114Binding

/**
 * 114
 *
 */
class Card114ViewHolder(
    private val from: String,
    itemView: View,
    lifecycleScope: LifecycleCoroutineScope
) :
    ViewHolderViewBindingWrapper<ItemCard114Binding, CardBody>(itemView) {

    init {
        itemView.setOnClickListener(::onItemClick)
    }

    /**
     * Does nothing until an item is bound. Otherwise it navigates using the whole card.
     */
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
            // The cover comes from data.pic and is loaded on every bind, so a recycled holder
            // never keeps an earlier image URL.
            ImageLoader.getInstance().displayUrl(data.pic, cover)
            tvTime.text = data.pubTime
            title.text = data.name
            // pubTime is hidden only when it is null or empty. A whitespace-only time still shows,
            // unlike recommend below, which also hides when blank.
            tvTime.isGone = data.pubTime.isNullOrEmpty()
            recommend.text = data.cornerLabelDesc
            recommend.isGone = data.cornerLabelDesc.isNullOrBlank()
        }
    }

    override fun bindingClass(): Class<ItemCard114Binding> {
        return ItemCard114Binding::class.java
    }

}
