/*
 * Fetches the full list of home nodes of a fixed type and caches each successful result. When the
 * request fails, or succeeds with a null list, it hands the caller the cached list instead.
 */
package com.galnonia.newsapp.ui.main.fragment.home.controller

import android.content.Context
import androidx.lifecycle.Lifecycle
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

class NodeListRequest(
    val context: Context,
    val lifecycle: Lifecycle
) {


    fun requestNodes(
        method: (ArrayList<NodeBody>) -> Unit,
        failedMethod: (ApiException) -> Unit
    ) {
        val map = RequestBodyFactory
            .Builder()
            .put("type", nodeType)
        // doAfterNext caches the mapped list on the io thread only after it has been passed on
        // downstream.
        ApiClient.getInstance().getGsonService(PaperService::class.java)
            .getAllNodes(map.build())
            .map(SimpleMapping())
            .doAfterNext { list: ArrayList<NodeBody>? ->
                cacheNodes(list)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(NodeListSubscriber(method))
    }

    companion object {
        /**
         * The same constant is both the request's type field and the cache key, so saves and loads
         * match.
         */
        private const val nodeType = "4"


        private fun cacheNodes(list: ArrayList<NodeBody>?) {
            HomeCache.saveAllNodes(nodeType, list)
        }
    }

    class NodeListSubscriber(
        private val method: (ArrayList<NodeBody>) -> Unit
    ) : ApiErrorSubscriber<ArrayList<NodeBody>?>() {

        /**
         * After the base error handling, the last cached list is delivered instead of an error.
         */
        override fun doError(throwable: ApiException) {
            super.doError(throwable)
            val nodes = HomeCache.loadAllNodes(nodeType)
            method.invoke(nodes)
        }

        override fun doNext(list: ArrayList<NodeBody>?) {
            val newList = list ?: HomeCache.loadAllNodes(nodeType)
            method.invoke(newList)
        }
    }
}
