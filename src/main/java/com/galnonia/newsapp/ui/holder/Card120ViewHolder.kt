/*
 * Shows a work card with a cover sized to its aspect ratio, a circle-cropped cover image, a title,
 * the author's avatar and nickname, and a watermark. The click handlers are installed once in
 * init. The item tap opens the works page for contId. The avatar and name taps both resolve the
 * bound card's userInfo through PageJumper.
 */
package com.galnonia.newsapp.ui.holder

import android.view.View
import android.view.ViewGroup
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import com.alibaba.android.arouter.launcher.ARouter
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.common.PageJumper
import com.galnonia.newsapp.databinding.ItemCard120Binding
import display.DisplayUtils
import app.image.ImageLoader

/**
 * Click listeners are set once and read data when tapped, so they follow whatever item is
 * currently bound.
 */
class Card120ViewHolder(itemView: View) : ViewHolderViewBindingWrapper<ItemCard120Binding, CardBody>(itemView) {
   init {
      val holder = this
      itemView.setOnClickListener { v -> onItemClick(holder, v) }

      val viewBinding = mViewBinding
      viewBinding?.ivAvatar?.setOnClickListener {
         onAvatarClick(holder, it)
      }
      viewBinding?.tvName?.setOnClickListener {
         onNameClick(holder, it)
      }
   }

   private fun onItemClick(holder: Card120ViewHolder, v: View?) {
      // If nothing is bound, contId falls back to 0 and the works page still opens.
      ARouter.getInstance().build("/personal/WorksShowActivity")
         .withLong("key_cont_id", holder.data?.contId ?: 0L)
         .navigation()
   }

   private fun onAvatarClick(holder: Card120ViewHolder, v: View) {
      PageJumper.touchUserId(holder.data?.userInfo)
   }

   private fun onNameClick(holder: Card120ViewHolder, v: View) {
      PageJumper.touchUserId(holder.data?.userInfo)
   }

   override fun bindData(body: CardBody?, position: Int) {
      super.bindData(body, position)
      body ?: return
      mViewBinding?.let {
         val lp = it.ivCover.layoutParams

         // The width is half the screen minus 40dp, and the height is that width divided by the
         // aspect ratio. For example, a 1080px screen at density 3 gives 540 − 120 = 420, and an
         // 800×600 picture (ratio 1.333) gives a height of 315. If either dimension is not
         // positive, the height is WRAP_CONTENT, which also avoids dividing by zero.
         lp.height = if (body.picWidth.toFloat() > 0f && body.picHeight.toFloat() > 0f) {
            ((DisplayUtils.getScreenWidth(it.ivCover.context) / 2 - DisplayUtils.dp2px(40f, it.ivCover.context)) / (body.picWidth.toFloat() / body.picHeight)).toInt()
         } else {
            ViewGroup.LayoutParams.WRAP_CONTENT
         }

         // Assigning the params back makes the view request a new layout with the changed height.
         it.ivCover.layoutParams = lp

         ImageLoader.getInstance().displayUrlWithOptions(
            body.pic,
            it.ivCover,
            ImageLoader.optionsCenterCrop().apply {
               // circleCrop is applied on top of the center-crop options, so the cover is drawn as
               // a circle.
               circleCrop()
            }
         )

         it.tvTitle.text = body.name

         // A null userInfo passes a null URL and sets a null nickname, which clears text left over
         // from a recycled item.
         ImageLoader.getInstance().displayUrlWithOptions(body.userInfo?.pic, it.ivAvatar, ImageLoader.optionsSecondary())
         it.tvName.text = body.userInfo?.nickname

         it.waterMark.showMark(body.waterMark)
      }
   }

   override fun getBindingClass(): Class<ItemCard120Binding> = ItemCard120Binding::class.java
}
