/*
 * Loads the reading-history list from PaperService in pages of 20 and keeps the most recently
 * received page, which later calls read for the next page number and the has-more flag. refresh
 * always asks for page 1 and reports progress as numeric states through PageLoadObserver.
 * loadNextPage asks for the stored page's nextPageNum and reports only failure or completion. Both
 * calls add their Disposable to the inherited disposables when the subscription starts. Both
 * overwrite the stored page with whatever arrives, including null.
 */
package com.galnonia.newsapp.ui.mine.history.readHistory

import androidx.lifecycle.Lifecycle
import cn.bratetia.http.exception.ApiException
import cn.bratetia.http.mapping.SimpleMapping
import app.cache.RxCacheHelper
import com.galnonia.newsapp.base.BaseController
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.body.PageBody
import com.galnonia.newsapp.network.ApiClient
import com.galnonia.newsapp.network.ApiErrorSubscriber
import com.galnonia.newsapp.network.PaperService
import io.reactivex.disposables.Disposable

class ReadHistoryController(lifecycle: Lifecycle?) : BaseController(lifecycle) {

    /**
     * Null until the first response arrives; hasNextPage and loadNextPage read it.
     */
    private var page: PageBody<CardBody>? = null

    fun refresh(
        success: (PageBody<CardBody>) -> Unit,
        switchState: (Int, Exception?) -> Unit
    ) {
        ApiClient.getInstance().getGsonService(PaperService::class.java)
            .getReadHistory(HashMap<String, Any>().apply {
                put("pageNum", 1)
                put("pageSize", 20)
            })
            .map(SimpleMapping())
            .compose(RxCacheHelper.ioToMainTransformer())
            .subscribe(PageLoadObserver(switchState, this, success))
    }

    fun loadNextPage(
        success: (PageBody<CardBody>) -> Unit,
        onFinish: (Exception?) -> Unit
    ) {
        ApiClient.getInstance().getGsonService(PaperService::class.java)
            .getReadHistory(HashMap<String, Any>().apply {
                // If nothing is stored yet, for example before any refresh has succeeded, this
                // requests page 1 again.
                put("pageNum", page?.nextPageNum ?: 1)
                put("pageSize", 20)
            })
            .map(SimpleMapping())
            .compose(RxCacheHelper.ioToMainTransformer())
            .subscribe(object : ApiErrorSubscriber<PageBody<CardBody>?>() {
                override fun onPreExecute(d: Disposable?) {
                    super.onPreExecute(d)
                    d?.let { disposables.add(it) }
                }

                override fun doError(e: ApiException) {
                    super.doError(e)
                    onFinish(e)
                }

                override fun doNext(page: PageBody<CardBody>?) {
                    // A null result clears the stored page, so hasNextPage becomes false and the
                    // next load starts again at page 1.
                    this@ReadHistoryController.page = page
                    page?.let { success(it) }
                    // Called with null even when the body was null, so the caller treats an empty
                    // response as success.
                    onFinish(null)
                }
            })
    }

    /**
     * False while no page is stored.
     */
    fun hasNextPage() = page?.hasNext ?: false

    // Reports state codes for the StateSwitchLayout: 1 loading, 2 network error, 3 empty, 4 loaded, 5 server message
    class PageLoadObserver(
        private val switchState: (Int, Exception?) -> Unit,
        private val controller: ReadHistoryController,
        private val success: (PageBody<CardBody>) -> Unit
    ) : ApiErrorSubscriber<PageBody<CardBody>?>() {

        override fun onPreExecute(d: Disposable?) {
            super.onPreExecute(d)
            d?.let { controller.disposables.add(it) }
            // Sent when the subscription starts, before any response.
            switchState(1, null)
        }

        override fun doNext(page: PageBody<CardBody>?) {
            controller.page = page
            page?.let { success(it) }
            // This also covers a null page: page?.list is then null, so state 3 is reported and
            // success is skipped.
            if (page?.list.isNullOrEmpty()) {
                switchState(3, null)
            } else {
                switchState(4, null)
            }
        }

        override fun doError(e: ApiException) {
            super.doError(e)
            switchState(
                if (e.isApi) {
                    5
                } else {
                    2
                }, e
            )
        }
    }
}
