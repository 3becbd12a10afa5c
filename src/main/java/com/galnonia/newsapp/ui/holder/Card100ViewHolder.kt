/*
 * Shows a card's child list in a marquee view and, when the overlay mask is tapped, opens the
 * child the marquee shows at that moment. The constructor sets up the click handler once. bindData
 * hands each new list to the marquee. The click reads the marquee's index only when the tap
 * happens and clamps it to the current child list.
 */
package com.galnonia.newsapp.ui.holder

import android.view.View
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.common.PageJumper
import com.galnonia.newsapp.databinding.ItemCard100Binding
import com.galnonia.newsapp.lib.click.ClickThrottle
import com.galnonia.newsapp.ui.holder.widget.BannerTicker
import com.google.common.collect.Lists

class Card100ViewHolder(
    private val marqueeManager: BannerTicker?,
    itemView: View
) : ViewHolderViewBindingWrapper<ItemCard100Binding, CardBody>(itemView) {

    init {
        // While this is false, RecyclerView does not put this holder into its recycled pool, so
        // the marquee stays with this instance.
        setIsRecyclable(false)
        getBinding()?.run {
            maskLayout.setOnClickListener {
                // Taps that the throttle reports as too fast for this view's string key are
                // dropped, so a rapid double tap opens one page.
                if (ClickThrottle.isFastClick(it.toString())) {
                    return@setOnClickListener
                }
                var pos = bannerMarqueeView.index
                getData()?.run {
                    childList?.let {
                        if (it.isEmpty()) return@let
                        // Clamps an index past the end to the last child. For example, index 3
                        // with two children opens the second child.
                        if (pos >= it.size) {
                            pos = it.size - 1
                        }
                        PageJumper.jumpByCard(it[pos])
                    }
                }
            }
        }


    }

    override fun bindData(body: CardBody?, pos: Int) {
        super.bindData(body, pos)
        var list: ArrayList<CardBody> = Lists.newArrayList()
        body?.let {
            list = it.childList ?: Lists.newArrayList()
        }

        // A null or empty child list returns early, so the marquee keeps whatever list it was
        // showing before.
        if (list.size == 0) return
        // a single item is doubled so the marquee can scroll
        if (list.size == 1) list.add(list[0])
        // The ticker passed to the constructor is handed on as it is, even when it is null.
        getBinding()?.bannerMarqueeView?.setDataSource(list, marqueeManager)
    }

    override fun getBindingClass(): Class<ItemCard100Binding> = ItemCard100Binding::class.java
}
