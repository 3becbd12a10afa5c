/*
 * Requests a video's detail for one content id through PaperService, maps the response with
 * SimpleMapping and composes it with RxCacheHelper.ioToMainTransformer() before subscribing.
 * Results return through the two callbacks: onSuccess receives the body, while switchState
 * receives a numeric state plus the exception, if any. The subscription is added to the inherited
 * disposables as soon as it starts.
 */
package com.galnonia.newsapp.ui.post.video.nom

import androidx.lifecycle.Lifecycle
import cn.bratetia.http.exception.ApiException
import cn.bratetia.http.mapping.SimpleMapping
import com.galnonia.newsapp.base.BaseController
import com.galnonia.newsapp.body.NewsDetailBody
import com.galnonia.newsapp.network.ApiClient
import com.galnonia.newsapp.network.ApiErrorSubscriber
import com.galnonia.newsapp.network.PaperService
import io.reactivex.disposables.Disposable
import app.cache.RxCacheHelper

class VideoController(lifecycle: Lifecycle?) : BaseController(lifecycle) {

    fun loadVideoDetail(
        contId: Long,
        onSuccess: (NewsDetailBody) -> Unit,
        switchState: (Int, ApiException?) -> Unit
    ) {
        ApiClient.getInstance()
            .getGsonService(PaperService::class.java)
            .getVideoDetails(HashMap<String, Any>().apply {
                put("contId", contId)
            })
            .map(SimpleMapping())
            .compose(RxCacheHelper.ioToMainTransformer())
            .subscribe(object : ApiErrorSubscriber<NewsDetailBody>() {
                override fun doNext(body: NewsDetailBody) {
                    body?.run(onSuccess)
                        ?: switchState(3, null)
                }

                override fun doError(throwable: ApiException) {
                    super.doError(throwable)
                    // API-level failures report state 5 and all other failures report state 2;
                    // both pass the exception along.
                    switchState(
                        if (throwable.isApi) 5
                        else 2,
                        throwable
                    )
                }

                override fun onPreExecute(disposable: Disposable?) {
                    super.onPreExecute(disposable)
                    // The disposable is registered before state 1 is reported, so the request sits
                    // with the controller's other subscriptions from its first callback.
                    disposable?.run(disposables::add)
                    switchState(1, null)
                }
            })
    }
}
