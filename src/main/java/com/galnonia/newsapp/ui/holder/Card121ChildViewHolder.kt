/*
 * Binds one child card inside a horizontal strip, showing its cover and name. A tap routes the
 * card through PageJumper.jumpByCard.
 */
package com.galnonia.newsapp.ui.holder

import android.view.View
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.common.PageJumper
import com.galnonia.newsapp.databinding.ItemCard121ChildBinding
import app.image.ImageLoader

class Card121ChildViewHolder(itemView: View) : ViewHolderViewBindingWrapper<ItemCard121ChildBinding, CardBody>(itemView) {
   init {
      val holder = this
      itemView.setOnClickListener { v ->
         onItemClick(holder, v)
      }
   }

   private fun onItemClick(holder: Card121ChildViewHolder, v: View) {
      // Reads the holder's data when the tap happens, so the card passed is the one currently
      // bound. It may be null before any bind.
      PageJumper.jumpByCard(holder.data)
   }

   override fun bindData(body: CardBody?, position: Int) {
      super.bindData(body, position)
      body ?: return

      mViewBinding?.let {
         ImageLoader.getInstance().displayUrlWithOptions(body.pic, it.ivCover, ImageLoader.optionsCenterCrop())
      }
      // The name is set outside the let block, and the safe call skips it when there is no
      // binding.
      mViewBinding?.name?.text = body.name
   }

   override fun getBindingClass(): Class<ItemCard121ChildBinding> = ItemCard121ChildBinding::class.java
}
