/*
 * Keeps the paging state that a home content screen reuses between requests, and looks up whether
 * a node is followed. updatePageInfo copies the cursor from each response and reset(true) clears
 * it. A refresh should therefore call reset before building its request.
 */
package com.galnonia.newsapp.ui.main.fragment.home.controller

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import cn.bratetia.http.exception.ApiException
import cn.bratetia.http.mapping.BooleanMapping
import cn.bratetia.http.request.RequestBodyFactory
import com.galnonia.newsapp.body.ArticleBody
import com.galnonia.newsapp.network.ApiClient
import com.galnonia.newsapp.network.ApiErrorSubscriber
import com.galnonia.newsapp.network.PaperService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

abstract class FollowStatusPresenter(
    val context: Context,
    val lifecycle: Lifecycle,
    val lifecycleScope: LifecycleCoroutineScope,
) : HomeDataController {
    /**
     * This is the next page to request, and 1 means the first page.
     */
    var pageNum = 1
    var startTime: Long = 0
    var contentCount = 0
    /**
     * These are the IDs from the last response's filterIdArray. After updatePageInfo this is the
     * same list object as in the response, so reset's clear() empties that list too.
     */
    var filterIds = ArrayList<String>()

    /**
     * 获取关注状态
     * @param nodeId 栏目id
     * @param method 关注状态
     * @param failedMethod 获取失败回调
     */
    override fun loadNodeContent(
        nodeId: String,
        method: (follow: Boolean) -> Unit,
        failedMethod: (error: ApiException?) -> Unit,
    ) {
        val requestBody = RequestBodyFactory.Builder()
            .put("nodeId", nodeId)
            .build()
        ApiClient.getInstance()
            .getGsonService(PaperService::class.java)
            .followStatus(requestBody)
            .map(BooleanMapping.instance)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(FollowStatusObserver(method, failedMethod))
    }

    /**
     * Any field missing from the response keeps its old value, except contentCount, which falls
     * back to 0.
     */
    fun updatePageInfo(data: ArticleBody) {
        pageNum = data.pageInfo?.nextPageNum ?: pageNum
        filterIds = data.pageInfo?.filterIdArray ?: filterIds
        startTime = data.pageInfo?.startTime ?: startTime
        contentCount = data.pageInfo?.contentCount ?: 0
    }

    /**
     * Does nothing when refresh is false, so a load-more keeps the current cursor.
     */
    fun reset(refresh: Boolean) {
        if (refresh) {
            pageNum = 1
            startTime = 0
            contentCount = 0
            filterIds.clear()
        }
    }

    class FollowStatusObserver(
        private val method: (follow: Boolean) -> Unit,
        private val failedMethod: (error: ApiException?) -> Unit,
    ) : ApiErrorSubscriber<Boolean?>() {
        /**
         * A null follow status is reported as not followed.
         */
        override fun doNext(follow: Boolean?) {
            method(follow ?: false)
        }

        override fun doError(throwable: ApiException) {
            super.doError(throwable)
            failedMethod(throwable)
        }
    }
}
