/*
 * Fetches the followed node list and turns it into the card list for the follow screen.
 * loadFollowList subscribes on the io scheduler, so buildCardList and its blocking second request
 * also run off the main thread. Results and ApiExceptions arrive on the main thread. The cards
 * come out in this order: one per followed node, or a single empty-state card, then, if unfollowed
 * nodes remain, a header card and one card per remaining node.
 */
package com.galnonia.newsapp.ui.main.fragment.home

import android.content.Context
import cn.bratetia.android.logger.Logger
import cn.bratetia.http.exception.ApiException
import cn.bratetia.http.mapping.SimpleMapping
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.body.NodeBody
import com.galnonia.newsapp.network.ApiClient
import com.galnonia.newsapp.network.ApiErrorSubscriber
import com.galnonia.newsapp.network.PaperService
import com.galnonia.newsapp.ui.main.fragment.home.controller.FollowPresenter
import com.google.common.collect.Lists
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MyFollowPresenter(val context: Context) {
    private val followPresenter: FollowPresenter by lazy { FollowPresenter(context) }
    fun loadFollowList(method: (ArrayList<CardBody>) -> Unit, failedMethod: (ApiException) -> Unit) {
        ApiClient.getInstance().getGsonService(PaperService::class.java)
            .followNodeList()
            .map(SimpleMapping())
            .map { list: ArrayList<NodeBody?> -> buildCardList(list) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiErrorSubscriber<ArrayList<CardBody>>() {
                override fun doError(throwable: ApiException) {
                    // The base subscriber's error handling runs before failedMethod is invoked.
                    super.doError(throwable)
                    failedMethod(throwable)
                }

                override fun doNext(t: ArrayList<CardBody>) {
                    method(t)
                }
            })
    }

    companion object {
        /**
         * Each input entry yields one card, including null entries, which give a card with null
         * nodeInfo.
         */
        private fun buildCardList(mapper: ArrayList<NodeBody?>): ArrayList<CardBody> {
            val list = Lists.newArrayList<CardBody>()

            //我的关注
            for (it in mapper) {
                val cardBody = CardBody()
                cardBody.cardMode = -108
                cardBody.nodeInfo = it
                list.add(cardBody)
            }

            //没有关注时显示空状态
            if (list.isEmpty()) {
                val cardBody = CardBody()
                cardBody.cardMode = -128
                cardBody.summary = "还没有关注栏目哦"
                list.add(cardBody)
            }

            //全部栏目，去掉已关注的
            val allNodes: ArrayList<NodeBody>? = try {
                ApiClient.getInstance()
                    .getGsonService(PaperService::class.java)
                    .followPageAllNodes()
                    .map(SimpleMapping())
                    .blockingFirst()
                    ?.apply { removeAll { it.follow } }
            } catch (e: Exception) {
                Logger.instance.e(e)
                null
            }

            // With no remaining nodes, neither the header card nor any further cards are added.
            if (allNodes.isNullOrEmpty()) return list

            val headerCard = CardBody()
            headerCard.cardMode = -106
            list.add(headerCard)

            allNodes.forEach {
                val cardBody = CardBody()
                cardBody.cardMode = -108
                cardBody.nodeInfo = it
                list.add(cardBody)
            }

            return list
        }
    }

}
