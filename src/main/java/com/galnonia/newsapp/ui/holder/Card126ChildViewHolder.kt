package com.galnonia.newsapp.ui.holder

import android.view.View
import app.image.ImageLoader
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.common.PageJumper
import com.galnonia.newsapp.databinding.ItemCard126ChildBinding

class Card126ChildViewHolder(itemView: View) :
    ViewHolderViewBindingWrapper<ItemCard126ChildBinding, CardBody>(itemView) {

    init {
        // The holder's item is read when tapped, so the listener follows the latest bind without
        // being set again.
        itemView.setOnClickListener {
            PageJumper.jumpByCard(item)
        }
    }

    override fun getBindingClass(): Class<ItemCard126ChildBinding> =
        ItemCard126ChildBinding::class.java

    override fun bind(item: CardBody?, position: Int) {
        super.bind(item, position)

        // For a null item, the image and watermark from the previous bind stay on screen.
        item ?: return
        mBinding?.apply {
            ImageLoader.getInstance().displayUrl(item.pic, pic)
            mNewWaterMarkCardView.bindWaterMark(item.waterMark)
        }
    }

}
