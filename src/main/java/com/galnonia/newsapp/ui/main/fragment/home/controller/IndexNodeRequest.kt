/*
 * Loads home index cards page by page through the inherited paging state (pageNum, lastStartTime,
 * filterIds, lastContentCount), which each response overwrites so the next call continues where
 * the last left off. A request is built from that state, sent on the io scheduler, and each body
 * gets read flags and is cached before results reach the main thread. A reply whose page is empty
 * but has more pages chains another request, so the caller gets a single callback with content or
 * with the final state.
 */
package com.galnonia.newsapp.ui.main.fragment.home.controller

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import app.home.HomeCache
import cn.bratetia.http.exception.ApiException
import cn.bratetia.http.mapping.SimpleMapping
import cn.bratetia.http.request.RequestBodyFactory
import com.galnonia.newsapp.body.ArticleBody
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.body.NodeBody
import com.galnonia.newsapp.network.ApiClient
import com.galnonia.newsapp.network.ApiErrorSubscriber
import com.galnonia.newsapp.network.PaperService
import com.galnonia.newsapp.ui.holder.RecordReadHelper
import com.google.common.collect.Lists
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.runBlocking

class IndexNodeRequest(
    private val context: Context,
    private val node: NodeBody?,
    private val lifecycleScope: LifecycleCoroutineScope,
) : NodePresenter(context, node, lifecycleScope) {

    /**
     * Passing refresh = true starts over from page 1; false continues from the state the last
     * successful reply left behind.
     */
    override fun loadCardsPage(
        refresh: Boolean,
        method: (
            hasMore: Boolean,
            refresh: Boolean,
            list: ArrayList<CardBody>?,
            nodeInfo: NodeBody?,
        ) -> Unit,
        failedMethod: (ApiException) -> Unit,
    ) {
        if (refresh) {
            pageNum = 1
            lastStartTime = 0L
            filterIds = arrayListOf()
            lastContentCount = 0
        }
        // With empty state after a refresh this sends pageNum 1, an empty filter list and
        // contentCount 0.
        val map = RequestBodyFactory
            .Builder()
            .put("filterIdArray", filterIds)
            .put("pageNum", pageNum)
            .put("contentCount", lastContentCount)
        // startTime only goes out for later pages; if the reply said nextPageNum 3 and startTime
        // T, the next call sends both.
        if (pageNum != 1) {
            map.put("startTime", lastStartTime)
        }
        ApiClient.getInstance().getGsonService(PaperService::class.java)
            .indexPage(map.build())
            .map(SimpleMapping())
            .doOnNext { body: ArticleBody ->
                saveArticle(body)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiErrorSubscriber<ArticleBody>() {

                override fun doNext(element: ArticleBody) {
                    // A missing field keeps the old value, except contentCount, which drops back
                    // to 0.
                    pageNum = element.pageInfo?.nextPageNum ?: pageNum
                    filterIds = element.pageInfo?.filterIdArray ?: filterIds
                    lastStartTime = element.pageInfo?.startTime ?: lastStartTime
                    lastContentCount = element.pageInfo?.contentCount ?: 0
                    NodePresenter.filterCards(element.pageInfo)
                    // If the reply has no pageInfo, neither callback is invoked.
                    return element.pageInfo?.let { pageInfo ->
                        when {
                            // 本页内容为空但还有下一页时，继续请求
                            pageInfo.list.isNullOrEmpty() && pageInfo.hasNext -> {
                                // The follow-up call passes refresh = false so the state just
                                // saved is kept, while the wrapper reports the caller's own
                                // refresh flag, so a refresh that hits empty pages still reaches
                                // the UI as a refresh.
                                loadCardsPage(
                                    false,
                                    { hasMore, _, list, nodeInfo ->
                                        method(hasMore, refresh, list, nodeInfo)
                                    },
                                    failedMethod
                                )
                            }

                            else -> {
                                method(
                                    pageInfo.hasNext,
                                    refresh,
                                    pageInfo.list,
                                    element.nodeInfo
                                )
                            }
                        }
                    } ?: Unit
                }

                // The base subscriber's handling runs first, then the caller's failure callback.
                override fun doError(throwable: ApiException) {
                    super.doError(throwable)
                    failedMethod(throwable)
                }
            })
    }

    /**
     * Sets each card's read state, then caches the body under nodeId and the current pageNum. Runs
     * before the body is passed downstream.
     */
    private fun saveArticle(body: ArticleBody) {
        body.pageInfo?.list?.let { list ->
            val tempList = Lists.newArrayList(list)
            // 同步查询每条内容的已读状态
            runBlocking {
                // This blocks the io thread until every card has its read flag, so cached and
                // delivered cards carry it.
                tempList.forEach { cardBody ->
                    cardBody.readTag =
                        RecordReadHelper.hasReadArticle(
                            lifecycleScope,
                            cardBody.contId.toString()
                        )
                }
            }
            body.pageInfo?.list = tempList
        }
        // pageNum has not been advanced yet here, so the body is cached under the page it was
        // requested for.
        HomeCache.saveNodeCards(
            nodeId,
            pageNum,
            body
        )
    }
}
