/*
 * Shows a card's picture, title and publish time, along with a status label and icon taken from
 * its watermark type. The whole item opens the card when tapped. The status mapping lives in a
 * named companion, so it can be called without an instance.
 */
package com.galnonia.newsapp.ui.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.image.ImageLoader
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.body.WaterMarkBody
import com.galnonia.newsapp.common.PageJumper
import com.galnonia.newsapp.databinding.ItemCard127Binding

class Card127ViewHolder(itemView: View) :
    ViewHolderViewBindingWrapper<ItemCard127Binding, CardBody>(itemView) {

    /**
     * As a named companion, this can be called as Card127ViewHolder.bindState or through
     * WaterMarkStateHelper.
     */
    companion object WaterMarkStateHelper {

        /**
         * Type 4 shows both the icon and a label. Types 5 and 8 show only a label, and any other
         * type hides both views.
         */
        fun bindState(waterMark: WaterMarkBody?, stateTextView: TextView, iconImageView: ImageView) {
            waterMark?.apply {
                when (type) {
                    4 -> {
                        iconImageView.visibility = View.VISIBLE
                        stateTextView.visibility = View.VISIBLE
                        stateTextView.text = "路演进行中"
                    }

                    5 -> {
                        iconImageView.visibility = View.GONE
                        stateTextView.visibility = View.VISIBLE
                        stateTextView.text = "已结束"
                    }

                    8 -> {
                        iconImageView.visibility = View.GONE
                        stateTextView.visibility = View.VISIBLE
                        stateTextView.text = "未开始"
                    }

                    else -> {
                        iconImageView.visibility = View.GONE
                        stateTextView.visibility = View.GONE
                    }
                }
            } ?: run {
                iconImageView.visibility = View.GONE
                stateTextView.visibility = View.GONE
            }
        }

    }

    init {
        itemView.setOnClickListener {
            PageJumper.jumpByCard(item)
        }
    }

    override fun getBindingClass(): Class<ItemCard127Binding> =
        ItemCard127Binding::class.java

    override fun bind(item: CardBody?, position: Int) {
        super.bind(item, position)

        item ?: return
        mBinding?.apply {
            ImageLoader.getInstance().displayUrl(item.pic, pic)
            // A null name or pubTime becomes an empty string and clears any old text.
            title.text = item.name.orEmpty()
            date.text = item.pubTime.orEmpty()
            WaterMarkStateHelper.bindState(item.waterMark, state, tagIcon)
        }
    }

}
