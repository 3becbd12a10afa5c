/*
 * Shows a follow count, and sends every tap to the my-follow page no matter which card is bound.
 */
package com.galnonia.newsapp.ui.holder

import android.view.View
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.common.PageJumper
import com.galnonia.newsapp.databinding.ItemCard107NegBinding

class Card107NegViewHolder(val from: String, itemView: View) :
    ViewHolderViewBindingWrapper<ItemCard107NegBinding, CardBody>(itemView) {


    init {
        itemView.setOnClickListener {
            onCardClick()
        }
    }

    override fun bindData(curModel: CardBody?, position: Int) {
        super.bindData(curModel, position)
        // For a null model only the base bind runs, and followNum keeps its old text.
        val body = curModel ?: return

        getBinding()?.apply {
            // orEmpty turns a missing num into an empty string.
            followNum.text = body.num.orEmpty()
        }
    }


    private fun onCardClick() {
        PageJumper.openMyFollow()
    }

    override fun getBindingClass(): Class<ItemCard107NegBinding> {
        return ItemCard107NegBinding::class.java
    }
}
