package com.galnonia.newsapp.ui.holder

import android.view.View
import androidx.core.view.isInvisible
import app.image.ImageLoader
import app.ui.setPaddingBottom
import app.ui.setPaddingEnd
import app.ui.setPaddingLeft
import app.ui.setPaddingTop
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.common.PageJumper
import com.galnonia.newsapp.databinding.ItemCard112Binding
import display.DisplayUtils

class Card112ViewHolder(
    private val from: String,
    itemView: View
) :
    ViewHolderViewBindingWrapper<ItemCard112Binding, CardBody>(itemView) {

    /**
     * Both values are pixel sizes computed once per holder. padding is also reused as the larger
     * top padding.
     */
    private val padding = DisplayUtils.dp2px(15f, itemView.context)
    private val paddingBottom = DisplayUtils.dp2px(8f, itemView.context)

    init {
        itemView.apply {
            setPaddingLeft(padding)
            setPaddingEnd(padding)
            setPaddingBottom(paddingBottom)
            setOnClickListener(::onItemClick)
        }
    }

    /**
     * Nothing happens without a bound item and its userInfo.
     */
    private fun onItemClick(v: View) {
        item?.let {
            it.userInfo?.let {
                PageJumper.touchUserId(it)
            }
        }
    }

    override fun bind(
        data: CardBody?,
        position: Int
    ) {
        super.bind(data, position)
        // Runs before the null check and on every bind, since recycled holders move between
        // positions. Position 0 with from "SEARCH" gets 15dp on top; every other row, including
        // position 0 elsewhere, gets 8dp.
        itemView.setPaddingTop(if (position == 0 && "SEARCH" == from) padding else paddingBottom)
        if (null == data) {
            return
        }
        binding()?.apply {
            data.userInfo?.let { personal ->
                ImageLoader.getInstance()
                    .displayUrlWithOptions(personal.pic, personalAvatar, ImageLoader.optionsSecondary())
                // Invisible rather than gone, so the avatar keeps its layout space when userCert
                // is null or blank.
                personalAvatarMark.isInvisible = personal.userCert.isNullOrBlank()
                name.text = personal.nickname
                desc.text = personal.userCert
            }
        }
    }

    override fun bindingClass(): Class<ItemCard112Binding> {
        return ItemCard112Binding::class.java
    }

}
