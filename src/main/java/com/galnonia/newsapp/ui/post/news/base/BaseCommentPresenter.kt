/*
 * Loads an article's detail and its comments from PaperService and hands both to a
 * NormCommentViewCallback. onLoadStart fetches only the detail and onLoadFinish only the first
 * comment page. The load-more path zips detail and comments into one CommentList and caches it by
 * contId. Each list's nextUrl is stored as cacheKey, serves as the URL for the next refresh
 * request and sets the footer state. Every subscription joins mCompositeDisposable.
 */
package com.galnonia.newsapp.ui.post.news.base

import android.text.TextUtils
import app.cache.CacheManager
import app.cache.RxCacheHelper
import cn.bratetia.http.exception.ApiException
import com.galnonia.newsapp.bean.CommentList
import com.galnonia.newsapp.bean.ContDetailPage
import com.galnonia.newsapp.bean.reprot.ReportObject
import com.galnonia.newsapp.network.ApiClient
import com.galnonia.newsapp.network.ApiErrorSubscriber
import com.galnonia.newsapp.network.PaperService
import com.galnonia.newsapp.ui.base.recycler.RecyclerListPresenter
import com.galnonia.newsapp.ui.post.news.base.NormDetailsCallbacks.NormCommentViewCallback
import com.galnonia.newsapp.ui.post.news.base.NormDetailsCallbacks.NormDetailsViewCallback
import com.galnonia.newsapp.util.FlagChecks
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * mode is only stored for subclasses here, and reportObject only changes the referer sent by the
 * load-more comment request.
 */
abstract class BaseCommentPresenter(lc: NormCommentViewCallback, open var contId: Long, open var reportObject: ReportObject?, protected var mode: Int) : RecyclerListPresenter<CommentList, NormCommentViewCallback>(lc), NormDetailsViewCallback {
    private var lastLoadTime: Long = 0

    override fun onLoadStart() {
        createContentObservable()
                .compose(RxCacheHelper.ioToMainTransformer())
                .subscribe(object : ApiErrorSubscriber<ContDetailPage?>() {
                    override fun onPreExecute(cd: Disposable?) {
                        super.onPreExecute(cd)
                        // Registering the disposable ties the request to the presenter's lifetime;
                        // a null disposable is skipped.
                        cd?.let { mCompositeDisposable.add(it) }
                    }

                    override fun doNext(next: ContDetailPage?) {
                        viewCall {
                            if (next != null && it != null) {
                                it.onDetailLoaded(next)
                            }
                        }
                    }
                })
    }

    /**
     * Fetches the first comment page with no referer, even when reportObject is set, and saves its
     * nextUrl as the paging key before the view gets the list.
     */
    override fun onLoadFinish() {
        ApiClient.get().getGsonService(PaperService::class.java)
                .getCommentList(contId, null)
                .compose(RxCacheHelper.ioToMainTransformer())
                .subscribe(object : ApiErrorSubscriber<CommentList?>() {
                    override fun onPreExecute(cd: Disposable?) {
                        super.onPreExecute(cd)
                        cd?.let { mCompositeDisposable.add(it) }
                    }

                    override fun doNext(next: CommentList?) {
                        // updateCacheKey also assigns cacheKey, so both assignments store the same
                        // next-page URL.
                        cacheKey = updateCacheKey(next, false)
                        viewCall { it?.onCommentsLoaded(next) }
                    }
                })
    }

    /**
     * Used both by onLoadStart and by the zipped load-more request; a subclass can override it to
     * supply the detail from another source and still reuse the combining logic.
     */
    protected open fun createContentObservable(): Observable<ContDetailPage> {
        return ApiClient.get().getGsonService(PaperService::class.java)
                .getContent(contId)
                .compose(RxCacheHelper.ioToMainTransformer())
    }

    /**
     * A list counts as empty when its attached detail page or that page's content is missing,
     * whatever comments it holds, so a list whose contDetailPage is null is always empty.
     */
    override fun isEmpty(next: CommentList?): Boolean {
        val page = if (next != null) next.contDetailPage else null
        return page == null || page.data == null || page.data.content == null
    }

    override fun createRefreshObservable(nextPageUrl: String): Observable<CommentList>? {
        return ApiClient.get().getGsonService(PaperService::class.java)
                .getCommentListNextUrl(nextPageUrl, contId)
                .compose(RxCacheHelper.ioToMainTransformer())
    }

    /**
     * Does nothing in this class; OfflineDetailPresenter overrides it with its own load.
     */
    override fun loadFirstPage() {}
    override fun createLoadMoreObservable(): Observable<CommentList> {
        return createCombinedObservable()
    }

    private fun createCommentsObservable(): Observable<CommentList> {
        // The referer from reportObject is sent only when a report object exists; otherwise the
        // request passes null.
        val commentsObs: Observable<CommentList> = if (reportObject == null) {
            ApiClient.get().getGsonService(PaperService::class.java)
                    .getCommentList(contId, null)
                    .compose(RxCacheHelper.ioToMainTransformer())
        } else {
            ApiClient.get().getGsonService(PaperService::class.java)
                    .getCommentList(contId, reportObject!!.referer)
                    .compose(RxCacheHelper.ioToMainTransformer())
        }
        return commentsObs
    }

    private fun createCombinedObservable(): Observable<CommentList> {
        val contentVar = createContentObservable()
        val commentsVar = createCommentsObservable()

        // zip pairs the first detail with the first comment list, and an error from either source
        // or from combineResult ends the stream.
        val obs = Observable.zip(
                contentVar, commentsVar
        ) { contentResult, commentResult ->
            combineResult(contentResult, commentResult)
        }

        // The combined list is cached under the decimal contId, so contId 42 gives the key "42".
        return obs.compose(RxCacheHelper.cacheTransformer<CommentList>(CacheManager.getArticleCache(), contId.toString() + "", true))
    }

    override fun extractCacheKey(next: CommentList?): String? {
        return if (next != null && next.data != null) next.data.nextUrl else null
    }

    override fun updateCacheKey(next: CommentList?, loadMore: Boolean): String? {
        val nextUrl = extractCacheKey(next)
        cacheKey = nextUrl
        // The footer follows this page's key: a null or empty nextUrl means there is nothing more
        // to load.
        viewCall { notifyPagingState(nextUrl, loadMore, it) }
        return nextUrl
    }

    companion object {

        private fun notifyPagingState(cacheKey: String?, isLoadMore: Boolean, lc: NormCommentViewCallback?) {
            if (lc != null) {
                val hasMore = !TextUtils.isEmpty(cacheKey)
                lc.setFooterState(hasMore, isLoadMore)
            }
        }

        /**
         * Attaches the detail to the comment list so one object carries both; a detail code that
         * FlagChecks rejects becomes an ApiException holding that code parsed as an Int and its
         * desc.
         */
        @Throws(ApiException::class)
        private fun combineResult(contentResult: ContDetailPage, commentResult: CommentList): CommentList {
            return if (!FlagChecks.isSuccessCode(contentResult)) {
                throw ApiException(contentResult.code.toInt(), contentResult.desc)
            } else {
                commentResult.contDetailPage = contentResult
                commentResult
            }
        }
    }
}
