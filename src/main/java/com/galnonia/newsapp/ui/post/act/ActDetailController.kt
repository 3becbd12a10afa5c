/*
 * Requests one activity's detail by id and hands either the mapped body or the ApiException to the
 * caller's callbacks. The response passes through SimpleMapping and RxCacheHelper's transformer
 * before subscribing, and the subscription's Disposable is added to disposables when it starts.
 */
package com.galnonia.newsapp.ui.post.act

import androidx.lifecycle.Lifecycle
import app.cache.RxCacheHelper
import cn.bratetia.http.exception.ApiException
import cn.bratetia.http.mapping.SimpleMapping
import com.galnonia.newsapp.base.BaseController
import com.galnonia.newsapp.body.NewsDetailBody
import com.galnonia.newsapp.network.ApiClient
import com.galnonia.newsapp.network.ApiErrorSubscriber
import com.galnonia.newsapp.network.PaperService
import io.reactivex.disposables.Disposable

class ActDetailController(lifecycle: Lifecycle?): BaseController(lifecycle) {
    fun fetchDetail(contId: Long, onSuccess: (NewsDetailBody) -> Unit, onError: (ApiException) -> Unit) {
        // The id is sent as the only parameter, under the key contId.
        val params = HashMap<String, Any>()
        params["contId"] = contId
        ApiClient.getInstance().getGsonService(PaperService::class.java).activityDetails(params)
            .map(SimpleMapping())
            .compose(RxCacheHelper.ioToMainTransformer())
            .subscribe(object : ApiErrorSubscriber<NewsDetailBody>() {
                override fun doNext(element: NewsDetailBody) {
                    onSuccess(element)
                }

                override fun doError(throwable: ApiException) {
                    // super.doError runs first, so the base subscriber's handling happens before
                    // the caller's onError.
                    super.doError(throwable)
                    onError(throwable)
                }

                override fun onPreExecute(disposable: Disposable?) {
                    super.onPreExecute(disposable)
                    disposable?.also {
                        // The subscription is kept in disposables, which BaseController
                        // receives along with the lifecycle.
                        disposables.add(it)
                    }
                }

            })
    }
}
