/*
 * Shows a card's summary in desc and nothing else; it has no click handling.
 */
package com.galnonia.newsapp.ui.holder

import android.view.View
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.databinding.ItemCard128NegBinding

class Card128NegViewHolder(itemView: View) :
    ViewHolderViewBindingWrapper<ItemCard128NegBinding, CardBody>(itemView) {

    override fun getBindingClass(): Class<ItemCard128NegBinding> =
        ItemCard128NegBinding::class.java

    override fun bind(item: CardBody?, position: Int) {
        super.bind(item, position)
        item ?: return

        mBinding?.apply {
            // With a null item the method returns early above, so the previous summary stays
            // visible.
            desc.text = item.summary
        }
    }

}
