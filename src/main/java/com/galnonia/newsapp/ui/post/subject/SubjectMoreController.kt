/*
 * Fetches one page of cards for a special node through the paper service, remembering the last
 * page received so the next call asks for the following page number. Each call builds its
 * parameters from that stored page, maps the response to a card page, switches threads with the
 * cache helper's transformer, and hands the result or error to the caller's callbacks.
 */
package com.galnonia.newsapp.ui.post.subject

import androidx.lifecycle.Lifecycle

import cn.bratetia.http.exception.ApiException
import cn.bratetia.http.mapping.SimpleMapping

import com.galnonia.newsapp.base.BaseController
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.body.PageBody
import com.galnonia.newsapp.network.ApiClient
import com.galnonia.newsapp.network.ApiErrorSubscriber
import com.galnonia.newsapp.network.PaperService

import app.cache.RxCacheHelper

class SubjectMoreController(lifecycle: Lifecycle? = null) : BaseController(lifecycle) {
    /**
     * Replaced on each non-null success; while it is still null, the request sends a null pageNum.
     */
    var page:PageBody<CardBody>? = null
    fun loadSpecialNodePage(nodeId:Long,nodeType:Int,
                            onSuccess: (PageBody<CardBody>) -> Unit,
                            onError: (ApiException) -> Unit){

        val paras = mapOf(
            "nodeId" to nodeId,
            "pageNum" to page?.nextPageNum,
            "specialNodeType" to nodeType
        )
        ApiClient.getInstance().getGsonService(PaperService::class.java)
            .getSpecialNodePageList(paras)
            .map(SimpleMapping<PageBody<CardBody>>())
            .compose(RxCacheHelper.ioToMainTransformer())
            .subscribe(object :ApiErrorSubscriber<PageBody<CardBody>?>(){
                override fun doNext(element: PageBody<CardBody>?) {
                    // A null body is dropped: page keeps its old value and neither callback runs.
                    element ?: return
                    page = element
                    onSuccess.invoke(element)
                }

                override fun doError(throwable: ApiException) {
                    super.doError(throwable)
                    onError.invoke(throwable)
                }
            })
    }
}
