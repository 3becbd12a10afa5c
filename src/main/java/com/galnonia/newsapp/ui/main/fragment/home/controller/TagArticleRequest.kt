/*
 * Loads pages of articles for a tag, sending nodeId as the "tagId" field, with paging state
 * inherited from FollowStatusPresenter. loadHomeCards passes the refresh flag to reset, then sends
 * only the page number and tag id. TagArticleSubscriber gets the response on the main thread and
 * gives it to the request's updatePageInfo. It then either requests the next page when this one is
 * empty but has more, or delivers the list with the node and tag info. Nothing is cached here.
 */
package com.galnonia.newsapp.ui.main.fragment.home.controller

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import cn.bratetia.http.exception.ApiException
import cn.bratetia.http.mapping.SimpleMapping
import cn.bratetia.http.request.RequestBodyFactory
import com.galnonia.newsapp.body.ArticleBody
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.body.NodeBody
import com.galnonia.newsapp.body.RecTagBody
import com.galnonia.newsapp.network.ApiClient
import com.galnonia.newsapp.network.ApiErrorSubscriber
import com.galnonia.newsapp.network.PaperService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody

class TagArticleRequest constructor(
    val nodeId: String, context: Context, lifecycle: Lifecycle, scope: LifecycleCoroutineScope
) : FollowStatusPresenter(context, lifecycle, scope) {

    /**
     * Keeps the caller's refresh flag and callbacks, so a chained load reports with them.
     */
    class TagArticleSubscriber(
        private val failedMethod: (ApiException) -> Unit,
        private val request: TagArticleRequest,
        private val refresh: Boolean,
        private val method: (Boolean, Boolean, ArrayList<CardBody>?, NodeBody?, RecTagBody?) -> Unit
    ) : ApiErrorSubscriber<ArticleBody>() {

        override fun doNext(element: ArticleBody) {
            // This runs before any chained load, so the follow-up loadHomeCards call sees the
            // request after updatePageInfo has handled this response.
            request.updatePageInfo(element)
            NodePresenter.filterCards(element.pageInfo)
            // With no page info in the response, neither callback runs.
            element.pageInfo?.let {
                if (it.list.isNullOrEmpty() && it.hasNext) {
                    // An empty page that still has more pages is skipped by loading the next one;
                    // the caller still gets its own refresh flag.
                    request.loadHomeCards(false, { hasNext, _, list, node, tag ->
                        method.invoke(hasNext, refresh, list, node, tag)
                    }, failedMethod)
                } else {
                    method.invoke(
                        it.hasNext,
                        refresh,
                        it.list,
                        element.nodeInfo,
                        element.tagInfo
                    )
                }
            }
        }

        override fun doError(throwable: ApiException) {
            super.doError(throwable)
            // Errors from chained page loads also reach the caller's failedMethod.
            failedMethod.invoke(throwable)
        }
    }

    override fun loadHomeCards(
        refresh: Boolean,
        method: (Boolean, Boolean, ArrayList<CardBody>?, NodeBody?, RecTagBody?) -> Unit,
        failedMethod: (ApiException) -> Unit
    ) {
        reset(refresh)
        // Unlike the node requests, the body has no filter ids, content count or startTime; only
        // pageNum moves paging along.
        val body: RequestBody = RequestBodyFactory.Builder().put("pageNum", pageNum).put("tagId", nodeId).build()
        ApiClient.instance.getGsonService(PaperService::class.java).tagArticle(body)
            .map(SimpleMapping())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                TagArticleSubscriber(
                    failedMethod, this, refresh, method
                )
            )
    }
}
