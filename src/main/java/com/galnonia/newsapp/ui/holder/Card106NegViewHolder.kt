/*
 * Keeps one list row whose only bound state is the visibility of line5dp. The init block sets it
 * from the hosting context. bindWithPrevious then resets it from the previous row's card mode, so
 * the context rule lasts only until the first bind through that method.
 */
package com.galnonia.newsapp.ui.holder

import android.view.View
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.databinding.ItemCard106NegBinding
import com.galnonia.newsapp.ui.main.fragment.home.MyFollowActivity

class Card106NegViewHolder(itemView: View) : ViewHolderViewBindingWrapper<ItemCard106NegBinding, CardBody>(itemView) {


    /**
     * This is only the starting visibility. Each call to bindWithPrevious overwrites it without
     * checking the context again.
     */
    init {
        getBinding()?.line5dp?.visibility = if (itemView.context is MyFollowActivity) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Callers must use this method, not bindData, to get the line rule. A previous card whose
     * cardMode is -128 hides line5dp. A null previous card, or any other mode, shows it.
     */
    fun bindWithPrevious(preModel: CardBody?, curModel: CardBody?, position: Int) {
        super.bindData(curModel, position)
        getBinding()?.apply {
            line5dp.visibility =
                if (preModel != null && preModel.cardMode == -128) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
        }
    }

    override fun getBindingClass(): Class<ItemCard106NegBinding> {
        return ItemCard106NegBinding::class.java
    }
}
