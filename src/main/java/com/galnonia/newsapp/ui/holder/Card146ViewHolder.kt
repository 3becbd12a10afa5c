/*
 * Holds a card layout with no bound data. Only the binding class is supplied, so the view shows
 * what its layout inflates with.
 */
package com.galnonia.newsapp.ui.holder

import android.view.View
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.databinding.ItemCard146Binding

class Card146ViewHolder(itemView: View) :
    ViewHolderViewBindingWrapper<ItemCard146Binding, CardBody>(itemView) {

    override fun getBindingClass(): Class<ItemCard146Binding> =
        ItemCard146Binding::class.java
}
