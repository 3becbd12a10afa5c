/*
 * Fetches a video's detail from the network and reports progress through two caller-supplied
 * callbacks. loadDetail puts contId into a request map and calls getVideoDetails on the
 * Gson-backed PaperService. It maps the response with SimpleMapping, applies ioToMainTransformer
 * for threading, and subscribes with an ApiErrorSubscriber. The subscription's Disposable goes
 * into the controller's shared disposables collection. switchState receives 1 when the request
 * starts, and 5 or 2 on failure.
 */
package com.galnonia.newsapp.ui.horizontalvideo.nom

import androidx.lifecycle.Lifecycle

import cn.bratetia.http.exception.ApiException
import cn.bratetia.http.mapping.SimpleMapping

import com.galnonia.newsapp.base.BaseController
import com.galnonia.newsapp.body.NewsDetailBody
import com.galnonia.newsapp.network.ApiClient
import com.galnonia.newsapp.network.ApiErrorSubscriber
import com.galnonia.newsapp.network.PaperService

import io.reactivex.disposables.Disposable

import app.cache.RxCacheHelper.ioToMainTransformer

import java.util.HashMap

/**
 * 业务逻辑处理
 */
class VideoController(lifecycle: Lifecycle?) :BaseController(lifecycle) {

    /** 获取视频详情 */
    fun loadDetail(contId: Long, onSuccess: (result: NewsDetailBody) -> Unit, switchState: (state: Int, throwable: ApiException?) -> Unit) {

        val paperService = ApiClient.getInstance().getGsonService(PaperService::class.java)


        val map: MutableMap<String, Any> = HashMap()
        map["contId"] = contId

        paperService
            .getVideoDetails(map)
            .map(SimpleMapping())
            .compose(ioToMainTransformer())
            .subscribe(object : ApiErrorSubscriber<NewsDetailBody>() {
                override fun doNext(element: NewsDetailBody) {
                    onSuccess(element)
                }

                override fun doError(throwable: ApiException) {
                    super.doError(throwable)
                    // An ApiException with isApi set is reported as state 5 and any other failure
                    // as 2, so the callback can tell the two kinds apart. The exception is passed
                    // along in both cases.
                    switchState(if (throwable.isApi) 5 else 2, throwable)
                }

                override fun onPreExecute(disposable: Disposable?) {
                    super.onPreExecute(disposable)
                    // The disposable is added to the controller's disposables before state 1 is
                    // reported, so the request is held there from the moment loading is shown.
                    disposable?.let { disposables.add(it) }
                    switchState(1, null)
                }
            })

    }
}
