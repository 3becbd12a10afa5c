/*
 * Requests OSS upload settings and credentials from PaperService and passes the resulting OssBody
 * to the caller's callbacks. The response goes through SimpleMapping and RxCacheHelper's
 * ioToMainTransformer. The subscription is kept in the disposables inherited from BaseController,
 * which also receives the optional lifecycle.
 */
package com.galnonia.newsapp.ui.mine.setting.feedback

import androidx.lifecycle.Lifecycle
import app.cache.RxCacheHelper
import cn.bratetia.http.exception.ApiException
import cn.bratetia.http.mapping.SimpleMapping
import com.galnonia.newsapp.base.BaseController
import com.galnonia.newsapp.body.OssBody
import com.galnonia.newsapp.network.ApiClient
import com.galnonia.newsapp.network.ApiErrorSubscriber
import com.galnonia.newsapp.network.PaperService
import io.reactivex.disposables.Disposable

/** ================================================
 *
 *  Oss controller
 *
 * ================================================*/
class OssController(lifecycle: Lifecycle? = null) : BaseController(lifecycle) {

    private val TAG = "OssHelper"

    /**
     * fetch oss info
     */
    fun fetchOssInfo(onSuccess: ((ossInfo: OssBody?) -> (Unit)), onError: ((error: Throwable?) -> (Unit))) {
        ApiClient.getInstance()
            .getGsonService(PaperService::class.java)
            .ossInfo
            .map(SimpleMapping())
            .compose(RxCacheHelper.ioToMainTransformer())
            .subscribe(object : ApiErrorSubscriber<OssBody?>() {
                override fun onPreExecute(d: Disposable?) {
                    super.onPreExecute(d)
                    // Registering the subscription here lets the controller's disposables cancel
                    // the request.
                    d?.let { disposables.add(it) }
                }

                override fun doNext(ossBody: OssBody?) {
                    onSuccess.invoke(ossBody)
                }

                override fun doError(e: ApiException) {
                    super.doError(e)
                    // Failures arrive as ApiException; the base handling runs first, then the
                    // caller's onError.
                    onError(e)
                }
            })
    }

}
