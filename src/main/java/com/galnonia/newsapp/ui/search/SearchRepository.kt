/*
 * Loads data for the search screen: hot article cards straight from PaperService, and hot words
 * through a HomeRequest tagged "SEARCH". Hot articles are fetched on the RxJava IO scheduler,
 * unwrapped by SimpleMapping and delivered on the main thread, with a null body turned into an
 * empty list.
 */
package com.galnonia.newsapp.ui.search

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import cn.bratetia.http.exception.ApiException
import cn.bratetia.http.mapping.SimpleMapping
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.body.HotWordsBody
import com.galnonia.newsapp.network.ApiClient
import com.galnonia.newsapp.network.ApiErrorSubscriber
import com.galnonia.newsapp.network.PaperService
import com.galnonia.newsapp.ui.main.fragment.home.controller.HomeRequest
import com.google.common.collect.Lists
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SearchRepository(
    private val context: Context,
    private val lifecycle: Lifecycle,
    private val lifecycleScope: LifecycleCoroutineScope
) {

    /**
     * Created on the first loadHotWords call, then reused for later calls on this repository.
     */
    private val controller by lazy {
        HomeRequest("SEARCH", context, lifecycle, lifecycleScope)
    }

    fun loadHotArticles(
        method: (ArrayList<CardBody>) -> Unit,
        failedMethod: (ApiException) -> Unit
    ) {
        ApiClient.getInstance().getGsonService(PaperService::class.java)
            .doHotArticle()
            .map(SimpleMapping())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiErrorSubscriber<ArrayList<CardBody>?>() {
                override fun doError(throwable: ApiException) {
                    // The base subscriber handles the error first; the caller's callback then gets
                    // the same exception.
                    super.doError(throwable)
                    failedMethod.invoke(throwable)
                }

                override fun doNext(body: ArrayList<CardBody>?) {
                    val items = body ?: Lists.newArrayList()
                    method.invoke(items)
                }
            })
    }

    fun loadHotWords(
        method: (ArrayList<HotWordsBody>) -> Unit,
        failedMethod: (ApiException) -> Unit
    ) {
        // HomeRequest may report a null error; it is replaced by a new ApiException so
        // failedMethod always receives a non-null value.
        controller.loadHotWords(method) { failedMethod(it ?: ApiException()) }
    }
}
