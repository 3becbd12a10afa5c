/*
 * Polls the live type of one content item every 30 seconds and loads its live details, reporting
 * progress through callbacks the caller passes in. startPolling replaces any earlier poll, and
 * each tick sends a new getLiveType request. The first OK reply whose value is not 3 disposes the
 * poll and fires onLivePreChange. Each request's subscription goes into the inherited disposables,
 * while the poll's subscription is kept in pollDisposable and disposed in onDestroy.
 */
package com.galnonia.newsapp.ui.post.live.video.video

import androidx.lifecycle.Lifecycle
import cn.bratetia.http.exception.ApiException
import cn.bratetia.http.mapping.SimpleMapping
import com.galnonia.newsapp.base.BaseController
import com.galnonia.newsapp.body.NewsDetailBody
import com.galnonia.newsapp.network.ApiClient
import com.galnonia.newsapp.network.ApiErrorSubscriber
import com.galnonia.newsapp.network.ApiResult
import com.galnonia.newsapp.network.PaperService
import app.cache.RxCacheHelper
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.HashMap
import java.util.concurrent.TimeUnit

class VideoLiveController constructor(lifecycle: Lifecycle) : BaseController(lifecycle) {

    /**
     * Holds only the interval subscription, since each tick's request is tracked in disposables.
     * Disposing it stops further ticks but does not cancel a request that is already in flight.
     */
    private var pollDisposable: Disposable? = null

    fun startPolling(
        contId: Long,
        onLivePreChange: () -> Unit
    ) {
        // Disposing first means a second call to startPolling replaces the first timer instead of
        // adding another. The first tick comes 30 seconds after subscribing, not at once.
        pollDisposable?.dispose()
        pollDisposable = Observable.interval(
            30L,
            TimeUnit.SECONDS
        ).subscribe {
            checkLiveType(contId, onLivePreChange)
        }
    }

    private fun checkLiveType(
        contId: Long,
        onLivePreChange: () -> Unit
    ) {
        val map = HashMap<String, Any>()
        map["contId"] = contId
        ApiClient.getInstance().getGsonService(PaperService::class.java)
            .getLiveType(map)
            .compose(RxCacheHelper.ioToMainTransformer())
            .subscribe(object : ApiErrorSubscriber<ApiResult<Int?>>() {
                override fun doNext(element: ApiResult<Int?>) {
                    // Replies that are not OK are ignored, and polling carries on.
                    if (element.isOk.not()) return

                    // A null data value also differs from 3, so it too ends polling and triggers
                    // the notification.
                    val liveType = element.data
                    // 直播类型不再是 3 时停止轮询并通知
                    if (liveType != 3) {
                        pollDisposable?.dispose()
                        onLivePreChange()
                    }
                }

                override fun onPreExecute(disposable: Disposable?) {
                    super.onPreExecute(disposable)
                    disposable?.let { disposables.add(it) }
                }
            })
    }

    fun loadLiveDetails(
        contId: Long,
        onSuccess: (NewsDetailBody) -> Unit,
        switchState: (Int, ApiException?) -> Unit
    ) {
        val map = HashMap<String, Any>()
        map["contId"] = contId
        ApiClient.getInstance().getGsonService(PaperService::class.java)
            .getLiveDetails(map)
            .map(SimpleMapping())
            .compose(RxCacheHelper.ioToMainTransformer())
            .subscribe(LiveDetailObserver(switchState, this, onSuccess))
    }

    private class LiveDetailObserver(
        private val switchState: (Int, ApiException?) -> Unit,
        private val controller: VideoLiveController,
        private val onSuccess: (NewsDetailBody) -> Unit
    ) : ApiErrorSubscriber<NewsDetailBody>() {
        override fun doNext(body: NewsDetailBody) {
            // A missing body reports state 3 instead of reaching onSuccess.
            body?.let(onSuccess) ?: switchState(3, null)
        }

        override fun doError(throwable: ApiException) {
            super.doError(throwable)
            // State 5 is used when the exception's isApi flag is set, and 2 otherwise. The
            // exception is passed along in both cases.
            switchState(
                if (throwable.isApi) 5 else 2,
                throwable
            )
        }

        override fun onPreExecute(disposable: Disposable?) {
            super.onPreExecute(disposable)
            disposable?.let { controller.disposables.add(it) }
            // State 1 is reported as soon as the subscription starts, before any result or error
            // callback.
            switchState(1, null)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        pollDisposable?.dispose()
    }
}
