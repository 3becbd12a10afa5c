/*
 * Loads pages of hot-news cards for one node and keeps a paging cursor (page number, start time,
 * filter ids, content count) in fields between calls. Each page is first marked with read state
 * and written to HomeCache on the io thread. The cursor is then advanced and the cards handed to
 * the callback on the main thread. Empty pages that still report more data are skipped by
 * requesting the next page straight away.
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

class HotNewsNodeRequest constructor(
    private val context: Context,
    private val nodeInfo: NodeBody?,
    private val lifecycleScope: LifecycleCoroutineScope,
) : NodePresenter(context, nodeInfo, lifecycleScope) {


    override fun loadCardsPage(
        refresh: Boolean,
        method: (
            hasNext: Boolean,
            refresh: Boolean,
            list: ArrayList<CardBody>?,
            nodeInfo: NodeBody?,
        ) -> Unit,
        failedMethod: (e: ApiException) -> Unit,
    ) {
        // A refresh resets the cursor so the request starts again from page 1 with no filter ids.
        if (refresh) {
            pageNum = 1
            lastStartTime = 0L
            filterIds = arrayListOf()
            lastContentCount = 0
        }
        val builder = RequestBodyFactory.Builder().put(
            "filterIdArray",
            filterIds,
        ).put("pageNum", pageNum)
        // Page 1 is sent without startTime, while later pages carry the start time returned by the
        // previous page.
        if (pageNum != 1) {
            builder.put("startTime", lastStartTime)
        }
        val observable = ApiClient.getInstance().getGsonService(PaperService::class.java)
            .hotNewsList(
                builder.build()
            ).map(SimpleMapping())
        // This runs on the io thread before the page is handed on to the main-thread queue.
        observable.doOnNext { articlePageBody ->
            saveArticlePage(articlePageBody)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                object : ApiErrorSubscriber<ArticleBody>() {
                    override fun doNext(element: ArticleBody) {
                        // Absent cursor fields keep their previous values, except the content
                        // count, which drops to 0.
                        pageNum = element.pageInfo?.nextPageNum ?: pageNum
                        filterIds = element.pageInfo?.filterIdArray ?: filterIds
                        lastStartTime = element.pageInfo?.startTime ?: lastStartTime
                        lastContentCount = element.pageInfo?.contentCount ?: 0
                        NodePresenter.filterCards(element.pageInfo)
                        // If pageInfo is null, neither callback runs.
                        element.pageInfo?.apply {
                            // An empty page with hasNext triggers the next page with refresh
                            // false, so the cursor is not reset, while the original refresh flag
                            // is still passed on to method. This repeats until a page has cards or
                            // hasNext is false.
                            if (list.isNullOrEmpty() && hasNext) {
                                loadCardsPage(false, { next, _, cards, node ->
                                    method.invoke(next, refresh, cards, node)
                                }, failedMethod)
                            } else {
                                method.invoke(
                                    hasNext,
                                    refresh,
                                    list,
                                    element.nodeInfo,
                                )
                            }
                        }
                    }

                    // Errors from this page or from any chained empty-page request reach the same
                    // failedMethod.
                    override fun doError(throwable: ApiException) {
                        super.doError(throwable)
                        failedMethod.invoke(throwable)
                    }
                }
            )
    }

    /**
     * This runs before doNext advances pageNum, so the page is cached under the page number that
     * was requested.
     */
    private fun saveArticlePage(articlePageBody: ArticleBody) {
        // The list is copied, every article gets its readTag from a lookup by contId, and the copy
        // replaces the page's list. runBlocking holds the io thread until all lookups end.
        articlePageBody.pageInfo?.list?.let { Lists.newArrayList(it) }?.let {
            runBlocking {
                it.forEach { articleBody ->
                    articleBody.readTag =
                        RecordReadHelper.hasReadArticle(lifecycleScope, articleBody.contId.toString())
                }
            }
            articlePageBody.pageInfo?.list = it
        }
        HomeCache.saveNodeCards(
            nodeId,
            pageNum,
            articlePageBody,
        )
    }
}
