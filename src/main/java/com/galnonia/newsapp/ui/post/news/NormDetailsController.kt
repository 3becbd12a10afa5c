/*
 * Loads a news detail for mContId. In the stateful path it then loads the related news before
 * handing the combined body to the caller. loadNewsDetailsWithState reports state 1 on start, 5 or
 * 2 on failure and 3 for a missing body. On success it chains into loadRelatedNews, which attaches
 * relateBody and then calls showContent. loadNewsDetails has no state callbacks and no
 * related-news step. Every request's subscription joins the inherited disposables, and both detail
 * loads set lastRequestTime when they start.
 */
package com.galnonia.newsapp.ui.post.news

import androidx.lifecycle.Lifecycle
import cn.bratetia.android.logger.Logger
import cn.bratetia.http.exception.ApiException
import cn.bratetia.http.mapping.SimpleMapping
import com.galnonia.newsapp.base.BaseController
import com.galnonia.newsapp.body.NewsDetailBody
import com.galnonia.newsapp.body.NewsRelateBody
import com.galnonia.newsapp.network.ApiClient
import com.galnonia.newsapp.network.ApiErrorSubscriber
import com.galnonia.newsapp.network.PaperService
import app.cache.RxCacheHelper
import io.reactivex.disposables.Disposable
import java.util.HashMap

/**
 * 普通详情页 Controller
 */
class NormDetailsController constructor(
    var mContId: Long,
    lifecycle: Lifecycle?
) : BaseController(lifecycle) {

    /**
     * 最后一次请求时间
     */
    private var lastRequestTime: Long = 0L

    fun loadRelatedNews(
        body: NewsDetailBody,
        showContent: (NewsDetailBody) -> Unit,
        switchState: (Int, Exception?) -> Unit
    ) {
        val param = HashMap<String, Any>()
        param["contId"] = body.contId
        // Content without nodeInfo is queried with nodeId 0.
        param["nodeId"] = body.nodeInfo?.nodeId ?: 0L
        ApiClient.getInstance().getGsonService(PaperService::class.java)
            .getDetailsRelatedNews(param)
            .map(SimpleMapping())
            .compose(RxCacheHelper.ioToMainTransformer())
            .subscribe(object : ApiErrorSubscriber<NewsRelateBody?>() {
                override fun doNext(relateBody: NewsRelateBody?) {
                    // The related news is stored on the detail body itself, so showContent
                    // receives a single object. A null reply overwrites any earlier relateBody
                    // with null.
                    body.relateBody = relateBody
                    showContent(body)
                }

                // A failed related-news request does not fail the page. The detail is still shown
                // without a new relateBody, and switchState is not called.
                override fun doError(throwable: ApiException) {
                    super.doError(throwable)
                    showContent(body)
                }

                override fun onPreExecute(disposable: Disposable?) {
                    super.onPreExecute(disposable)
                    disposable?.let { disposables.add(it) }
                }
            })
    }

    fun loadNewsDetails(
        showContent: (NewsDetailBody) -> Unit
    ) {
        val map = HashMap<String, Any>()
        map["contId"] = mContId
        ApiClient.getInstance().getGsonService(PaperService::class.java)
            .getNewsDetails(map)
            .map(SimpleMapping())
            .compose(RxCacheHelper.ioToMainTransformer())
            .subscribe(object : ApiErrorSubscriber<NewsDetailBody?>() {

                override fun doNext(body: NewsDetailBody?) {
                    Logger.log("onNext ,element $body")
                    // A null detail is dropped with no callback, so the caller gets no signal in
                    // that case.
                    body?.let(showContent)
                }

                override fun onPreExecute(disposable: Disposable?) {
                    super.onPreExecute(disposable)
                    lastRequestTime = System.currentTimeMillis()
                    if (disposable == null) return
                    disposables.add(disposable)
                }
            })
    }

    fun loadNewsDetailsWithState(
        showContent: (NewsDetailBody) -> Unit,
        switchState: (Int, Exception?) -> Unit
    ) {
        val map = HashMap<String, Any>()
        map["contId"] = mContId
        ApiClient.getInstance().getGsonService(PaperService::class.java)
            .getNewsDetails(map)
            .map(SimpleMapping())
            .compose(RxCacheHelper.ioToMainTransformer())
            .subscribe(object : ApiErrorSubscriber<NewsDetailBody?>() {
                override fun doError(throwable: ApiException) {
                    super.doError(throwable)
                    // State 5 is used when the exception's isApi flag is set, and 2 otherwise.
                    // switchState also receives the exception.
                    switchState.invoke(
                        if (throwable.isApi) 5 else 2,
                        throwable
                    )
                }

                override fun doNext(body: NewsDetailBody?) {
                    Logger.log("doNext , element: $body")
                    // showContent is not called here. It runs only once the chained related-news
                    // request finishes, whether that request succeeds or fails.
                    body?.let {
                        loadRelatedNews(
                            it,
                            showContent,
                            switchState
                        )
                    } ?: let { switchState(3, null) }
                }

                override fun onPreExecute(disposable: Disposable?) {
                    super.onPreExecute(disposable)
                    disposable?.let { disposables.add(it) }
                    lastRequestTime = System.currentTimeMillis()
                    // State 1 always comes before this request's outcome callbacks, because
                    // onPreExecute runs when the subscription starts.
                    switchState(1, null)
                }
            })
    }
}
