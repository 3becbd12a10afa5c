/*
 * Shows one visible channel in one of two modes, chosen at each bind. In edit mode a tap removes
 * the node through mRemoveMethod unless its nodeType is 3, and only removable rows show the icon.
 * Outside edit mode a tap goes to onClickMethod. The row whose nodeId equals the holder's nodeId
 * gets its own fill and stroke colours. editMode is per-holder state that only bind sets, so the
 * adapter must rebind rows when the mode changes.
 */
package com.galnonia.newsapp.ui.main.dialog

import android.view.View
import androidx.core.content.res.ResourcesCompat
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.NodeBody
import com.galnonia.newsapp.databinding.ItemShowNodeBinding

class ItemShowNodeViewHolder(
    itemView: View,
    private val mRemoveMethod: (NodeBody, Int) -> Unit,
    private val nodeId: Long,
    private val onClickMethod: (NodeBody) -> Unit
) : ViewHolderViewBindingWrapper<ItemShowNodeBinding, NodeBody>(itemView) {

    private var editMode = false

    init {
        itemView.setOnClickListener {
            onItemClick(this, it)
        }
    }

    private fun onItemClick(
        holder: ItemShowNodeViewHolder,
        view: View
    ) {
        holder.data?.let {
            // A node of type 3 in edit mode fails both checks and triggers neither callback.
            if (editMode && it.nodeType != 3) {
                // adapterPosition is read at tap time, so it is still correct after rows above
                // this one are removed and this row has not been rebound.
                mRemoveMethod(it, holder.adapterPosition)
            }
            if (!editMode) {
                onClickMethod(it)
            }
        }
    }

    fun bind(item: NodeBody, position: Int, editMode: Boolean) {
        super.bind(item, position)
        this.editMode = editMode
        binding?.apply {
            val color = if (nodeId != item.nodeId) {
                ResourcesCompat.getColor(itemView.resources, R.color.g0, null)
            } else {
                ResourcesCompat.getColor(itemView.resources, R.color.Y, null)
            }
            name.shapeDrawableBuilder.setSolidColor(
                color
            )
            if (nodeId != item.nodeId) {
                name.shapeDrawableBuilder.setStrokeColor(
                    ResourcesCompat.getColor(itemView.resources, R.color.t0, null)
                )
            } else {
                name.shapeDrawableBuilder.setStrokeColor(
                    ResourcesCompat.getColor(itemView.resources, R.color.F1, null)
                )
            }
            // The builder's solid and stroke colours reach the drawable only when apply is called.
            name.shapeDrawableBuilder.apply()
            // The icon is visible exactly when a tap would remove the row: edit mode is on and
            // nodeType is not 3.
            icon.visibility = if (!editMode || item.nodeType == 3) {
                View.GONE
            } else {
                View.VISIBLE
            }
            name.text = item.name
        }
    }

    override fun getBindingClass(): Class<ItemShowNodeBinding> = ItemShowNodeBinding::class.java
}
