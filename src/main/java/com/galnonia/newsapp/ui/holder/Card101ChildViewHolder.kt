package com.galnonia.newsapp.ui.holder

import android.view.View
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.common.PageJumper
import com.galnonia.newsapp.databinding.ItemCard101ChildBinding
import app.image.ImageLoader

class Card101ChildViewHolder(itemView: View) :
    ViewHolderViewBindingWrapper<ItemCard101ChildBinding, CardBody>(itemView) {

    init {
        itemView.setOnClickListener {
            getData()?.let {
                PageJumper.jumpByCard(it)
            }
        }
        // Opens the user page when userInfo exists, otherwise the HOME tab with nodeInfo; nothing
        // happens when both are null.
        getBinding()?.desc?.setOnClickListener {
            var userInfo = getData()?.userInfo
            if (null != userInfo) {
                PageJumper.touchUserId(userInfo)
            } else {
                val nodeInfo = getData()?.nodeInfo
                nodeInfo?.apply {
                    PageJumper.openMainTab("HOME", this)
                }
            }
        }
    }

    override fun bindData(body: CardBody?, pos: Int) {
        super.bindData(body, pos)
        // A null body leaves the previous title, image and time on screen.
        body ?: return
        getBinding()?.run {
            title.text = body.name ?: ""
            ImageLoader.getInstance().displayUrlWithOptions(body.pic,image, ImageLoader.optionsCenterCrop())
            desc.text = body.pubTime ?: ""
            waterMark.bind(body.waterMark)
        }
    }

    override fun getBindingClass(): Class<ItemCard101ChildBinding> =
        ItemCard101ChildBinding::class.java
}
