/*
 * Loads one page of a channel's news cards for a follow-status screen, passing the response's tag
 * info to the callback along with the cards and node info. The cursor is prepared by reset before
 * each request and advanced by updatePageInfo from each response; no caching is done. An empty
 * page that still has a next page triggers another non-refresh load, and the original refresh flag
 * is forwarded.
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

/**
 * 栏目列表新闻请求
 */
class ChannelNewsTagRequest(
    val nodeId: String,
    context: Context,
    lifecycle: Lifecycle,
    lifecycleScope: LifecycleCoroutineScope,
) : FollowStatusPresenter(context, lifecycle, lifecycleScope) {

    override fun loadHomeCards(
        refresh: Boolean,
        method: (Boolean, Boolean, ArrayList<CardBody>?, NodeBody?, RecTagBody?) -> Unit,
        failedMethod: (ApiException) -> Unit
    ) {
        // Called before the builder reads filterIds, pageNum, contentCount and startTime, so the
        // body reflects any reset.
        reset(refresh)
        val builder = RequestBodyFactory.Builder()
            .put("filterIdArray", filterIds)
            .put("pageNum", pageNum)
            .put("nodeId", nodeId)
            .put("contentCount", contentCount)
        // startTime is sent only from the second page on.
        if (pageNum != 1)
            builder.put("startTime", startTime)
        ApiClient.getInstance().getGsonService(PaperService::class.java)
            .channelNewsPage(builder.build())
            .map(SimpleMapping())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiErrorSubscriber<ArticleBody>() {
                override fun doNext(element: ArticleBody) {
                    // Runs before the possible recursive load, so that request is built from the
                    // cursor this response supplied.
                    updatePageInfo(element)
                    // 只保留已知 cardMode 的卡片
                    NodePresenter.filterCards(element.pageInfo)
                    // A null pageInfo ends the call without invoking either callback.
                    element.pageInfo?.let { pageInfo ->
                        if (pageInfo.list.isNullOrEmpty() && pageInfo.hasNext) {
                            // 如果空列表并且有下一页则继续请求列表
                            loadHomeCards(false, { hasNext, _, list, node, tag ->
                                method.invoke(hasNext, refresh, list, node, tag)
                            }, failedMethod)
                        } else {
                            method.invoke(
                                pageInfo.hasNext,
                                refresh,
                                pageInfo.list,
                                element.nodeInfo,
                                element.tagInfo
                            )
                        }
                    }
                }

                // The base handler runs first, then failedMethod receives the same exception.
                override fun doError(throwable: ApiException) {
                    super.doError(throwable)
                    failedMethod.invoke(throwable)
                }
            })
    }

}
