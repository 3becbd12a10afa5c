/*
 * Fills an avatar image, the author name and a description from the card's image object.
 */
package com.galnonia.newsapp.ui.holder

import android.view.View
import app.image.ImageLoader
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.databinding.ItemCard145Binding

class Card145ViewHolder(itemView: View) :
    ViewHolderViewBindingWrapper<ItemCard145Binding, CardBody>(itemView) {

    override fun bind(body: CardBody?, position: Int) {
        super.bind(body, position)

        // There is no early return on a null body, so a recycled holder gets both texts set to
        // null instead of keeping the previous card's values.
        getBinding()?.run {
            ImageLoader.getInstance().displayUrlWithOptions(
                body?.image?.url,
                ivAvatar,
                ImageLoader.optionsSecondary()
            )
            tvUsername.text = body?.image?.author
            tvDesc.text = body?.image?.desc
        }
    }

    override fun getBindingClass(): Class<ItemCard145Binding> =
        ItemCard145Binding::class.java
}
