/*
 * Pages through the quick news feed for one node and keeps the paging state between calls. Each
 * call builds a request from pageNum, filterIdArray and startTime. The nested subscriber writes
 * the server's next values back into this object and passes the list on. The next call then asks
 * for the following page; refresh = true resets everything to page 1.
 */
package com.galnonia.newsapp.ui.main.fragment.home.controller

import androidx.lifecycle.LifecycleCoroutineScope
import cn.bratetia.http.exception.ApiException
import cn.bratetia.http.request.RequestBodyFactory
import cn.bratetia.http.subscriber.XSimpleObserverSubscriber
import com.galnonia.newsapp.body.NewsFlashBody
import com.galnonia.newsapp.body.NodeBody
import com.galnonia.newsapp.body.PageBody
import com.galnonia.newsapp.network.ApiClient
import com.galnonia.newsapp.network.PaperService
import com.google.common.collect.Lists
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class NewsFlashRequest(
    private val node: NodeBody?,
    private val lifecycleScope: LifecycleCoroutineScope
) {

    // 页码
    private var pageNum: Int = 1

    /**
     * A null node or nodeId is sent as an empty string.
     */
    private val nodeId = node?.nodeId?.toString() ?: ""

    // 去重ID记录数据，刷新时清空
    private var filterIdArray = Lists.newArrayList<String>()

    // 上一页返回的时间，作为下一页的翻页条件，刷新时清空
    private var startTime: Long = 0

    private var contentCount: Int = 0

    fun fetchFlashPage(
        refresh: Boolean,
        method: (
            hasMore: Boolean,
            refresh: Boolean,
            list: ArrayList<NewsFlashBody>?,
            nodeInfo: NodeBody?
        ) -> Unit,
        failedMethod: (ApiException) -> Unit
    ) {
        if (refresh) {
            pageNum = 1
            startTime = 0
            filterIdArray = Lists.newArrayList()
            contentCount = 0
        }
        val map = RequestBodyFactory
            .Builder()
            .put("filterIdArray", filterIdArray)
            .put("pageNum", pageNum)
            .put("nodeId", nodeId)
        // On page 1 no startTime is sent, so a refresh always asks for the newest items.
        if (pageNum != 1) {
            map.put("startTime", startTime)
        }
        ApiClient.getInstance().getGsonService(PaperService::class.java)
            .fastNewsContent(map.build())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                NewsFlashSubscriber(
                    failedMethod,
                    this,
                    method,
                    refresh
                )
            )
    }

    /**
     * Being nested rather than inner, it holds the request object explicitly to update its paging
     * fields.
     */
    class NewsFlashSubscriber(
        private val failedMethod: (ApiException) -> Unit,
        private val request: NewsFlashRequest,
        private val method: (
            hasMore: Boolean,
            refresh: Boolean,
            list: ArrayList<NewsFlashBody>?,
            nodeInfo: NodeBody?
        ) -> Unit,
        private val refresh: Boolean
    ) :
        XSimpleObserverSubscriber<PageBody<NewsFlashBody>>() {

        override fun doNext(body: PageBody<NewsFlashBody>) {
            // A null body invokes neither callback.
            body?.run {
                request.pageNum = nextPageNum
                request.startTime = this.startTime
                request.contentCount = this.contentCount
                // A missing list is replaced by a fresh empty one, so the next request still sends
                // an array.
                request.filterIdArray = filterIdArray
                    ?: Lists.newArrayList()
                // The node given to the constructor is passed back as nodeInfo, not anything from
                // the reply.
                method(hasNext, refresh, list, request.node)
            }
        }

        /**
         * Unlike the other home requests, no base error handling runs before the callback.
         */
        override fun doError(throwable: ApiException) {
            // 错误
            failedMethod(throwable)
        }
    }
}
