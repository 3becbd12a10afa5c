/*
 * Binds a card's image and fills its parent container with one clickable title row per child card,
 * padded with blank rows up to a given column count. Call bindChildren rather than bind so that
 * the padding count is supplied.
 */
package com.galnonia.newsapp.ui.holder

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.image.ImageLoader
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.common.PageJumper
import com.galnonia.newsapp.databinding.ItemCard125ChildBinding

class Card125ChildViewHolder(itemView: View) :
    ViewHolderViewBindingWrapper<ItemCard125ChildBinding, CardBody>(itemView) {

    init {
        // The listener reads item when the click happens, so it acts on whatever card was bound
        // last rather than the one at setup.
        mBinding?.image?.setOnClickListener {
            PageJumper.jumpByCard(item)
        }
    }

    override fun getBindingClass(): Class<ItemCard125ChildBinding> =
        ItemCard125ChildBinding::class.java

    /**
     * Rows are rebuilt from scratch on every call, because a recycled holder still holds the rows
     * of its previous card.
     */
    fun bindChildren(body: CardBody, position: Int, col: Int) {
        super.bind(body, position)
        mBinding?.apply {
            ImageLoader.getInstance().displayUrl(body.pic, image)

            if (parent.childCount > 0) {
                parent.removeAllViews()
            }

            val list = body.childList
            // For example, col 3 with one child gives 2 padding rows, and a null childList gives
            // 3. More children than col gives 0 after coercion.
            val count = (col - (list?.size ?: 0)).coerceAtLeast(0)
            list?.forEach {
                val child = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_card_title_child, parent, false)
                val tvName = child.findViewById<TextView>(R.id.title)
                if (tvName != null) {
                    tvName.text = it.name
                    // Tapping a title opens that child card, not the outer card.
                    tvName.setOnClickListener { _ ->
                        PageJumper.jumpByCard(it)
                    }
                }
                parent.addView(child)
            }

            // Pad with empty rows up to the column count
            if (count > 0) {
                for (i in 0 until count) {
                    val child = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_card_title_child, parent, false)
                    // Padding rows get empty text, and tag_icon is made INVISIBLE rather than GONE
                    // so the row keeps the same height as a real row.
                    child.findViewById<TextView>(R.id.title)?.text = ""
                    child.findViewById<View>(R.id.tag_icon)?.visibility = View.INVISIBLE
                    parent.addView(child)
                }
            }

        }
    }

}
