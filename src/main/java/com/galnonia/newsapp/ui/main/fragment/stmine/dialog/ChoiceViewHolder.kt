/*
 * Binds one choice string and shows the check icon only when it equals the current selection. A
 * click reports the bound item and the tag stored at the last bind.
 */
package com.galnonia.newsapp.ui.main.fragment.stmine.dialog

import android.view.View
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import com.galnonia.newsapp.databinding.ItemChoiceViewHolderBinding

class ChoiceViewHolder(itemView: View, private val callbackClick: ((String, String) -> Unit)?) :
    ViewHolderViewBindingWrapper<ItemChoiceViewHolderBinding, String?>(itemView) {
    private var tag= ""
    init {
        // The listener is set once, but it reads getItem() and tag when clicked, so a recycled
        // holder reports the data of its latest bind.
        itemView.setOnClickListener {
            getItem()?.let {
                callbackClick?.invoke(it, tag)
            }
        }

    }

    override fun getBindingClass(): Class<ItemChoiceViewHolderBinding> = ItemChoiceViewHolderBinding::class.java

    fun bindChoice(text: String?, position: Int, choice: String, tag: String) {
        super.bindData(text, position)
        this.tag =tag
        // A null text leaves the views as they were from the previous bind.
        text?.let {
            getBinding()?.run {
                val isSelect = choice == text
                // INVISIBLE keeps the icon's space, so the text lines up whether or not a row is
                // selected.
                icon.visibility = if (isSelect) View.VISIBLE else View.INVISIBLE
                name.text = text
            }
        }
    }
}
