/*
 * Fetches an activity node's detail and its paged card lists from PaperService and passes the
 * results to callbacks supplied by the caller. Each request builds a parameter map, maps the
 * response through SimpleMapping, runs it through RxCacheHelper's io-to-main transformer and
 * subscribes with an ApiErrorSubscriber whose Disposable goes into the inherited disposables. All
 * three loaders write the one pageInfo field before calling onSuccess, so hasNext and the next
 * page number follow whichever request finished last. loadNextPage continues from the page that
 * loadDetail stored.
 */
package com.galnonia.newsapp.ui.post.act.content

import androidx.lifecycle.Lifecycle

import app.cache.RxCacheHelper

import cn.bratetia.http.exception.ApiException
import cn.bratetia.http.mapping.SimpleMapping

import com.galnonia.newsapp.base.BaseController
import com.galnonia.newsapp.body.ActDetailBody
import com.galnonia.newsapp.body.ActNodeDetailBody
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.body.PageBody
import com.galnonia.newsapp.network.ApiClient
import com.galnonia.newsapp.network.ApiErrorSubscriber
import com.galnonia.newsapp.network.PaperService

import io.reactivex.disposables.Disposable

class ActContentController(nodeBody: ActNodeDetailBody?, lifecycle: Lifecycle?) : BaseController(lifecycle) {

    /**
     * Paging cursor shared by every loader. It is null until the first successful response, so the
     * next page defaults to 1 and hasNext defaults to true.
     */
    var pageInfo: PageBody<CardBody>? = null

    /**
     * 节点id
     */
    val nodeId: Long = nodeBody?.nodeId ?: 0L

    /**
     * 节点类型
     */
    val type: Int = nodeBody?.type ?: 0

    /**
     * 加载下一页
     */
    fun loadNextPage(onSuccess: (ArrayList<CardBody>?) -> Unit, onError: (ApiException) -> Unit) {
        // After loadDetail stored a page with nextPageNum 2, this sends pageNum 2 plus that page's
        // startTime. With no stored page it sends pageNum 1 and a null startTime.
        val params = hashMapOf<String, Any?>(
            "pageNum" to (pageInfo?.nextPageNum ?: 1),
            "startTime" to pageInfo?.startTime,
            "subNodeId" to nodeId,
            "type" to this.type
        )
        ApiClient.getInstance().getGsonService(PaperService::class.java)
            .activityDetailList(params)
            .map(SimpleMapping())
            .compose(RxCacheHelper.ioToMainTransformer())
            .subscribe(
                object : ApiErrorSubscriber<ActDetailBody>() {
                    override fun doNext(t: ActDetailBody) {
                        // Stored before onSuccess so that callers reading hasNext inside the
                        // callback see the new page.
                        pageInfo = t.pageInfo
                        onSuccess(t.pageInfo?.list)
                    }

                    override fun doError(e: ApiException) {
                        super.doError(e)
                        onError(e)
                    }

                    // Collected into the inherited disposables together with every other request
                    // this controller starts.
                    override fun onPreExecute(d: Disposable?) {
                        super.onPreExecute(d)
                        d?.let {
                            disposables.add(it)
                        }
                    }
                }
            )
    }

    fun loadDetail(onSuccess: (ActDetailBody) -> Unit, onError: (ApiException) -> Unit) {
        // Always requests page 1 with this controller's node id and type, so calling it again
        // restarts paging from the first page.
        requestDetail(nodeId, type, 1, onSuccess, onError)
    }

    /**
     * 请求详情数据
     */
    private fun requestDetail(
        subNodeNum: Long,
        type: Int,
        pageNum: Int,
        onSuccess: (ActDetailBody) -> Unit,
        onError: (ApiException) -> Unit
    ) {
        val params = hashMapOf<String, Any?>(
            "pageNum" to pageNum,
            "subNodeId" to subNodeNum,
            "type" to type
        )
        ApiClient.getInstance().getGsonService(PaperService::class.java)
            .activityDetailList(params)
            .map(SimpleMapping())
            .compose(RxCacheHelper.ioToMainTransformer())
            .subscribe(
                object : ApiErrorSubscriber<ActDetailBody>() {
                    override fun doNext(t: ActDetailBody) {
                        // Overwrites the cursor with the first page, replacing any position that
                        // loadNextPage reached.
                        pageInfo = t.pageInfo
                        onSuccess(t)
                    }

                    override fun doError(e: ApiException) {
                        super.doError(e)
                        onError(e)
                    }

                    override fun onPreExecute(d: Disposable?) {
                        super.onPreExecute(d)
                        d?.let {
                            disposables.add(it)
                        }
                    }
                }
            )
    }

    /**
     * Stays true until a response says otherwise, so a fresh controller reports that more data
     * exists.
     */
    fun hasNext() = pageInfo?.hasNext ?: true

    /**
     * 加载子生产物
     */
    fun loadSubProduction(subNodeId: Long, onSuccess: (PageBody<CardBody>) -> Unit, onError: (ApiException) -> Unit) {
        // Takes its page number from the same pageInfo cursor as loadNextPage, but sends the given
        // subNodeId instead of nodeId and sends no startTime.
        val params = hashMapOf<String, Any?>(
            "pageNum" to (pageInfo?.nextPageNum ?: 1),
            "subNodeId" to subNodeId,
            "type" to this.type
        )
        ApiClient.getInstance().getGsonService(PaperService::class.java)
            .activitySubProductionList(params)
            .map(SimpleMapping())
            .compose(RxCacheHelper.ioToMainTransformer())
            .subscribe(
                object : ApiErrorSubscriber<PageBody<CardBody>>() {
                    override fun doNext(t: PageBody<CardBody>) {
                        // The whole page replaces pageInfo, so this call also moves the cursor
                        // that loadNextPage and hasNext read.
                        pageInfo = t
                        onSuccess(t)
                    }

                    override fun doError(e: ApiException) {
                        super.doError(e)
                        onError(e)
                    }

                    override fun onPreExecute(d: Disposable?) {
                        super.onPreExecute(d)
                        d?.let {
                            disposables.add(it)
                        }
                    }
                }
            )
    }
}
