/*
 * Binds a CardBody by passing it whole to adCardLayout and showing its watermark, with no click
 * handling here.
 */
package com.galnonia.newsapp.ui.holder

import android.view.View
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.databinding.ItemCard107Binding

class Card107ViewHolder(itemView: View) :
    ViewHolderViewBindingWrapper<ItemCard107Binding, CardBody>(itemView) {


    override fun bindData(curModel: CardBody?, position: Int) {
        super.bindData(curModel, position)
        // For a null model only the base bind runs, and both views keep their previous content.
        val body = curModel ?: return
        getBinding()?.apply {
            adCardLayout.bindCard(body)
            waterMark.showMark(body.waterMark)
        }
    }

    override fun getBindingClass(): Class<ItemCard107Binding> {
        return ItemCard107Binding::class.java
    }
}
