/*
 * Shows a card's picture and its list of titles in one of two layouts, chosen by how many titles
 * there are. More than three titles go to a vertical RecyclerView whose adapter is attached once
 * in init and which is set to auto-scroll. Three or fewer are inflated as plain rows inside
 * childParent, and the scrolling group is hidden.
 */
package com.galnonia.newsapp.ui.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.image.ImageLoader
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.databinding.ItemCard124Binding
import com.galnonia.newsapp.ui.main.fragment.home.adapter.Card124Adapter

class Card124ViewHolder(itemView: View) :
    ViewHolderViewBindingWrapper<ItemCard124Binding, CardBody>(itemView) {

    /**
     * The adapter is created on first access in init, so one instance serves this holder across
     * every rebind and only its list is replaced.
     */
    private val adapter by lazy {
        Card124Adapter()
    }

    init {
        mBinding?.apply {
            mScrollRecyclerView.layoutManager =
                LinearLayoutManager(itemView.context, LinearLayout.VERTICAL, false)
            mScrollRecyclerView.adapter = adapter
        }
    }

    override fun getBindingClass(): Class<ItemCard124Binding> =
        ItemCard124Binding::class.java

    override fun bind(item: CardBody?, position: Int) {
        super.bind(item, position)

        // A null item returns early and leaves whatever the last bound card showed.
        item ?: return
        mBinding?.apply {
            ImageLoader.getInstance().displayUrl(item.pic, image)

            val list = item.titleList ?: arrayListOf()
            // Four or more titles take the scrolling branch; exactly three, for example, are
            // inflated as static rows.
            if (list.size > 3) {
                // Each visibility is written only when it differs from the wanted state, so
                // rebinding the same branch changes nothing.
                if (mGroup.visibility != View.VISIBLE) mGroup.visibility = View.VISIBLE
                if (childParent.visibility != View.GONE) childParent.visibility = View.GONE
                mScrollRecyclerView.startAutoScroll()
                adapter.submitList(list)
                mScrollRecyclerView.startAutoScroll()
                mScrollRecyclerView.visibility = View.VISIBLE
            } else {
                if (mGroup.visibility != View.GONE) mGroup.visibility = View.GONE
                if (childParent.visibility != View.VISIBLE) childParent.visibility = View.VISIBLE

                // The holder is recycled and rows are appended, so rows from the previous bind
                // must be cleared first or they would pile up.
                if (childParent.childCount > 0) {
                    childParent.removeAllViews()
                }

                list.forEachIndexed { index, childBody ->
                    val child = LayoutInflater.from(itemView.context)
                        .inflate(R.layout.item_card_title_child, itemView as ViewGroup, false)
                    val vh = Card124ChildViewHolder(child)
                    vh.bind(childBody, index)
                    childParent.addView(vh.itemView)
                }
            }
        }
    }

}
