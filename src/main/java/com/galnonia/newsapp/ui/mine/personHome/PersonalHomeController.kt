/*
 * Loads a user's profile page and their comment list from PaperService, delivers responses on the
 * main thread and keeps the returned page info in pageBody. loadPersonalHome builds its request
 * from pageBody's nextPageNum and startTime, so each successful response moves the next request
 * forward. loadUserComments always asks for page 1 with 20 items and overwrites pageBody. Each
 * subscription's Disposable goes into the inherited disposables. Results reach callers only
 * through the callbacks passed in.
 */
package com.galnonia.newsapp.ui.mine.personHome

import androidx.lifecycle.Lifecycle

import cn.bratetia.android.toast.ToastUtil
import cn.bratetia.http.exception.ApiException
import cn.bratetia.http.mapping.SimpleMapping

import com.galnonia.newsapp.base.BaseController
import com.galnonia.newsapp.body.CommentBody
import com.galnonia.newsapp.body.PageBody
import com.galnonia.newsapp.body.PersonalBody
import com.galnonia.newsapp.network.ApiClient
import com.galnonia.newsapp.network.ApiErrorSubscriber
import com.galnonia.newsapp.network.PaperService

import app.cache.RxCacheHelper

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

class PersonalHomeController(lifecycle: Lifecycle?, private var pageBody: PageBody<CommentBody>? = null) : BaseController(lifecycle) {
    fun loadPersonalHome(userId: Long, showContent: (PersonalBody) -> Unit, onFinish: (Boolean) -> Unit) {
        val map = HashMap<String, Any>()
        // With no stored page, the request sends pageNum 1 and startTime 0.
        val pageNum = pageBody?.nextPageNum ?: 1
        val startTime = pageBody?.startTime ?: 0L
        map["pageNum"] = pageNum
        map["startTime"] = startTime
        map["userId"] = userId.toLong()
        val observable: Observable<PersonalBody?> = ApiClient.getInstance().getGsonService(PaperService::class.java).getPersonalPage(map).map(SimpleMapping())
        observable.compose(RxCacheHelper.ioToMainTransformer()).subscribe(object : ApiErrorSubscriber<PersonalBody?>() {
            override fun doError(throwable: ApiException) {
                super.doError(throwable)
                // An error reports true to onFinish, the same value a success gives when no page
                // info is known.
                onFinish(true)
                ToastUtil.show(throwable.message)
            }

            override fun doNext(body: PersonalBody?) {
                body?.let {
                    pageBody = it.pageInfo
                    showContent(it)
                }
                // If body is null, pageBody keeps its earlier value, and onFinish gets that page's
                // hasNext, or true when nothing is stored.
                onFinish(pageBody?.hasNext ?: true)
            }

            // 每次请求开始之后的操作   这里需要将每次的disposable放到controller中
            override fun onPreExecute(disposable: Disposable?) {
                super.onPreExecute(disposable)
                disposable?.let {
                    disposables.add(it)
                }
            }
        })
    }

    /**
     * 用户个人中心
     * @param userId Long
     * @param showContent Function1<PersonalBody, Unit>
     * @param switchState Function2<Int, Exception?, Unit>
     */
    fun loadUserComments(userId: Long, showContent: (PersonalBody) -> Unit, switchState: (Int, Exception?) -> Unit) {
        val map = HashMap<String, Any>()
        map["pageNum"] = 1
        map["pageSize"] = 20
        map["userId"] = userId.toLong()
        val observable: Observable<PersonalBody?> = ApiClient.getInstance().getGsonService(PaperService::class.java).getUserCommentList(map).map(SimpleMapping())
        observable.compose(RxCacheHelper.ioToMainTransformer())
            .subscribe(PageSubscriber(switchState, this, showContent))

    }
    /**
     * Reports request state through switchState codes: 1 when the request starts, 3 for a null
     * body, 5 for an error with isApi set and 2 for any other error.
     */
    private class PageSubscriber(
        private val switchState: (Int, Exception?) -> Unit,
        private val controller: PersonalHomeController,
        private val showContent: (PersonalBody) -> Unit
    ) : ApiErrorSubscriber<PersonalBody?>() {

        override fun doNext(body: PersonalBody?) {
            // This assigns even when body is null, which clears pageBody so that isListEmpty then
            // returns true.
            controller.pageBody = body?.pageInfo
            body?.let {
                showContent(it)
            } ?: let {
                switchState(3, null)
            }
        }

        override fun doError(throwable: ApiException) {
            super.doError(throwable)
            switchState(if (throwable.isApi) 5 else 2, throwable)
        }

        override fun onPreExecute(disposable: Disposable?) {
            super.onPreExecute(disposable)
            disposable?.let {
                controller.disposables.add(it)
            }
            switchState(1, null)
        }
    }

    fun getPageBody(): PageBody<CommentBody>? {
        return pageBody
    }

    /**
     * Returns true when pageBody, its list, or both are null, or when the list is empty.
     */
    fun isListEmpty(): Boolean {
        return pageBody?.list.isNullOrEmpty()
    }

    /**
     * The next loadPersonalHome call builds its pageNum and startTime from the page set here.
     */
    fun setPageBody(pageBody: PageBody<CommentBody>?) {
        this.pageBody = pageBody
    }
}
