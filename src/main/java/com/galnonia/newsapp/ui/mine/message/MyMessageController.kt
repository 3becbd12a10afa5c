/*
 * Fetches the reply-message list from PaperService in pages of 20 and asks the server to remove
 * the red dot. lastPage holds the most recent page from either load: loadNextPage requests its
 * nextPageNum and hasNextPage reads its hasNext, so paging forward depends on an earlier load. A
 * null result resets paging to page 1. Each subscription adds its Disposable to the controller's
 * disposables.
 */
package com.galnonia.newsapp.ui.mine.message

import androidx.lifecycle.Lifecycle
import cn.bratetia.http.exception.ApiException
import cn.bratetia.http.mapping.SimpleMapping
import com.galnonia.newsapp.base.BaseController
import com.galnonia.newsapp.body.MsgBody
import com.galnonia.newsapp.body.PageBody
import com.galnonia.newsapp.network.ApiClient
import com.galnonia.newsapp.network.ApiErrorSubscriber
import com.galnonia.newsapp.network.ApiResult
import com.galnonia.newsapp.network.PaperService
import io.reactivex.disposables.Disposable
import app.cache.RxCacheHelper

/**
 * 可以控制回复列表的相关逻辑
 */
class MyMessageController(lifecycle: Lifecycle?) : BaseController(lifecycle) {

    /**
     * 上一页
     */
    private var lastPage: PageBody<MsgBody>? = null

    /**
     * The response body is ignored, and errors are left to ApiErrorSubscriber's own handling.
     */
    fun clearRedDot() {
        val params = HashMap<String, Any>()
        params["pageNum"] = 1
        params["pageSize"] = 20
        ApiClient.getInstance().getGsonService(PaperService::class.java).delRedDot()
            .compose(RxCacheHelper.ioToMainTransformer())
            .subscribe(object : ApiErrorSubscriber<ApiResult<String>?>() {
                override fun onPreExecute(d: Disposable?) {
                    super.onPreExecute(d)
                    d?.let { disposables.add(it) }
                }

                override fun doNext(bean: ApiResult<String>?) {
                }
            })
    }

    /**
     * 下一页
     */
    fun loadNextPage(success: (PageBody<MsgBody>) -> Unit, onFinish: (Exception?) -> Unit) {
        val params = HashMap<String, Any>()
        // Example: if the last page reported nextPageNum 3, this requests page 3; with no page
        // stored yet, it falls back to page 1.
        params["pageNum"] = lastPage?.nextPageNum ?: 1
        params["pageSize"] = 20
        ApiClient.getInstance().getGsonService(PaperService::class.java).getReplyMsgList(params)
            .map(SimpleMapping())
            .compose(RxCacheHelper.ioToMainTransformer())
            .subscribe(object : ApiErrorSubscriber<PageBody<MsgBody>?>() {
                override fun doError(t: ApiException) {
                    super.doError(t)
                    onFinish(t)
                }

                override fun doNext(bean: PageBody<MsgBody>?) {
                    // Stored even when null, which makes the next request start again at page 1
                    // and makes hasNextPage return true.
                    lastPage = bean
                    bean?.let { success(it) }
                    // onFinish receives null on success and the ApiException on failure, so the
                    // caller checks a single argument.
                    onFinish(null)
                }

                override fun onPreExecute(d: Disposable?) {
                    super.onPreExecute(d)
                    d?.let { disposables.add(it) }
                }
            })
    }

    /**
     * 首页
     */
    fun loadFirstPage(success: (PageBody<MsgBody>) -> Unit, switchState: (Int, Exception?) -> Unit) {
        val param = HashMap<String, Any>()
        param["pageNum"] = 1
        param["pageSize"] = 20
        ApiClient.getInstance().getGsonService(PaperService::class.java).getReplyMsgList(param)
            .map(SimpleMapping())
            .compose(RxCacheHelper.ioToMainTransformer())
            .subscribe(PageSubscriber(switchState, this, success))
    }

    // Reports the first page to the caller along with a state code for the state switch layout
    class PageSubscriber(
        private val switchState: (Int, Exception?) -> Unit,
        private val controller: MyMessageController,
        private val success: (PageBody<MsgBody>) -> Unit
    ) : ApiErrorSubscriber<PageBody<MsgBody>?>() {
        override fun doNext(bean: PageBody<MsgBody>?) {
            // Shares the paging state with loadNextPage through the controller's lastPage.
            controller.lastPage = bean
            bean?.let { success(it) }
            // After handing any non-null page to success, this passes code 3 when the page is null
            // or its list is empty, and 4 otherwise.
            if (bean?.list.isNullOrEmpty()) {
                switchState(3, null)
            } else {
                switchState(4, null)
            }
        }

        override fun doError(t: ApiException) {
            super.doError(t)
            // isApi chooses code 5 over 2, and both carry the exception so the caller can show its
            // message.
            switchState(if (t.isApi) 5 else 2, t)
        }

        override fun onPreExecute(d: Disposable?) {
            super.onPreExecute(d)
            d?.let { controller.disposables.add(it) }
            // Code 1 is sent as soon as the request is subscribed, before any result arrives.
            switchState(1, null)
        }
    }

    /**
     * 是否有下一页
     */
    fun hasNextPage(): Boolean = lastPage?.hasNext ?: true

}
