/*
 * Drives a banner of child cards with a rectangle indicator placed over its lower end. init
 * creates the lazy adapter and attaches the indicator. bindData resets the page when the card is
 * flagged, sets the offscreen limit and loads the children. A banner tap routes non-null children
 * through PageJumper.jumpByCard.
 */
package com.galnonia.newsapp.ui.holder

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.youth.banner.indicator.RectangleIndicator
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.common.PageJumper
import com.galnonia.newsapp.databinding.ItemCard123Binding
import com.galnonia.newsapp.ui.main.fragment.home.adapter.Card123Adapter
import com.google.common.collect.Lists
import display.DisplayUtils

class Card123ViewHolder(itemView: View) : ViewHolderViewBindingWrapper<ItemCard123Binding, CardBody>(itemView) {
   /**
    * The adapter is created the first time init reads it and is kept for the holder's lifetime.
    * Binds only swap its data.
    */
   private val adapter: Card123Adapter by lazy {
      val data = Lists.newArrayList<CardBody>()
      Card123Adapter(data).apply {
         setOnBannerListener { body, position ->
            val card = body ?: return@setOnBannerListener
            PageJumper.jumpByCard(card)
         }
      }
   }

   init {
      mViewBinding?.let {
         it.banner2.setIndicator(RectangleIndicator(itemView.context), false)
         it.banner2.setAdapter(adapter)

         val lp = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
         ).apply {
            endToEnd = it.banner2.id
            topToTop = it.banner2.id
            topMargin = DisplayUtils.dp2px(216f, itemView.context)
            rightMargin = DisplayUtils.dp2px(10f, itemView.context)
         }
         // The indicator view is added to the root and anchored to the banner's top-end corner:
         // 216dp down and 10dp in from the right edge.
         it.root.addView(it.banner2.indicator.indicatorView, lp)
      }
   }

   override fun bindData(body: CardBody?, position: Int) {
      super.bindData(body, position)
      body ?: return
      mViewBinding?.let {
         // isRefresh moves the banner to item 1 once. Clearing the flag keeps later rebinds of the
         // same card from jumping back.
         if (body.isRefresh) {
            it.banner2.setCurrentItem(1)
            body.isRefresh = false
         }
         // The limit equals the child count, so every page stays attached. It falls back to 1 when
         // childList is null or empty.
         it.banner2.viewPager2?.offscreenPageLimit = (body.childList?.size ?: 1).coerceAtLeast(1)
         if (body.childList.isNullOrEmpty()) {
            // An empty list is set explicitly so pages from a previously bound card do not linger.
            adapter.setDatas(Lists.newArrayList<CardBody>())
         } else {
            // 以最长的名称作为所有子项的隐藏文案
            body.childList?.also { list ->
               val longest = list.maxBy { child -> child.name?.length ?: 0 }
               list.forEach {
                  it.invisibleName = longest.name
               }
               adapter.setDatas(list)
            }
         }
      }
   }

   override fun getBindingClass(): Class<ItemCard123Binding> = ItemCard123Binding::class.java
}
