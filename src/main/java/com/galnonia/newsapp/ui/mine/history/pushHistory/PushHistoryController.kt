/*
 * Loads pages of a push-message list through PaperService, maps each response and delivers it on
 * the main thread. It keeps the last received page, so the next request asks for that page's
 * nextPageNum. First-page loads go through PageObserver, which reports numeric view states.
 * Next-page loads report only completion, with an optional error. Each subscription's Disposable
 * is added to the controller's disposables.
 */
package com.galnonia.newsapp.ui.mine.history.pushHistory

import androidx.lifecycle.Lifecycle
import app.cache.RxCacheHelper
import cn.bratetia.http.exception.ApiException
import cn.bratetia.http.mapping.SimpleMapping
import com.galnonia.newsapp.base.BaseController
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.body.PageBody
import com.galnonia.newsapp.network.ApiClient
import com.galnonia.newsapp.network.ApiErrorSubscriber
import com.galnonia.newsapp.network.PaperService
import io.reactivex.disposables.Disposable

class PushHistoryController(lifecycle: Lifecycle) : BaseController(lifecycle) {

  /**
   * Reports states through switchState: 1 before the request is made, 2 or 5 on error, and 3 or 4
   * after a response, depending on whether its list is empty.
   */
  class PageObserver(
      private val switchState: (Int, Exception?) -> Unit,
      private val controller: PushHistoryController,
      private val success: (page: PageBody<CardBody>) -> Unit
  ) : ApiErrorSubscriber<PageBody<CardBody>?>() {

    override fun onPreExecute(d: Disposable?) {
      super.onPreExecute(d)
      d?.let { controller.disposables.add(d) }
      // 1: loading
      switchState(1, null)
    }

    override fun doError(throwable: ApiException) {
      super.doError(throwable)
      // 5: server error, 2: local error
      switchState(if (throwable.isApi) 5 else 2, throwable)
    }

    override fun doNext(body: PageBody<CardBody>?) {
      // The page is stored even when null, so a null body makes hasNextPage true again and makes
      // the next request ask for page 1.
      controller.page = body
      body?.let { success(body) }
      // 3: empty, 4: content
      when (body?.list.isNullOrEmpty()) {
        true -> switchState(3, null)
        false -> switchState(4, null)
      }
    }
  }

  private var page: PageBody<CardBody>? = null

  fun loadNextPage(
      success: (page: PageBody<CardBody>) -> Unit,
      onFinish: (throwable: Exception?) -> Unit
  ) {
    ApiClient.instance.getGsonService(PaperService::class.java)
      .getMsgPushList(
        hashMapOf<String, Any>("pageNum" to (page?.nextPageNum ?: 1))
      )
      .map(SimpleMapping<PageBody<CardBody>>())
      .compose(RxCacheHelper.ioToMainTransformer())
      .subscribe(
          object : ApiErrorSubscriber<PageBody<CardBody>?>() {

            override fun onPreExecute(d: Disposable?) {
              super.onPreExecute(d)
              d?.let { disposables.add(d) }
            }

            // On failure the stored page is left as it was, so a retry asks for the same page
            // number again.
            override fun doError(e: ApiException) {
              super.doError(e)
              onFinish.invoke(e)
            }

            override fun doNext(body: PageBody<CardBody>?) {
              // Overwrites the shared page before the callbacks run, so hasNextPage in onFinish
              // reflects this response. onFinish always runs after success, with null.
              this@PushHistoryController.page = body
              body?.let { success(body) }
              onFinish.invoke(null)
            }
          }
      )
  }

  fun loadFirstPage(
      success: (page: PageBody<CardBody>) -> Unit,
      switchState: (state: Int, throwable: Exception?) -> Unit,
  ) {

    ApiClient.instance.getGsonService(PaperService::class.java)
      .getMsgPushList(
        hashMapOf<String, Any>("pageNum" to 1)
      )
      .map(SimpleMapping<PageBody<CardBody>>())
      .compose(RxCacheHelper.ioToMainTransformer())
      .subscribe(PageObserver(switchState, this, success))
  }

  /**
   * Returns true before any page has loaded, and also after a null body.
   */
  fun hasNextPage() = page?.hasNext ?: true
}
