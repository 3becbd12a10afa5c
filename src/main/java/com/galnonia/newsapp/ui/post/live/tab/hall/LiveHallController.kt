/*
 * Fetches pages of live hall entries for one content id through the Gson-based PaperService,
 * running requests on an io thread and delivering results on the main thread. loadFirstPage
 * records contId and always asks for page 1. loadNextPage then reuses that contId and the
 * nextPageNum of lastPage, so it needs a prior loadFirstPage. Both loads store each response in
 * lastPage, which hasMore reads, and add each subscription's disposable to the base controller's
 * disposables.
 */
package com.galnonia.newsapp.ui.post.live.tab.hall

import androidx.lifecycle.Lifecycle
import app.cache.RxCacheHelper
import cn.bratetia.android.toast.ToastUtil
import cn.bratetia.http.exception.ApiException
import cn.bratetia.http.mapping.SimpleMapping
import com.galnonia.newsapp.base.BaseController
import com.galnonia.newsapp.body.LiveHallBody
import com.galnonia.newsapp.body.PageBody
import com.galnonia.newsapp.network.ApiClient
import com.galnonia.newsapp.network.ApiErrorSubscriber
import com.galnonia.newsapp.network.PaperService
import io.reactivex.disposables.Disposable

class LiveHallController(lifecycle: Lifecycle?) : BaseController(lifecycle) {

    var lastPage: PageBody<LiveHallBody>? = null
    var contId: Long = 0

    fun loadFirstPage(
        contId: Long,
        onSuccess:(PageBody<LiveHallBody>) -> Unit,
        switchState:(Int,ApiException?)->Unit) {
        this.contId = contId
        val api = ApiClient.getInstance().getGsonService(PaperService::class.java)
        val args = HashMap<String, Any>()
        args["contId"] = contId
        args["pageNum"] = 1
        api.getLiveHallList(args) // 请求网络数据
            .map(SimpleMapping())
            .compose(RxCacheHelper.ioToMainTransformer())
            .subscribe(object : ApiErrorSubscriber<PageBody<LiveHallBody>>() {
                override fun onPreExecute(disposable: Disposable?) {
                    super.onPreExecute(disposable)
                    if (disposable != null) {
                        disposables.add(disposable)
                    }
                }

                override fun doNext(body: PageBody<LiveHallBody>) {
                    lastPage = body
                    body?.let(onSuccess)
                }

                override fun doError(throwable: ApiException) {
                    super.doError(throwable)
                    // An ApiException with isApi set yields 5 and any other failure yields 2; the
                    // caller passes the pair on to its state layout.
                    switchState(if (throwable.isApi) 5 else 2, throwable)
                }
            })
    }

    fun loadNextPage(onSuccess:(PageBody<LiveHallBody>) -> Unit, onFinish:(Throwable?) -> Unit) {
        // A zero contId means no first load stored an id, so the failure goes to onFinish instead
        // of a request being made.
        if (contId == 0L) { // 如果contId为空则停止加载
            onFinish(NullPointerException("contId is Empty"))
            return
        }
        // 创建请求客户端
        val api = ApiClient.getInstance().getGsonService(PaperService::class.java)
        // 请求所需参数，通过HashMap封装
        // 分别是 contId 和 pageNum
        val args = HashMap<String, Any>()
        args["contId"] = contId
        // lastPage comes from whichever load answered last, so after a first page whose
        // nextPageNum is 2 this asks for page 2.
        args["pageNum"] =
            if (lastPage != null) lastPage!!.nextPageNum
            else 1               // 支持加载第一页
        api.getLiveHallList(args) // 请求网络数据
            .map(SimpleMapping())
            .compose(RxCacheHelper.ioToMainTransformer())
            .subscribe(object : ApiErrorSubscriber<PageBody<LiveHallBody>>() {
                override fun onPreExecute(disposable: Disposable?) {
                    super.onPreExecute(disposable)
                    if (disposable != null) {
                        disposables.add(disposable)
                    }
                }
                override fun doNext(body: PageBody<LiveHallBody>) {
                    lastPage = body
                    body?.let(onSuccess)

                    // onFinish(null) follows onSuccess, so callers get both callbacks on success
                    // but only onFinish, with the error, on failure.
                    onFinish(null)
                }

                override fun doError(throwable: ApiException) {
                    super.doError(throwable)
                    ToastUtil.show(throwable.message)
                    onFinish(throwable)
                }
            })
    }


    /**
     * False until a page has arrived, then the hasNext of the newest page.
     */
    fun hasMore(): Boolean = if (lastPage == null) false else lastPage!!.hasNext

}
