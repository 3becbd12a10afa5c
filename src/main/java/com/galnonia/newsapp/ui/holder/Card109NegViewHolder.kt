/*
 * Shows a card's node list as a horizontal carousel that snaps to items, inside one row. The
 * nested RecyclerView, its layout manager, the snap helper and a single Card109NegAdapter are
 * wired once in init. Each bind then only hands the card's mNodeList to that same adapter.
 */
package com.galnonia.newsapp.ui.holder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.databinding.ItemCard109NegBinding
import com.galnonia.newsapp.ui.main.fragment.home.adapter.Card109NegAdapter
import com.google.common.collect.Lists

class Card109NegViewHolder(itemView: View) :
    ViewHolderViewBindingWrapper<ItemCard109NegBinding, CardBody>(itemView) {

    /**
     * One adapter per holder, reused for every card bound here instead of being replaced on each
     * bind.
     */
    private val adapter by lazy {
        Card109NegAdapter()
    }

    init {
        binding()?.apply {
            mRecyclerView.layoutManager =
                LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            // After a scroll or fling, LinearSnapHelper settles the child nearest the center onto
            // the center.
            val snapHelper = LinearSnapHelper()
            snapHelper.attachToRecyclerView(mRecyclerView)
            mRecyclerView.adapter = adapter
        }
    }

    override fun bind(
        data: CardBody?,
        position: Int
    ) {
        super.bind(data, position)
        // Null data keeps whatever list the adapter last received.
        if (data == null) return
        binding()?.apply {
            // A null node list falls back to Lists.newArrayList(), so setNodeList never receives null.
            val nodeList = data.mNodeList ?: Lists.newArrayList()
            adapter.setNodeList(nodeList)
        }
    }

    override fun getBindingClass(): Class<ItemCard109NegBinding> {
        return ItemCard109NegBinding::class.java
    }

}
