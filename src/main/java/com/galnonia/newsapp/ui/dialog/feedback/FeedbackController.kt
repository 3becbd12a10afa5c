/*
 * Sends a dislike report for one piece of content through PaperService.dislike and hands the
 * parsed ApiResult to a caller-supplied callback. The request goes through
 * RxCacheHelper.ioToMainTransformer. Its subscription is added to the disposables field inherited
 * from BaseController.
 */
package com.galnonia.newsapp.ui.dialog.feedback

import androidx.lifecycle.Lifecycle
import app.cache.RxCacheHelper
import cn.bratetia.android.toast.ToastUtil
import cn.bratetia.android.util.AppContext
import cn.bratetia.http.exception.ApiException
import com.galnonia.newsapp.R
import com.galnonia.newsapp.base.BaseController
import com.galnonia.newsapp.network.ApiClient
import com.galnonia.newsapp.network.ApiErrorSubscriber
import com.galnonia.newsapp.network.ApiResult
import com.galnonia.newsapp.network.PaperService
import io.reactivex.disposables.Disposable

class FeedbackController(lifecycle: Lifecycle?) : BaseController(lifecycle) {

    /**
     * 资讯反馈
     *
     * @param contId                内容ID
     * @param tagValue              标签
     * @param callback              回调
     */
    fun sendDislike(contId: Long, tagValue: String?, callback: (ApiResult<Any>) -> Unit) {
        val map: MutableMap<String, Any> = hashMapOf()
        map["contId"] = contId
        // A null tag is sent as an empty string, so the tagValue key is always present in the
        // request body.
        map["tagValue"] = tagValue ?: ""

        ApiClient.getInstance()
            .getGsonService(PaperService::class.java)
            .dislike(map)
            .compose(RxCacheHelper.ioToMainTransformer())
            .subscribe(object : ApiErrorSubscriber<ApiResult<Any>>() {
                // The callback runs only on a delivered result; on failure it is never called, so
                // callers get nothing back for errors.
                override fun doNext(element: ApiResult<Any>) {
                    callback(element)
                }

                override fun doError(throwable: ApiException) {
                    // API errors show the server's message; any other failure shows string
                    // resource j4.
                    super.doError(throwable)
                    ToastUtil.showToast(
                        if (throwable.isApi) throwable.message else AppContext.getInstance()
                            .getString(R.string.j4)
                    )
                }

                override fun onPreExecute(disposable: Disposable?) {
                    super.onPreExecute(disposable)
                    disposable?.let { disposables.add(it) }
                }
            })
    }
}
