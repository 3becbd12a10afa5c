package com.galnonia.newsapp.ui.holder

import android.view.View
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.databinding.ItemCard123ChildBinding
import app.image.ImageLoader

/**
 * 子banner
 */
class Card123ChildViewHolder(itemView: View) : ViewHolderViewBindingWrapper<ItemCard123ChildBinding, CardBody>(itemView) {
   override fun bindData(body: CardBody?, position: Int) {
      super.bindData(body, position)
      body ?: return
      mViewBinding?.let {
         it.title.text = body.name ?: ""
         // Card123ViewHolder sets this to the longest sibling name, so every page gets the same
         // hidden text.
         it.titleInvisible.text = body.invisibleName ?: ""
         it.date.text = body.pubTime ?: ""
         // Uses the watermark helper shared with Card127ViewHolder.
         Card127ViewHolder.waterMarkHelper.bindState(body.waterMark, it.state, it.tagIcon)
         ImageLoader.getInstance().displayUrl(body.pic, it.pic)
      }
   }

   override fun bindingClass(): Class<ItemCard123ChildBinding> = ItemCard123ChildBinding::class.java
}
