package com.galnonia.newsapp.ui.holder

import android.view.View
import app.image.ImageLoader
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.common.PageJumper
import com.galnonia.newsapp.databinding.ItemCard144ChildBinding

class Card144ChildViewHolder(itemView: View) :
    ViewHolderViewBindingWrapper<ItemCard144ChildBinding, CardBody>(itemView) {
    /**
     * Both listeners call getData() when tapped, so they act on the body bound most recently. A
     * tap before any bind does nothing.
     */
    init {
        itemView.setOnClickListener {
            getData()?.let {
                PageJumper.jumpByCard(it)
            }
        }
        // The author wins: userInfo is used when present, otherwise nodeInfo opens the HOME tab.
        // With neither, the tap does nothing.
        getBinding()?.desc?.setOnClickListener {
            if (getData()?.userInfo != null) {
                PageJumper.touchUserId(getData()?.userInfo)
            } else getData()?.nodeInfo?.let {
                PageJumper.openMainTab("HOME", it)
            }
        }
    }

    override fun bind(body: CardBody?, position: Int) {
        super.bind(body, position)

        // A null body returns early and leaves the previous item's content on screen.
        body ?: return

        getBinding()?.run {
            title.text = body.name ?: ""
            ImageLoader.getInstance().displayUrlWithOptions(
                body.pic,
                image,
                ImageLoader.optionsCenterCrop()
            )
            desc.text = body.pubTime
            waterMark.setWaterMark(body.waterMark)
        }
    }

    override fun getBindingClass(): Class<ItemCard144ChildBinding> =
        ItemCard144ChildBinding::class.java
}
