/*
 * Loads the detail of one special news item by contId and reports progress through a numeric state
 * callback plus a content callback. DetailObserver reports state 1 when the subscription starts,
 * then either shows the body, reports 3 for a null body, or reports 5 or 2 for errors.
 */
package com.galnonia.newsapp.ui.post.subject.detail

import androidx.lifecycle.Lifecycle

import cn.bratetia.http.exception.ApiException
import cn.bratetia.http.mapping.SimpleMapping

import com.galnonia.newsapp.base.BaseController
import com.galnonia.newsapp.body.NewsDetailBody
import com.galnonia.newsapp.network.ApiClient
import com.galnonia.newsapp.network.ApiErrorSubscriber
import com.galnonia.newsapp.network.PaperService

import app.cache.RxCacheHelper

import io.reactivex.disposables.Disposable

class SubjectDetailController(lifecycle: Lifecycle?) : BaseController(lifecycle) {
    fun loadSpecialNewsDetail(contId:Long,
                               showContent:(NewsDetailBody)->Unit,
                              switchState:((Int, Exception?) -> Unit)
    ){
        val map = HashMap<String,Any?>()
        map["contId"] = contId
        ApiClient.getInstance().getGsonService(PaperService::class.java)
            .getSpecialNewsDetails(map)
            .map(SimpleMapping())
            .compose(RxCacheHelper.ioToMainTransformer())
            .subscribe(DetailObserver(switchState,this,showContent))
    }

    /**
     * Holds the controller only so it can add its subscription to the controller's disposables.
     */
    class DetailObserver(private val switchState: ((Int, Exception?) -> Unit),
                         private val controller: SubjectDetailController,
                         private val showContent:(NewsDetailBody)->Unit):ApiErrorSubscriber<NewsDetailBody?>(){
        override fun doNext(body: NewsDetailBody?) {
            // A null body is not treated as an error: state 3 is sent with no exception.
            body?.let { showContent(it) } ?: switchState(3, null)
        }

        override fun doError(throwable: ApiException) {
            super.doError(throwable)
            // Errors flagged isApi become state 5 and all other failures state 2; the exception is
            // passed along either way.
            switchState(
                if (throwable.isApi) 5 else 2, throwable
            )
        }

        override fun onPreExecute(disposable: Disposable?) {
            super.onPreExecute(disposable)
            // The disposable joins the controller's disposables, and state 1 is sent before any
            // doNext or doError can run.
            disposable?.let(controller.disposables::add)
            switchState(1, null)
        }


    }
}
