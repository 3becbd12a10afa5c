/*
 * Shows a card's child cards in a horizontal RecyclerView. The layout manager and lazily created
 * adapter are attached once in init, and each bind only swaps the adapter's items.
 */
package com.galnonia.newsapp.ui.holder

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.databinding.ItemCard125Binding
import com.galnonia.newsapp.ui.main.fragment.home.adapter.Card125Adapter

class Card125ViewHolder(itemView: View) :
    ViewHolderViewBindingWrapper<ItemCard125Binding, CardBody>(itemView) {

    private val adapter by lazy {
        Card125Adapter()
    }

    init {
        mBinding?.apply {
            mRecyclerView.layoutManager =
                LinearLayoutManager(itemView.context, LinearLayout.HORIZONTAL, false)
            mRecyclerView.adapter = adapter
        }
    }

    override fun getBindingClass(): Class<ItemCard125Binding> =
        ItemCard125Binding::class.java

    override fun bind(item: CardBody?, position: Int) {
        super.bind(item, position)
        item ?: return

        // A missing childList becomes an empty list, so the adapter is cleared instead of keeping
        // the previous card's children.
        val list = item.childList ?: arrayListOf()
        adapter.setItems(list)
    }

}
