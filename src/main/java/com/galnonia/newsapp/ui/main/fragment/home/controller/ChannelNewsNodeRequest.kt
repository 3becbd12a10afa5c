/*
 * Loads one page of a channel's news cards, keeping the paging cursor (page number, start time,
 * filter ids, content count) in inherited fields between calls. A refresh resets that cursor
 * before the request body is built. Each response is cached on the io thread, with a read mark set
 * on every card, and then delivered on the main thread, where the cursor is advanced from pageInfo
 * and the cards go to the callback. An empty page that still reports a next page triggers another
 * non-refresh load, but the caller still gets the original refresh flag.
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

/**
 * 栏目新闻列表请求
 * @param context Context
 * @property node2 NodeBody?
 */
class ChannelNewsNodeRequest(
    context: Context,
    private val node2: NodeBody?,
    private val lifecycleScope2: LifecycleCoroutineScope,
) : NodePresenter(context, node2, lifecycleScope2) {

    override fun loadCardsPage(
        refresh: Boolean,
        method: (Boolean, Boolean, ArrayList<CardBody>?, NodeBody?) -> Unit,
        failedMethod: (ApiException) -> Unit
    ) {
        // 刷新需要重置
        if (refresh) {
            pageNum = 1
            lastStartTime = 0
            filterIds = ArrayList()
            lastContentCount = 0
        }
        val builder = RequestBodyFactory.Builder()
            .put("filterIdArray", filterIds)
            .put("pageNum", pageNum)
            .put("nodeId", nodeId)
            .put("contentCount", lastContentCount)
            .put("isChannel", isChannel)
        // The first page omits startTime; later pages send the startTime returned by the previous
        // response, so page 2 carries page 1's value.
        if (pageNum != 1)
            builder.put("startTime", lastStartTime)
        ApiClient.getInstance().getGsonService(PaperService::class.java)
            .channelNewsPage(builder.build())
            .map(SimpleMapping())
            .doOnNext {
                // Runs before observeOn, so it executes on the io thread before doNext advances
                // pageNum, and the cache entry is keyed by the page that was requested.
                cacheArticle(it)
            }
            .subscribeOn(Schedulers.io()) // 在io线程缓存
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiErrorSubscriber<ArticleBody>() {
                override fun doNext(element: ArticleBody) {
                    element.pageInfo?.let {
                        pageNum = it.nextPageNum
                    }
                    element.pageInfo?.let {
                        // A null filterIdArray in the response keeps the previous ids instead of
                        // clearing them.
                        filterIds = it.filterIdArray ?: filterIds
                        lastStartTime = it.startTime
                    }
                    // A missing pageInfo resets the count to 0.
                    lastContentCount = element.pageInfo?.contentCount ?: 0
                    NodePresenter.filterCards(element.pageInfo)
                    // When pageInfo is null, neither method nor failedMethod is called. The
                    // recursive call reuses the cursor that was just advanced and forwards the
                    // outer refresh flag.
                    element.pageInfo?.let { pageInfo ->
                        if (pageInfo.list.isNullOrEmpty() && pageInfo.hasNext) {
                            // 如果空列表并且有下一页则继续请求列表
                            loadCardsPage(false, { hasNext, _, list, node ->
                                method.invoke(hasNext, refresh, list, node)
                            }, failedMethod)
                        } else {
                            method.invoke(
                                pageInfo.hasNext,
                                refresh,
                                pageInfo.list,
                                element.nodeInfo
                            )
                        }
                    }
                }

                // Runs the base error handling first, then reports the failure to the caller.
                override fun doError(throwable: ApiException) {
                    super.doError(throwable)
                    failedMethod.invoke(throwable)
                }
            })
    }

    /**
     * Stamps readTag on a copy of the card list and stores that copy back into the body.
     * runBlocking holds the io thread until every lookup finishes, so the saved body and the
     * downstream cards carry the read marks.
     */
    private fun cacheArticle(body: ArticleBody) {
        body.pageInfo?.list?.let {
            val tempList = Lists.newArrayList(it)
            runBlocking {
                tempList.forEach { card ->
                    card.readTag =
                        RecordReadHelper.hasReadArticle(
                            lifecycleScope2,
                            card.contId.toString()
                        )
                }

            }
            body.pageInfo?.list = tempList
        }
        // Saves even when pageInfo or its list is null.
        HomeCache.saveNodeCards(nodeId, pageNum, body)
    }
}
