/*
 * Fetches related news for one content item and node, then passes the result to success with its
 * final entry flagged as lastIndex. The request's subscription joins the inherited disposables.
 * success is called only for a non-null reply, and never on failure.
 */
package com.galnonia.newsapp.ui.post.news

import androidx.lifecycle.Lifecycle
import cn.bratetia.http.mapping.SimpleMapping
import com.galnonia.newsapp.base.BaseController
import com.galnonia.newsapp.body.NewsRelateBody
import com.galnonia.newsapp.network.ApiClient
import com.galnonia.newsapp.network.ApiErrorSubscriber
import com.galnonia.newsapp.network.PaperService
import app.cache.RxCacheHelper
import io.reactivex.disposables.Disposable
import java.util.HashMap

class RecommendController constructor(lifecycle: Lifecycle?) : BaseController(lifecycle) {

    fun loadRecommendations(
        contId: Long,
        nodeId: Long,
        success: (NewsRelateBody) -> Unit
    ) {
        val param = HashMap<String, Any>()
        param["contId"] = contId
        param["nodeId"] = nodeId
        ApiClient.getInstance().getGsonService(PaperService::class.java)
            .getDetailsRelatedNews(param)
            .map(SimpleMapping())
            .compose(RxCacheHelper.ioToMainTransformer())
            .subscribe(object : ApiErrorSubscriber<NewsRelateBody?>() {

                override fun doNext(body: NewsRelateBody?) {
                    // A null reply ends here, so success is never called for it.
                    body ?: return

                    // Only the final item is flagged. With 5 items, index 4 gets lastIndex. An
                    // empty or null list is passed on unchanged.
                    body.relatedNews?.apply {
                        if (isNotEmpty()) {
                            this[size - 1].lastIndex = true
                        }
                    }
                    success(body)
                }

                override fun onPreExecute(disposable: Disposable?) {
                    super.onPreExecute(disposable)
                    // The subscription goes into the inherited disposables rather than being
                    // returned, so callers get no handle to cancel this one request.
                    disposable?.let { disposables.add(it) }
                }
            })
    }
}
