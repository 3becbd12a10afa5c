/*
 * Renders a "load more" card. On tap it either opens a detail page or fetches the next page of a
 * special node's card list. bindData picks the trailing icon from specialNodeType and installs a
 * fresh click listener that holds the current body and position. onLoadMoreClick sends the
 * request, stores the returned nextPageNum back on the card and hands the page to loadListener.
 * The owner of the holder must set loadListener to receive the results.
 */
package com.galnonia.newsapp.ui.holder

import android.view.View
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import cn.bratetia.http.mapping.SimpleMapping
import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.body.ClickLoadMoreCardBody
import com.galnonia.newsapp.body.NodeBody
import com.galnonia.newsapp.body.PageBody
import com.galnonia.newsapp.common.PageJumper
import com.galnonia.newsapp.databinding.ItemCard119Binding
import com.galnonia.newsapp.lib.click.ClickThrottle
import com.galnonia.newsapp.network.ApiClient
import com.galnonia.newsapp.network.ApiErrorSubscriber
import com.galnonia.newsapp.network.PaperService
import app.cache.RxCacheHelper as RxTransformers

/**
 * 加载更多
 */
class Card119ViewHolder(private val from: String, itemView: View) : ViewHolderViewBindingWrapper<ItemCard119Binding, CardBody>(itemView) {
   /**
    * Called with each fetched page and the position this card was bound at. If it is null the page
    * is dropped, but nextPageNum has already advanced.
    */
   var loadListener: ((PageBody<CardBody>, Int) -> Any?)? = null


   override fun bindData(body: CardBody?, position: Int) {
      super.bindData(body, position)
      // A null body or a body of any other CardBody subtype makes this cast throw, so the holder
      // only works for ClickLoadMoreCardBody items.
      body as ClickLoadMoreCardBody
      mViewBinding?.tvMore?.setCompoundDrawablesWithIntrinsicBounds(
         0,
         0,
         if (body.specialNodeType == 5) R.drawable.ic_more_jump else R.drawable.ic_more_expand,
         0
      )
      val holder = this
      // The listener is replaced on every bind, so a tap always uses the body and position of the
      // latest bind.
      itemView.setOnClickListener { v ->
         onLoadMoreClick(body, body, holder, position, v)
      }
   }

   /**
    * 加载更多 点击事件
    */
   private fun onLoadMoreClick(loadMoreCardBody: ClickLoadMoreCardBody, body: CardBody?, holder: Card119ViewHolder, realPosition: Int, view: View) {

      // Rapid repeat taps are ignored, which keeps one tap from firing duplicate page requests.
      if (ClickThrottle.isFastClick(view)) return

      if (loadMoreCardBody.specialNodeType == 5) {
         PageJumper.openActDetail((body as ClickLoadMoreCardBody).contId)

         return
      }

      val nodeInfo: NodeBody? = (body as ClickLoadMoreCardBody).nodeInfo

      // pageNum comes from the card itself, so each successful load moves the next tap forward one
      // page. specialNodeType is always sent as 1, whatever the card's own type. nodeId is null
      // when nodeInfo is missing.
      val requestParams = mapOf(
         "nodeId" to nodeInfo?.nodeId,
         "pageNum" to loadMoreCardBody.nextPageNum,
         "specialNodeType" to 1
      )

      ApiClient.getInstance().getGsonService(PaperService::class.java)
         .getSpecialNodePageList(requestParams)
         .map(SimpleMapping())
         .compose(RxTransformers.ioToMainTransformer())
         .subscribe(object : ApiErrorSubscriber<PageBody<CardBody>>() {
            override fun doNext(element: PageBody<CardBody>) {
               // The page number is saved before the listener runs. An error never reaches doNext,
               // so a failed request leaves nextPageNum unchanged and a retry asks for the same
               // page.
               loadMoreCardBody.nextPageNum = element.nextPageNum
               holder.loadListener?.invoke(element, realPosition)
            }
         })
   }

   override fun getBindingClass(): Class<ItemCard119Binding> = ItemCard119Binding::class.java
}
