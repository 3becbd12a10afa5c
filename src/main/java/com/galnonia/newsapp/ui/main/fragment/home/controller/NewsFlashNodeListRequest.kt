/*
 * Fetches the node list for type code "3", saves each successful response in HomeCache, and falls
 * back to the cached list when the call fails. loadNodes builds the request body, runs the call on
 * the io scheduler, and delivers the result on the main thread through NodeListSubscriber. On both
 * success and error, the subscriber hands a list to the caller's callback.
 */
package com.galnonia.newsapp.ui.main.fragment.home.controller

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import app.home.HomeCache
import cn.bratetia.http.exception.ApiException
import cn.bratetia.http.mapping.SimpleMapping
import cn.bratetia.http.request.RequestBodyFactory
import com.galnonia.newsapp.body.NodeBody
import com.galnonia.newsapp.network.ApiClient
import com.galnonia.newsapp.network.ApiErrorSubscriber
import com.galnonia.newsapp.network.PaperService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class NewsFlashNodeListRequest(
    from: String,
    context: Context,
    lifecycle: Lifecycle,
    lifecycleCoroutineScope: LifecycleCoroutineScope
) : HotWordsPresenter(from, context, lifecycle, lifecycleCoroutineScope) {

    companion object {
        /**
         * The same code is sent as the "type" request field and used as the HomeCache key, so the
         * list saved after a success is the one loaded on failure.
         */
        private const val typeCode = "3"
    }

    class NodeListSubscriber(private val method: (ArrayList<NodeBody>?) -> Unit) :
        ApiErrorSubscriber<ArrayList<NodeBody>>() {

        override fun doError(throwable: ApiException) {
            super.doError(throwable)
            // falls back to the cached node list
            val nodes = HomeCache.loadAllNodes(typeCode)
            // Runs after the base error handling; the callback gets whatever the cache returns,
            // which may be null if nothing was saved yet.
            method.invoke(nodes)
        }

        override fun doNext(element: ArrayList<NodeBody>) {
            method.invoke(element ?: HomeCache.loadAllNodes(typeCode))
        }
    }

    override fun loadNodes(
        method: (ArrayList<NodeBody>?) -> Unit, failedMethod: (ApiException) -> Unit
    ) {
        val builder = RequestBodyFactory.Builder().put("type", typeCode)
        // doAfterNext saves every mapped response on the io thread, so a later failure falls back
        // to the most recent successful list.
        ApiClient.instance.getGsonService(PaperService::class.java)
            .getAllNodes(builder.build())
            .map(SimpleMapping())
            .doAfterNext { cacheNodes(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(NodeListSubscriber(method))
    }

    private fun cacheNodes(nodes: ArrayList<NodeBody>) {
        HomeCache.saveAllNodes(typeCode, nodes)
    }
}
