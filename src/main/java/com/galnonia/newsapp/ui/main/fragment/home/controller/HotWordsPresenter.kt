/*
 * Fetches recommended search words, saves them to HomeCache and hands them to a caller lambda on
 * the main thread. Failures go to a separate lambda. The cache write happens in the mapping step,
 * before the observer runs, so a saved copy exists even if the caller ignores the list.
 */
package com.galnonia.newsapp.ui.main.fragment.home.controller

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import app.home.HomeCache
import cn.bratetia.http.exception.ApiException
import cn.bratetia.http.mapping.SimpleMapping
import com.galnonia.newsapp.body.HotWordsBody
import com.galnonia.newsapp.network.ApiClient
import com.galnonia.newsapp.network.ApiErrorSubscriber
import com.galnonia.newsapp.network.PaperService
import com.google.common.collect.Lists
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 说明：获取热搜推荐控制器
 */

abstract class HotWordsPresenter(
    val from: String,
    val context: Context,
    val lifecycle: Lifecycle,
    private val lifecycleCoroutineScope: LifecycleCoroutineScope,
) : HotWordsNodeLoader {

    // 缓存热搜词
    companion object {
        /**
         * Saves the list and returns the same instance, so the map step passes the stream value
         * through unchanged.
         */
        private fun cacheHotWords(data: ArrayList<HotWordsBody>): ArrayList<HotWordsBody> {
            HomeCache.saveSearchWords(data)
            return data
        }
    }

    /**
     * 加载搜索推荐词
     * @param method 加载回调
     * @param failedMethod 加载失败回调
     */
    override fun loadHotWords(
        method: (list: ArrayList<HotWordsBody>) -> Unit,
        failedMethod: (error: ApiException?) -> Unit,
    ) {
        ApiClient.getInstance()
            .getGsonService(PaperService::class.java)
            .doSearchWords()
            .map(SimpleMapping())
            .map { cacheHotWords(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(HotWordsObserver(failedMethod, method))
    }

    private class HotWordsObserver(
        private val failedMethod: (error: ApiException?) -> Unit,
        private val method: (list: ArrayList<HotWordsBody>) -> Unit,
    ) : ApiErrorSubscriber<ArrayList<HotWordsBody>>() {
        override fun doError(throwable: ApiException) {
            super.doError(throwable)
            failedMethod(throwable)
        }

        override fun doNext(data: ArrayList<HotWordsBody>) {
            if (data != null) {
                method(data)
            } else {
                // The cached words are copied into a new list. A null or empty cache gives an
                // empty list, so method always receives a non-null list.
                val cacheBody = HomeCache.loadSearchWords()
                if (cacheBody.isNullOrEmpty()) {
                    method(
                        ArrayList(),
                    )
                } else {
                    method(
                        Lists.newArrayList(cacheBody),
                    )
                }
            }
        }
    }
}
