/*
 * Loads a user's comments page by page: refreshComments fetches page 1 and reports loading states
 * through CommentRefreshCallback, and loadComments fetches the following page with the stored
 * userId. Both requests run on io, deliver on main and register their subscriptions in the
 * controller's disposables. Both also record the returned pageInfo, which sets the next page
 * number and hasNextPage. refreshComments must run first, or userId is still 0.
 */
package com.galnonia.newsapp.ui.mine.comment

import androidx.lifecycle.Lifecycle
import app.cache.RxCacheHelper
import cn.bratetia.http.exception.ApiException
import cn.bratetia.http.mapping.SimpleMapping
import com.galnonia.newsapp.base.BaseController
import com.galnonia.newsapp.body.CommentBody
import com.galnonia.newsapp.body.PageBody
import com.galnonia.newsapp.body.PersonalBody
import com.galnonia.newsapp.network.ApiClient
import com.galnonia.newsapp.network.ApiErrorSubscriber
import com.galnonia.newsapp.network.PaperService
import io.reactivex.disposables.Disposable

class CommentController(lifecycle: Lifecycle?) : BaseController(lifecycle) {

    private var userId: Long = 0

    var pageInfo: PageBody<CommentBody>? = null

    fun refreshComments(
        userId: Long,
        success: (PersonalBody) -> Unit,
        switchState: (Int, Exception?) -> Unit
    ) {
        this.userId = userId
        val args = HashMap<String, Any>().apply {
            put("pageNum", 1)
            put("pageSize", 20)
            put("userId", userId)
        }
        ApiClient.getInstance().getGsonService(PaperService::class.java).getUserCommentList(args)
            .map(SimpleMapping())
            .compose(RxCacheHelper.ioToMainTransformer())
            .subscribe(CommentRefreshCallback(switchState, this, success))
    }

    fun loadComments(
        success: (PageBody<CommentBody>) -> Unit,
        onFinish: (Exception?) -> Unit
    ) {
        val args = HashMap<String, Any>().apply {
            // Falls back to page 1 when no page has been loaded yet.
            put("pageNum", pageInfo?.nextPageNum ?: 1)
            put("pageSize", 20)
            put("userId", userId)
        }
        ApiClient.getInstance().getGsonService(PaperService::class.java).getUserCommentList(args)
            .map(SimpleMapping())
            .compose(RxCacheHelper.ioToMainTransformer())
            .subscribe(object : ApiErrorSubscriber<PersonalBody>() {

                override fun onPreExecute(disposable: Disposable?) {
                    super.onPreExecute(disposable)
                    disposable?.let { disposables.add(it) }
                }

                override fun doError(throwable: ApiException) {
                    super.doError(throwable)
                    onFinish.invoke(throwable)
                }

                // success is skipped when the response has no pageInfo, but onFinish(null) is
                // still called, so onFinish runs on both the success path and the error path.
                override fun doNext(personalBody: PersonalBody) {
                    pageInfo = personalBody.pageInfo
                    personalBody.pageInfo?.let { success.invoke(it) }
                    onFinish.invoke(null)
                }
            })
    }

    /**
     * Reports true before any page has loaded or when the server omits hasNext.
     */
    fun hasNextPage() = pageInfo?.hasNext ?: true

}
