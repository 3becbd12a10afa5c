/*
 * Binds a text-only child card showing its name. A tap sends whichever card is bound at that
 * moment through PageJumper.jumpByCard.
 */
package com.galnonia.newsapp.ui.holder

import android.view.View
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.common.PageJumper
import com.galnonia.newsapp.databinding.ItemCard124ChildBinding

class Card124ChildViewHolder(itemView: View) : ViewHolderViewBindingWrapper<ItemCard124ChildBinding, CardBody>(itemView) {
   init {
      val holder = this
      itemView.setOnClickListener { v ->
         onItemClick(holder, v)
      }
   }

   private fun onItemClick(holder: Card124ChildViewHolder, v: View) {
      // holder.data is read when the tap happens, so the listener set once in init follows
      // rebinds.
      PageJumper.jumpByCard(holder.data)
   }

   override fun bindData(body: CardBody?, position: Int) {
      super.bindData(body, position)
      body ?: return
      mViewBinding?.let {
         // A null name becomes empty text, which clears any title left from a recycled item.
         it.title.text = body.name ?: ""
      }
   }

   override fun getBindingClass(): Class<ItemCard124ChildBinding> = ItemCard124ChildBinding::class.java
}
