/*
 * Shows one hidden channel by its name. A tap forwards the bound node and this holder's
 * itemPosition to the callback the adapter passes in, which is HideChannelAdapter's removeMethod.
 * That callback ignores positions that are no longer below itemCount.
 */
package com.galnonia.newsapp.ui.main.dialog

import android.view.View
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import com.galnonia.newsapp.body.NodeBody
import com.galnonia.newsapp.databinding.ItemHideNodeBinding

class ItemHideNodeViewHolder(itemView: View, method: (NodeBody, Int) -> Unit) :
    ViewHolderViewBindingWrapper<ItemHideNodeBinding, NodeBody>(itemView) {

    init {
        itemView.setOnClickListener {
            onItemClick(this, method, it)
        }
    }

    private fun onItemClick(
        holder: ItemHideNodeViewHolder,
        method: (NodeBody, Int) -> Unit,
        view: View
    ) {
        // If data is null, method is not called.
        holder.data?.let {
            method(it, holder.itemPosition)
        }
    }

    override fun bind(item: NodeBody, position: Int) {
        super.bind(item, position)
        binding?.apply {
            name.text = item.name
        }
    }

    override fun getBindingClass(): Class<ItemHideNodeBinding> = ItemHideNodeBinding::class.java
}
