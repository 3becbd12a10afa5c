/*
 * Shows a headed section of child cards in a horizontal RecyclerView with 8dp spacing between
 * items. Tapping the "more" control or the heading text opens the card's node, and each bind only
 * replaces the adapter's items.
 */
package com.galnonia.newsapp.ui.holder

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import cn.bratetia.android.widget.recyclerview.decoration.LinearDecoration
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.common.PageJumper
import com.galnonia.newsapp.databinding.ItemCard126Binding
import com.galnonia.newsapp.ui.main.fragment.home.adapter.Card126Adapter
import display.DisplayUtils

class Card126ViewHolder(itemView: View) :
    ViewHolderViewBindingWrapper<ItemCard126Binding, CardBody>(itemView) {

    private val adapter by lazy {
        Card126Adapter()
    }

    init {
        mBinding?.apply {
            more.setOnClickListener {
                // The node is read at click time, so a null item or nodeInfo is passed straight
                // through to jumpNode.
                PageJumper.jumpNode(item?.nodeInfo)
            }
            // The heading text forwards its tap to "more", so both lead to the same navigation.
            text.setOnClickListener {
                more.callOnClick()
            }

            mRecyclerView.layoutManager = LinearLayoutManager(itemView.context, LinearLayout.HORIZONTAL, false)
            // This converts 8dp to pixels for the spacing decoration. The decoration is added once
            // in init, because adding it on every bind would stack the spacing.
            val dp2 = DisplayUtils.dp2px(8f, root.context)
            mRecyclerView.addItemDecoration(LinearDecoration(dp2.toFloat()))
            mRecyclerView.adapter = adapter
        }
    }

    override fun getBindingClass(): Class<ItemCard126Binding> =
        ItemCard126Binding::class.java

    override fun bind(item: CardBody?, position: Int) {
        super.bind(item, position)

        item ?: return
        // A null childList clears the adapter rather than leaving stale items.
        val list = item.childList ?: arrayListOf()
        adapter.setItems(list)
    }

}
