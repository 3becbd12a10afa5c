/*
 * Loads the paged content of followed accounts for the home follow list and sends follow or
 * unfollow requests, handing results to caller lambdas on the main thread. loadFollowNews builds
 * each request from the shared pageNum and startTime. buildFollowPage turns the response into
 * display cards. FollowNewsObserver then writes the next cursor back before calling the success
 * lambda. A refresh must come first, because each load-more continues from the cursor that the
 * last successful response left.
 */
package com.galnonia.newsapp.ui.main.fragment.home.controller

import android.content.Context
import cn.bratetia.android.logger.Logger
import cn.bratetia.http.exception.ApiException
import cn.bratetia.http.mapping.SimpleMapping
import cn.bratetia.http.request.RequestBodyFactory
import cn.bratetia.http.subscriber.XSimpleObserverSubscriber
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.body.FollowUserNewsBody
import com.galnonia.newsapp.body.NodeBody
import com.galnonia.newsapp.network.ApiClient
import com.galnonia.newsapp.network.ApiErrorSubscriber
import com.galnonia.newsapp.network.PaperService
import com.google.common.collect.Lists
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FollowPresenter(val context: Context) {

    /**
     * This is the page cursor. It is reset to 1 on refresh and is otherwise advanced only by
     * FollowNewsObserver.doNext, using the response's nextPageNum.
     */
    private var pageNum: Int = 1
    /**
     * This is the timestamp from the last response, and it is sent with every request except page
     * 1.
     */
    private var startTime = 0L

    /**
     * 加载关注号内容列表
     * @param refresh true:刷新，false:加载更多
     * @param method 加载成功回调
     */
    fun loadFollowNews(
        refresh: Boolean,
        method: (followNum: Int, hasNext: Boolean, refresh: Boolean, list: ArrayList<CardBody>) -> Unit,
        failedMethod: (error: ApiException) -> Unit,
    ) {
        // Resetting before the request is built makes a refresh always ask for page 1 without a
        // startTime, even after several load-more calls.
        if (refresh) {
            pageNum = 1
            startTime = 0L
        }
        val builder = RequestBodyFactory.Builder()
            .put("pageNum", pageNum)
        // After a refresh only pageNum 1 is sent. Once a response sets nextPageNum to 2, the next
        // call also sends the stored startTime.
        if (1 != pageNum) {
            builder.put("startTime", startTime)
        }
        ApiClient.getInstance()
            .getGsonService(PaperService::class.java)
            .followUserNewsList(builder.build())
            .map(SimpleMapping())
            .map { buildFollowPage(refresh, this, it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(FollowNewsObserver(failedMethod, this, method, refresh))
    }

    companion object {
        /**
         * On a refresh with followNum 3, the result holds a -109 card with the unfollowed nodes
         * (only if any remain), then a -107 card with num "3", then the page items or a -128 card.
         * With followNum 0 and no items, it holds a -128 card, a -106 card and one -108 card per
         * node. A load-more only copies the items.
         */
        private fun buildFollowPage(
            refresh: Boolean,
            presenter: FollowPresenter,
            body: FollowUserNewsBody,
        ): FollowUserNewsBody {
            val list = Lists.newArrayList<CardBody>()
            if (refresh) {
                //刷新
                var allNodes: ArrayList<NodeBody>?
                try {
                    allNodes = ApiClient.getInstance()
                        .getGsonService(PaperService::class.java)
                        .followPageAllNodes().map(SimpleMapping()).blockingFirst()
                } catch (e: Exception) {
                    Logger.e(e)
                    allNodes = null
                }
                if (body.followNum > 0) {
                    //已关注栏目
                    allNodes?.removeAll { it.follow }
                    if (!allNodes.isNullOrEmpty()) {
                        val cardBodyMine = CardBody()
                        cardBodyMine.cardMode = -109
                        cardBodyMine.mNodeList = allNodes
                        list.add(cardBodyMine)
                    }
                    //关注号内容
                    val cardBodyListTitle = CardBody()
                    cardBodyListTitle.cardMode = -107
                    cardBodyListTitle.num = body.followNum.toString()
                    list.add(cardBodyListTitle)
                    //关注号内容列表
                    if (body.pageInfo?.list?.isNotEmpty() == true) {
                        list.addAll(body.pageInfo?.list ?: ArrayList<CardBody>())
                    } else {
                        val cardBodyNoData = CardBody()
                        cardBodyNoData.cardMode = -128
                        cardBodyNoData.summary = "暂无内容"
                        list.add(cardBodyNoData)
                    }
                } else {
                    //未关注
                    if ((body.pageInfo?.list == null) || (body.pageInfo?.list?.isEmpty() == true)) {
                        val cardBodyNoData = CardBody()
                        cardBodyNoData.cardMode = -128
                        cardBodyNoData.summary = "还没有关注栏目哦"
                        list.add(cardBodyNoData)
                        //推荐栏目
                        val cardBodyMore = CardBody()
                        cardBodyMore.cardMode = -106
                        list.add(cardBodyMore)
                        allNodes?.forEach {
                            val cardBodyNode = CardBody()
                            cardBodyNode.cardMode = -108
                            cardBodyNode.nodeInfo = it
                            list.add(cardBodyNode)
                        }
                    }
                }
            } else {
                //加载更多
                body.pageInfo?.list?.let { list.addAll(it) }
            }
            // If pageInfo is null, the built cards are not kept and the observer passes an empty
            // list.
            body.pageInfo?.list = list
            return body
        }
    }

    private class FollowNewsObserver(
        private val failedMethod: (error: ApiException) -> Unit,
        private val presenter: FollowPresenter,
        private val method: (followNum: Int, hasNext: Boolean, refresh: Boolean, list: ArrayList<CardBody>) -> Unit,
        private val refresh: Boolean,
    ) :
        ApiErrorSubscriber<FollowUserNewsBody>() {
        override fun doNext(data: FollowUserNewsBody) {
            // When a value is missing the old cursor is kept, so a response without nextPageNum
            // makes the next load-more ask for the same page again.
            presenter.pageNum = data.pageInfo?.nextPageNum ?: presenter.pageNum
            presenter.startTime = data.pageInfo?.startTime ?: presenter.startTime
            // hasNext is true when the list holds a -106 card or the server sets hasNext. A null
            // pageInfo or hasNext counts as false.
            val hasNext = data.pageInfo?.list?.lastOrNull {
                it.cardMode == -106
            } != null || (data.pageInfo?.hasNext ?: false)
            method(data.followNum, hasNext, refresh, data.pageInfo?.list ?: ArrayList())
        }

        override fun doError(throwable: ApiException) {
            super.doError(throwable)
            failedMethod(throwable)
        }
    }

    /**
     * 关注/取消关注栏目号
     * @param nodeId 栏目号id
     * @param cancel true:取消，false:关注
     * @param method 操作成功
     * @param failedMethod 操作失败
     */
    fun followNode(
        nodeId: String,
        cancel: Boolean,
        method: (success: Boolean, msg: String?) -> Unit,
        failedMethod: (error: ApiException?) -> Unit,
    ) {
        // The request carries the cancel flag as given. No mapping is applied, so any emitted
        // value counts as success.
        val requestBody = RequestBodyFactory.Builder()
            .put("nodeId", nodeId)
            .put("cancel", cancel)
            .build()
        ApiClient.getInstance()
            .getGsonService(PaperService::class.java)
            .operationFollow(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(FollowActionObserver(failedMethod, method))
    }

    private class FollowActionObserver(
        private val failedMethod: (error: ApiException?) -> Unit,
        private val method: (success: Boolean, msg: String?) -> Unit,
    ) : XSimpleObserverSubscriber<Any>() {
        override fun doError(throwable: ApiException) {
            Logger.e(throwable)
            failedMethod(throwable)
        }

        /**
         * Always reports success with an empty message, whatever the response holds.
         */
        override fun doNext(data: Any) {
            method(true, "")
        }
    }
}
