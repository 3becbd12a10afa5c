/*
 * Loads one page of cards for a node page and keeps the paging state between calls. loadCardsPage
 * resets the inherited paging fields on refresh and sends them as the request body. On success it
 * copies the response's page values back into those fields for the next call. Before delivery,
 * cacheArticles sets each card's read tag and saves the page in HomeCache under the node id and
 * page number. An empty page that still has more pages triggers another request, so the callback
 * fires once, with the first non-empty or final page.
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
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.runBlocking

//频道二级页请求
class NodeNewsRequest constructor(
    private val context: Context,
    private val nodeInfo: NodeBody?,
    private val lifecycleScope: LifecycleCoroutineScope
) : NodePresenter(context, nodeInfo, lifecycleScope) {

    override fun loadCardsPage(
        refresh: Boolean,
        method: (Boolean, Boolean, ArrayList<CardBody>?, NodeBody?) -> Unit,
        failedMethod: (ApiException) -> Unit
    ) {
        // A refresh starts again from page 1 with no start time, no filter ids and a content count
        // of 0.
        if (refresh) {
            pageNum = 1
            lastStartTime = 0
            filterIds = arrayListOf()
            lastContentCount = 0
        }
        val builder = RequestBodyFactory.Builder().put("filterIdArray", filterIds)
            .put("pageNum", pageNum)
            .put("nodeId", nodeId)
            .put("contentCount", lastContentCount)
            .put("isChannel", isChannel)
        // startTime is sent only after the first page; right after a refresh pageNum is 1, so the
        // body has no startTime.
        if (pageNum != 1) builder.put("startTime", lastStartTime)
        ApiClient.instance.getGsonService(PaperService::class.java)
            .nodeNewsPage(builder.build())
            .map(SimpleMapping())
            .doOnNext {
                cacheArticles(it)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiErrorSubscriber<ArticleBody>() {
                override fun doNext(element: ArticleBody) {
                    // Missing page info keeps the old page number, filter ids and start time, but
                    // the content count below falls back to 0 instead.
                    pageNum = element.pageInfo?.nextPageNum ?: pageNum
                    filterIds = element.pageInfo?.filterIdArray ?: filterIds
                    lastStartTime = element.pageInfo?.startTime ?: lastStartTime
                    lastContentCount = element.pageInfo?.contentCount ?: 0
                    NodePresenter.filterCards(element.pageInfo)
                    // If the response has no page info, neither callback runs.
                    element.pageInfo?.let {
                        // an empty page that still has more pages is skipped by loading the next one
                        if (it.list.isNullOrEmpty() && it.hasNext) {
                            // Passing false keeps the paging fields just read from being reset,
                            // while the wrapper still reports the caller's own refresh flag.
                            loadCardsPage(false, { hasNext, _, list, node ->
                                method.invoke(hasNext, refresh, list, node)
                            }, failedMethod)
                        } else {
                            method.invoke(it.hasNext, refresh, it.list, element.nodeInfo)
                        }
                    }
                }

                override fun doError(throwable: ApiException) {
                    super.doError(throwable)
                    // Errors from a chained page load also arrive here, after the base handling.
                    failedMethod.invoke(throwable)
                }
            })
    }

    private fun cacheArticles(body: ArticleBody) {
        body.pageInfo?.let { pg ->
            pg.list?.let {
                val cards = ArrayList<CardBody>(it)
                // marks already read cards before the page is delivered
                runBlocking {
                    cards.forEach { card ->
                        card.readTag =
                            RecordReadHelper.hasReadArticle(lifecycleScope, card.contId.toString())
                    }
                }
                // The marked copy replaces the list, so both the cache and the subscriber see the
                // read tags.
                pg.list = cards
            }
        }
        // doNext has not yet updated pageNum, so the page is cached under the number that was
        // requested; this also runs when the response has no page info.
        HomeCache.saveNodeCards(nodeId, pageNum, body)
    }
}
