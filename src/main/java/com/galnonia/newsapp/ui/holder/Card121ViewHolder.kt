/*
 * Hosts a horizontal list of child cards. The layout manager is fixed once in init, and each bind
 * gives the list a new Card121Adapter built from the card's children.
 */
package com.galnonia.newsapp.ui.holder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.databinding.ItemCard121Binding
import com.galnonia.newsapp.ui.main.fragment.home.adapter.Card121Adapter

class Card121ViewHolder(itemView: View) : ViewHolderViewBindingWrapper<ItemCard121Binding, CardBody>(itemView) {
   init {
      mViewBinding?.rvPlate?.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
   }

   override fun bindData(body: CardBody?, position: Int) {
      super.bindData(body, position)
      body ?: return
      // A new adapter is created on every bind. A null childList becomes an empty list, so the
      // strip shows nothing.
      mViewBinding?.rvPlate?.adapter = Card121Adapter(body.childList ?: arrayListOf())
   }

   override fun getBindingClass(): Class<ItemCard121Binding> = ItemCard121Binding::class.java
}
