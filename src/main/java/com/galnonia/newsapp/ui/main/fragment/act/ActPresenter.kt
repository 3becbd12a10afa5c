/*
 * Keeps the paging cursor for one node and requests its pages from PaperService, doing the network
 * call on the IO scheduler and delivering results on the main thread. requestPage builds each
 * request from the stored cursor fields. The observer writes the response's pageInfo back into
 * those fields before calling onSubscribe, so each request depends on the previous response and
 * calls should not overlap. A refresh first resets the cursor to page 1.
 */
package com.galnonia.newsapp.ui.main.fragment.act

import android.content.Context
import cn.bratetia.http.exception.ApiException
import cn.bratetia.http.mapping.SimpleMapping
import cn.bratetia.http.request.RequestBodyFactory
import com.galnonia.newsapp.body.ArticleBody
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.network.ApiClient
import com.galnonia.newsapp.network.ApiErrorSubscriber
import com.galnonia.newsapp.network.PaperService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ActPresenter(val context: Context) {

    /**
     * Sent with every request; the last four fields are overwritten from each response's pageInfo.
     */
    private var nodeId: Long = 10017
    private var isChannel: Boolean = true
    private var pageNum: Int = 1
    private var startTime: Long = 0L
    private var contentCount: Int = 0
    private var filterIds = ArrayList<String>()

    fun requestPage(
        isRefresh: Boolean,
        onSubscribe: (hasNext: Boolean, isRefresh: Boolean, list: ArrayList<CardBody>?) -> Unit,
        onFailed: (apiException: ApiException) -> Unit
    ) {
        if (isRefresh) {
            pageNum = 1
            startTime = 0L
            contentCount = 0
            filterIds = ArrayList()
        }
        val builder = RequestBodyFactory.Builder()
            .put("filterIdArray", filterIds)
            .put("pageNum", pageNum)
            .put("nodeId", nodeId)
            .put("contentCount", contentCount)
            .put("isChannel", isChannel)
        // startTime is sent only after the first page, so the 0 set by a reset is never sent.
        if (pageNum != 1) {
            builder.put("startTime", startTime)
        }
        val param = builder.build()
        ApiClient.getInstance()
            .getGsonService(PaperService::class.java)
            .nodeNewsPage(param)
            .map(SimpleMapping())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SubscribeObserver(onFailed, this, isRefresh, onSubscribe))
    }

    private class SubscribeObserver(
        private val onFailed: (apiException: ApiException) -> Unit,
        private val presenter: ActPresenter,
        private val isRefresh: Boolean,
        private val onSubscribe: (hasNext: Boolean, isRefresh: Boolean, list: ArrayList<CardBody>?) -> Unit
    ) : ApiErrorSubscriber<ArticleBody>() {
        /**
         * When pageInfo is null, the cursor stays as it was and neither callback runs.
         */
        override fun doNext(element: ArticleBody) {
            element.pageInfo?.run {
                presenter.pageNum = nextPageNum
                // A null filterIdArray keeps the previous filter list instead of clearing it.
                presenter.filterIds = filterIdArray ?: presenter.filterIds
                presenter.startTime = startTime
                presenter.contentCount = contentCount
                // An empty page that still has more content is skipped by requesting again
                if ((list.isNullOrEmpty() && hasNext)) {
                    // The follow-up request passes isRefresh false so the cursor that was just
                    // stored is not reset, while the wrapper passes the original isRefresh. A
                    // refresh that runs into empty pages therefore still ends in setItems.
                    presenter.requestPage(false, { more, _, items -> onSubscribe(more, isRefresh, items) }, onFailed)
                    return
                }
                onSubscribe.invoke(hasNext, isRefresh, list)
            }
        }

        /**
         * The base handling runs before the fragment's callback.
         */
        override fun doError(throwable: ApiException) {
            super.doError(throwable)
            onFailed.invoke(throwable)
        }
    }
}
