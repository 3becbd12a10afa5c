/*
 * Runs paged keyword searches against the paper service and keeps the paging cursor between calls.
 * Each search builds a request from the stored page number, filter ids and start time, sends it on
 * an IO thread, and handles the reply on the main thread. On the main thread it first stores the
 * cursor the server returns, then hands the card list to the caller. A refresh resets the cursor
 * first, so calls without refresh continue from the last successful page.
 */
package com.galnonia.newsapp.ui.search

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope

import cn.bratetia.http.exception.ApiException
import cn.bratetia.http.mapping.SimpleMapping
import cn.bratetia.http.request.RequestBodyFactory

import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.body.PageBody
import com.galnonia.newsapp.network.ApiClient
import com.galnonia.newsapp.network.ApiErrorSubscriber
import com.galnonia.newsapp.network.PaperService
import com.galnonia.newsapp.ui.main.fragment.home.controller.NodePresenter
import com.google.common.collect.Lists

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SearchController(
    val type: Int, val lifecycle: Lifecycle,
    val lifecycleCoroutineScope: LifecycleCoroutineScope
) {

    var pageNum = 1
    var filterIdArray = ArrayList<String>()
    var startTime = 0L
    var contentCount = 0

    fun search(
        word: String,
        refresh: Boolean,
        method: (refresh: Boolean, hasNext: Boolean, list: ArrayList<CardBody>) -> Unit,
        failedMethod: (t: ApiException) -> Unit
    ) {
        // Refresh clears all paging state so the request asks for page 1 with an empty filter
        // list. Without this, a new word would carry on from the previous word's cursor.
        if (refresh) {
            pageNum = 1
            startTime = 0
            filterIdArray = ArrayList()
            contentCount = 0
        }

        val builderRequest = RequestBodyFactory
            .Builder()
            .put("filterIdArray", filterIdArray)
            .put("pageNum", pageNum)
            .put("type", type)
            .put("word", word)

        // startTime is sent only after the first page, because until a response arrives it still
        // holds 0.
        if (pageNum != 1) {
            builderRequest.put("startTime", startTime)
        }

        val request = builderRequest.build()

        ApiClient.getInstance()
            .getGsonService(PaperService::class.java)
            .doSearchByWord(request)
            .map(SimpleMapping())
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiErrorSubscriber<PageBody<CardBody>>() {

                override fun doNext(element: PageBody<CardBody>) {
                    //记录分页数据
                    pageNum = element.nextPageNum

                    // A null filterIdArray in the reply keeps the ids already collected instead of
                    // clearing them.
                    filterIdArray = element.filterIdArray ?: filterIdArray

                    startTime = element.startTime

                    contentCount = element.contentCount

                    //过滤未知卡片
                    NodePresenter.filterCards(element)

                    //数据为空且仍有下一页时不回调
                    if (!element.list.isNullOrEmpty() || !element.hasNext) {
                        // The callback is skipped only when the list is null or empty and hasNext
                        // is true. For example, an empty list with hasNext true invokes nothing,
                        // so the caller never gets an empty page that still has more to load. An
                        // empty last page does reach the caller with hasNext false and an empty
                        // list.
                        method.invoke(
                            refresh,
                            element.hasNext,
                            element.list ?: Lists.newArrayList()
                        )
                    }
                }

                override fun doError(throwable: ApiException) {
                    // The base subscriber's error handling runs before the caller's failure
                    // callback.
                    super.doError(throwable)
                    failedMethod.invoke(throwable)
                }
            })
    }

}
