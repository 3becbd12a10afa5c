/*
 * Fetches the hot-stock card list from PaperService once per call and hands it to the caller's
 * callbacks. The request runs on the RxJava IO scheduler, SimpleMapping unwraps the response, and
 * results reach the callbacks on the Android main thread, so callers may update views directly.
 */
package com.galnonia.newsapp.ui.search

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import cn.bratetia.http.exception.ApiException
import cn.bratetia.http.mapping.SimpleMapping
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.network.ApiClient
import com.galnonia.newsapp.network.ApiErrorSubscriber
import com.galnonia.newsapp.network.PaperService
import com.google.common.collect.Lists
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class HotStockRepository(
    private val context: Context,
    private val lifecycle: Lifecycle,
    private val lifecycleScope: LifecycleCoroutineScope
) {

    fun loadHotStocks(
        method: (ArrayList<CardBody>) -> Unit,
        failedMethod: (ApiException) -> Unit
    ) {
        ApiClient.getInstance().getGsonService(PaperService::class.java)
            .doHotStocks()
            .map(SimpleMapping())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiErrorSubscriber<ArrayList<CardBody>?>() {
                override fun doError(throwable: ApiException) {
                    // The base subscriber's error handling runs first, then the caller's failure
                    // callback gets the same exception.
                    super.doError(throwable)
                    failedMethod.invoke(throwable)
                }

                override fun doNext(body: ArrayList<CardBody>?) {
                    // A null body becomes an empty list, so the success callback never receives
                    // null.
                    val items = body ?: Lists.newArrayList()
                    method.invoke(items)
                }
            })
    }
}
