/*
 * Sends the favorite-toggle and favorites-list requests through PaperService with RxJava, and adds
 * each subscription's Disposable to the inherited disposables. currentPage is the shared state:
 * each first-page or next-page response overwrites it. fetchNextPage reads nextPageNum from it,
 * and hasNextPage reads hasNext from it. So fetchFirstPage should complete before fetchNextPage;
 * until then, fetchNextPage requests page 1.
 */
package com.galnonia.newsapp.ui.mine.collect

import androidx.lifecycle.Lifecycle
import cn.bratetia.http.exception.ApiException
import cn.bratetia.http.mapping.SimpleMapping
import com.galnonia.newsapp.base.BaseController
import com.galnonia.newsapp.bean.BaseInfo
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.body.PageBody
import com.galnonia.newsapp.network.ApiClient
import com.galnonia.newsapp.network.ApiErrorSubscriber
import com.galnonia.newsapp.network.PaperService
import com.galnonia.newsapp.ui.main.common.CommonController
import io.reactivex.disposables.Disposable
import app.cache.RxCacheHelper

class MyCollectController(lifecycle: Lifecycle?) : BaseController(lifecycle) {

    /**
     * Holds the last page received. It is null before any response, or after a response whose body
     * is null.
     */
    private var currentPage: PageBody<CardBody>? = null

    private val commonController by lazy { CommonController(lifecycle) }

    fun toggleFavorite(contId: Long, isCollect: Boolean, success: () -> Unit, onFinish: (String?) -> Unit) {
        val collectMap: MutableMap<String, Any> = HashMap(2)
        // The "cancel" flag is the current isCollect value. A collected item is cancelled, and a
        // not-collected item is added.
        collectMap["cancel"] = isCollect
        collectMap["contId"] = contId
        ApiClient.getInstance().getGsonService(PaperService::class.java)
            .addFavorite(collectMap)
            .compose(RxCacheHelper.ioToMainTransformer())
            .subscribe(object : ApiErrorSubscriber<BaseInfo>() {
                // On error only onFinish runs, with the throwable's message; success is never
                // called.
                override fun onError(t: Throwable) {
                    super.onError(t)
                    onFinish(t.message)
                }

                // success runs before onFinish, so the row is updated before the server's desc is
                // shown.
                override fun doNext(baseInfo: BaseInfo) {
                    success()
                    onFinish(baseInfo.desc)
                }

                override fun onPreExecute(d: Disposable?) {
                    super.onPreExecute(d)
                    d?.run { disposables.add(this) }
                }
            })
    }

    /**
     * 加载下一页
     * @param success     成功回调
     * @param onFinish    完成回调
     */
    fun fetchNextPage(success: (page: PageBody<CardBody>) -> Unit, onFinish: (e: Exception?) -> Unit) {
        val params: MutableMap<String, Any> = HashMap()
        // The page number comes from the stored page's nextPageNum. It falls back to 1 when no
        // page is stored.
        val pageNum = currentPage?.nextPageNum ?: 1
        params["pageNum"] = pageNum
        // The page size matches the 20 used by fetchFirstPage, so the pages line up.
        params["pageSize"] = 20
        ApiClient.getInstance().getGsonService(PaperService::class.java)
            .getMyFavoriteList(params)
            .map(SimpleMapping())
            .compose(RxCacheHelper.ioToMainTransformer())
            .subscribe(object : ApiErrorSubscriber<PageBody<CardBody>?>() {
                override fun doError(e: ApiException) {
                    super.doError(e)
                    onFinish(e)
                }

                override fun doNext(t: PageBody<CardBody>?) {
                    // A null result also overwrites the stored page. hasNextPage then returns
                    // true, and the next request starts again at page 1.
                    currentPage = t
                    t?.run { success(this) }
                    // onFinish(null) follows every successful response, even one with a null body.
                    onFinish(null)
                }

                // The disposable is registered in onSubscribe here, whereas the other two requests
                // register it in onPreExecute.
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    disposables.add(d)
                }
            })
    }

    /**
     * 加载第一页
     * @param success     成功回调
     * @param switchState 状态回调
     */
    fun fetchFirstPage(
        success: (page: PageBody<CardBody>) -> Unit,
        switchState: (state: Int, e: Exception?) -> Unit
    ) {
        val params: MutableMap<String, Any> = HashMap()
        params["pageNum"] = 1
        params["pageSize"] = 20
        ApiClient.getInstance().getGsonService(PaperService::class.java)
            .getMyFavoriteList(params)
            .map(SimpleMapping())
            .compose(RxCacheHelper.ioToMainTransformer())
            .subscribe(object : ApiErrorSubscriber<PageBody<CardBody>?>() {
                override fun doNext(t: PageBody<CardBody>?) {
                    currentPage = t
                    t?.run { success(this) }
                    // switchState gets 3 when the list is null or empty, and 4 otherwise. It runs
                    // after success and after currentPage is updated.
                    if (t?.list.isNullOrEmpty()) switchState(3, null) else switchState(4, null)
                }

                override fun doError(e: ApiException) {
                    super.doError(e)
                    // switchState gets 5 when e.isApi is true, otherwise 2, together with the
                    // exception.
                    switchState(if (e.isApi) 5 else 2, e)
                }

                override fun onPreExecute(d: Disposable?) {
                    super.onPreExecute(d)
                    d?.run { disposables.add(this) }
                    // State 1 is reported at subscription, before any response arrives.
                    switchState(1, null)
                }
            })
    }

    /**
     * 是否有下一页
     */
    fun hasNextPage(): Boolean {
        // Returns true while no page is stored, so load-more stays enabled until a page says
        // otherwise.
        return currentPage?.hasNext ?: true
    }
}
