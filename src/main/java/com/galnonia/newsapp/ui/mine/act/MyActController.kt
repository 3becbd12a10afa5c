/*
 * Fetches pages of the user's activity list for MyActActivity and reports each page through the
 * callbacks it is given. Each request sends pageNum and a fixed pageSize of 20; the call runs on
 * the io scheduler and the result is delivered on the main thread. PageObserver stores the
 * server's nextPageNum back into the controller, so the next load-more asks for the right page. An
 * empty page that still has more is skipped by requesting the following page automatically.
 */
package com.galnonia.newsapp.ui.mine.act

import android.content.Context
import androidx.lifecycle.Lifecycle
import cn.bratetia.http.exception.ApiException
import cn.bratetia.http.mapping.SimpleMapping
import cn.bratetia.http.request.RequestBodyFactory
import com.galnonia.newsapp.base.BaseController
import com.galnonia.newsapp.body.ArticleBody
import com.galnonia.newsapp.body.CardBody
import com.galnonia.newsapp.network.ApiClient
import com.galnonia.newsapp.network.ApiErrorSubscriber
import com.galnonia.newsapp.network.PaperService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 获取我的活动的控制器
 */
class MyActController(requireContext: Context, lifecycle: Lifecycle?) :
    BaseController(lifecycle) {
    val context: Context = requireContext
    /**
     * Page to request next: reset to 1 by a refresh and otherwise taken from the server's
     * nextPageNum.
     */
    private var pageNum = 1
    fun requestPage(
        refresh: Boolean,
        method: (Boolean, Boolean, ArrayList<CardBody>?) -> Unit,
        failedMethod: (ApiException) -> Unit
    ) {
        if (refresh) {
            pageNum = 1 // 第一页
        }
        val builder = RequestBodyFactory.Builder()
            .put("pageNum", pageNum)
            .put("pageSize", 20)
        // Responses go to a new PageObserver that remembers this call's refresh flag and
        // callbacks.
        ApiClient.getInstance().getGsonService(PaperService::class.java).myAct(builder.build())
            .map(SimpleMapping())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(PageObserver(failedMethod, this, refresh, method))
    }

    class PageObserver(
        private val failedMethod: (ApiException) -> Unit,
        private val controller: MyActController,
        private val refresh: Boolean,
        private val method: (Boolean, Boolean, ArrayList<CardBody>?) -> Unit,
    ) : ApiErrorSubscriber<ArticleBody?>() {
        override fun doNext(t: ArticleBody?) {
            if (t != null) {
                t.pageInfo?.apply {
                    // Set before any follow-up request, because requestPage(false, ...) does not
                    // reset the counter and so fetches this page.
                    controller.pageNum = nextPageNum
                    if ((list.isNullOrEmpty() && hasNext)) { // 有可能返回空数据，实际还有更多的，故应该重新查询后面一页的数据
                        // The wrapper forwards the original refresh flag: a refresh whose page 1
                        // is empty with nextPageNum 2 fetches page 2, and the activity still
                        // replaces its items. This repeats until a page has items or hasNext is
                        // false.
                        controller.requestPage(false, { more, _, items -> method(more, refresh, items) }, failedMethod)
                    } else {
                        method(hasNext, refresh, list)
                    }
                }
            }
        }

        override fun doError(throwable: ApiException) {
            // The base handling runs first, then the caller's failure callback.
            super.doError(throwable)
            failedMethod(throwable)
        }
    }
}
