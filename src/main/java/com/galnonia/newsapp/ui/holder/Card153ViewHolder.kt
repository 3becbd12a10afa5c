/*
 * Holds a card layout with no bound data. Only the binding class is given, so nothing is filled in
 * per item.
 */
package com.galnonia.newsapp.ui.holder

import android.view.View
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.databinding.ItemCard153Binding

class Card153ViewHolder(itemView: View)  :
    ViewHolderViewBindingWrapper<ItemCard153Binding, CardBody>(itemView) {

    override fun getBindingClass(): Class<ItemCard153Binding> = ItemCard153Binding::class.java
}
