/*
 * Fetches whether the user has favorited one content id and passes that boolean to a caller's
 * callback. The PaperService request from ApiClient runs through RxCacheHelper's
 * ioToMainTransformer, and its Disposable is added to disposables from BaseController, which is
 * given the caller's lifecycle.
 */
package com.galnonia.newsapp.ui.dialog.post

import androidx.lifecycle.Lifecycle
import app.cache.RxCacheHelper
import com.galnonia.newsapp.base.BaseController
import com.galnonia.newsapp.bean.NewDetailUserState
import com.galnonia.newsapp.network.ApiClient
import com.galnonia.newsapp.network.ApiErrorSubscriber
import com.galnonia.newsapp.network.PaperService
import io.reactivex.disposables.Disposable
import java.util.HashMap

class PostMoreToolController(lifecycle: Lifecycle?) : BaseController(lifecycle) {

    fun refreshFavorite(contId: Long, refreshFavorite: (Boolean) -> Unit) {
        // Builds a single-entry map, for example {"contId": 42}.
        val params = HashMap<String, Any>(1).apply { put("contId", contId) }
        ApiClient.getInstance().getGsonService(PaperService::class.java)
            .newDetailUserState(params)
            .compose(RxCacheHelper.ioToMainTransformer())
            .subscribe(object : ApiErrorSubscriber<NewDetailUserState>() {
                override fun doNext(element: NewDetailUserState) {
                    // The callback receives the response's isData flag as the collected state.
                    refreshFavorite(element.isData)
                }

                override fun onPreExecute(d: Disposable?) {
                    super.onPreExecute(d)
                    // A null Disposable is skipped; otherwise it is stored so the pending request
                    // can be disposed with the rest.
                    if (d != null) disposables.add(d)
                }
            })
    }
}
