/*
 * Runs the comment requests for one piece of content: delete, first-page reload, next-page load
 * and posting a comment. Each method builds a parameter map, calls PaperService from ApiClient,
 * moves the work through RxCacheHelper's io-to-main transformer and adds the subscription's
 * Disposable to the inherited disposables. Paging state is shared: reloadComments and loadComments
 * both replace commentPage with the page they receive, loadComments asks for that page's
 * nextPageNum, and hasNextPage reads its hasNext flag. reloadComments also stores objType for
 * later loadComments calls, so it should run first when a non-zero objType is needed.
 */
package com.galnonia.newsapp.ui.main.base.comment.controller

import androidx.lifecycle.Lifecycle

import app.cache.RxCacheHelper

import cn.bratetia.android.util.AppContext
import cn.bratetia.http.exception.ApiException
import cn.bratetia.http.mapping.SimpleMapping

import com.galnonia.newsapp.R
import com.galnonia.newsapp.base.BaseController
import com.galnonia.newsapp.body.CommentBody
import com.galnonia.newsapp.body.PageBody
import com.galnonia.newsapp.event.CommentSuccessEvent
import com.galnonia.newsapp.network.ApiClient
import com.galnonia.newsapp.network.ApiErrorSubscriber
import com.galnonia.newsapp.network.ApiResult
import com.galnonia.newsapp.network.PaperService

import io.reactivex.disposables.Disposable

import org.greenrobot.eventbus.EventBus

import java.util.HashMap

/**
 * 评论模块逻辑控制类
 */
class CommentController(lifecycle: Lifecycle?) : BaseController(lifecycle) {

    /**
     * Page size sent by both loadComments and reloadComments.
     */
    companion object {
        private const val PAGE_SIZE = 20
    }

    /**
     * Last page received; null until a load succeeds, in which case loadComments asks for page 1
     * and hasNextPage returns false.
     */
    private var commentPage: PageBody<CommentBody>? = null
    /**
     * Set only by reloadComments and reused by loadComments; 0 means the objType parameter is left
     * out.
     */
    private var objType: Int = 0

    /**
     * 删除评论（网络请求）
     */
    fun deleteComment(commentId: Long, onFinish: (Boolean, String?) -> Unit) {
        // Reports through onFinish: true with a fixed string resource when the result is ok, false
        // with the server's desc otherwise, or false with the exception message on error.
        val map = hashMapOf<String, Any>()
        map["commentId"] = commentId
        ApiClient.getInstance()
            .getGsonService(PaperService::class.java)
            .deleteComment(map)
            .compose(RxCacheHelper.ioToMainTransformer<ApiResult<String>>())
            .subscribe(object : ApiErrorSubscriber<ApiResult<String>?>() {
                override fun doError(e: ApiException) {
                    super.doError(e)
                    onFinish(false, e.message)
                }

                override fun doNext(t: ApiResult<String>?) {
                    if (t?.isOk == true) {
                        onFinish(true, AppContext.getContext().getString(R.string.a1))
                    } else {
                        onFinish(false, t?.desc)
                    }
                }

                override fun onPreExecute(d: Disposable?) {
                    super.onPreExecute(d)
                    d?.let { disposables.add(it) }
                }
            })
    }

    /**
     * 加载更多评论
     */
    fun loadComments(
        contId: Long,
        onSuccess: (data: PageBody<CommentBody>?) -> Unit,
        onError: (exception: ApiException) -> Unit
    ) {
        val service = ApiClient.getInstance().getGsonService(PaperService::class.java)
        val params = HashMap<String, Any>()
        params["contId"] = contId
        // Example: if the last page had nextPageNum 3, this call requests page 3; a failed request
        // leaves commentPage unchanged, so a retry asks for the same page.
        params["pageNum"] = this.commentPage?.nextPageNum ?: 1
        params["pageSize"] = PAGE_SIZE
        // objType为0时不传
        if (objType != 0) {
            params["objType"] = objType
        }
        // SimpleMapping turns the service response into the PageBody that the subscriber receives.
        service.getCommentBody(params)
            .map(SimpleMapping())
            .compose(RxCacheHelper.ioToMainTransformer())
            .subscribe(object : ApiErrorSubscriber<PageBody<CommentBody>>() {
                override fun doNext(result: PageBody<CommentBody>) {
                    // The new page replaces the previous one rather than being appended, so the
                    // caller gets only this page's comments and must merge them itself.
                    commentPage = result
                    onSuccess(commentPage)
                }

                override fun doError(exception: ApiException) {
                    super.doError(exception)
                    onError(exception)
                }

                override fun onPreExecute(disposable: Disposable?) {
                    super.onPreExecute(disposable)
                    disposable?.let { disposables.add(it) }
                }

            })
    }

    /**
     * 重新加载从头开始加载评论
     */
    fun reloadComments(
        contId: Long,
        objType: Int = 0,
        onSuccess: (data: PageBody<CommentBody>?) -> Unit,
        onError: (exception: ApiException) -> Unit
    ) {
        // Stored before the request, so later loadComments calls use it even if this reload fails.
        this.objType = objType
        val service = ApiClient.getInstance().getGsonService(PaperService::class.java)
        val params = HashMap<String, Any>()
        params["contId"] = contId
        // Always page 1, whatever commentPage holds; on success commentPage is replaced, which
        // restarts paging from this page.
        params["pageNum"] = 1
        params["pageSize"] = PAGE_SIZE
        // objType为0时不传
        if (objType != 0) {
            params["objType"] = objType
        }
        service.getCommentBody(params)
            .map(SimpleMapping())
            .compose(RxCacheHelper.ioToMainTransformer())
            .subscribe(object : ApiErrorSubscriber<PageBody<CommentBody>>() {
                override fun doNext(result: PageBody<CommentBody>) {
                    commentPage = result
                    onSuccess(commentPage)
                }

                override fun doError(exception: ApiException) {
                    super.doError(exception)
                    onError(exception)
                }

                override fun onPreExecute(disposable: Disposable?) {
                    super.onPreExecute(disposable)
                    disposable?.let { disposables.add(it) }
                }
            })
    }

    /**
     * 添加评论（网络请求）
     */
    fun addComment(
        contId: Long,
        content: String,
        quoteId: Long,
        objType: Int,
        onSuccess: (data: CommentBody?) -> Unit,
        onError: (exception: ApiException) -> Unit
    ) {
        val map = hashMapOf<String, Any>()
        map["contId"] = contId
        map["content"] = content
        map["quoteId"] = quoteId
        // Unlike in reloadComments, this objType is sent only with this request and is not stored.
        if (objType != 0) {
            map["objType"] = objType
        }
        ApiClient.getInstance()
            .getGsonService(PaperService::class.java)
            .addComment(map)
            .compose(RxCacheHelper.ioToMainTransformer<ApiResult<CommentBody>>())
            .subscribe(object : ApiErrorSubscriber<ApiResult<CommentBody>?>() {
                override fun doError(e: ApiException) {
                    super.doError(e)
                    onError(e)
                }

                override fun doNext(t: ApiResult<CommentBody>?) {
                    if (t?.isOk == true) {
                        // The event is posted before onSuccess runs, and both receive t.data,
                        // which may be null.
                        EventBus.getDefault().post(CommentSuccessEvent(t.data))
                        onSuccess(t.data)
                    } else {
                        // A non-ok result becomes an ApiException carrying desc, so callers handle
                        // server rejections and request errors through the same onError.
                        onError(ApiException(message = t?.desc))
                    }
                }

                override fun onPreExecute(d: Disposable?) {
                    super.onPreExecute(d)
                    d?.let { disposables.add(it) }
                }
            })
    }

    /**
     * False before any page has loaded, including after a failed first load.
     */
    fun hasNextPage(): Boolean {
        return this.commentPage?.hasNext ?: false
    }
}
