/*
 * Sends the stored push token to the deviceReport endpoint through the Gson-backed PaperService.
 * The request goes through RxCacheHelper's transformer, and its Disposable is added to the
 * disposables collection that BaseController provides. The server's answer is ignored, and only
 * ApiErrorSubscriber's own handling applies.
 */
package com.galnonia.newsapp.lib.push

import androidx.lifecycle.Lifecycle
import app.cache.RxCacheHelper
import app.prefs.AppPrefs
import com.galnonia.newsapp.base.BaseController
import com.galnonia.newsapp.bean.BaseInfo
import com.galnonia.newsapp.network.ApiClient
import com.galnonia.newsapp.network.ApiErrorSubscriber
import com.galnonia.newsapp.network.PaperService
import io.reactivex.disposables.Disposable
import user.UserManager

/**
 * Reports this device's push token (app/msgPush/deviceReport) for the logged-in user, or for no
 * user when the user is logging out. Without a token nothing is sent.
 */
class ThirdController(lifecycle: Lifecycle?) : BaseController(lifecycle) {

    fun reportDeviceToken(logout: Boolean) {
        val token = AppPrefs.deviceToken
        // A null or empty token ends the call before any request is built.
        if (token.isNullOrEmpty()) return
        val params = hashMapOf<String, Any>(
            "deviceToken" to token,
            "userId" to if (logout) "" else UserManager.getUserId()
        )
        ApiClient.getInstance().getGsonService(PaperService::class.java).deviceReport(params)
            .compose(RxCacheHelper.ioToMainTransformer())
            .subscribe(object : ApiErrorSubscriber<BaseInfo>() {
                override fun onPreExecute(disposable: Disposable?) {
                    super.onPreExecute(disposable)
                    // Registers the subscription with the controller's disposables, so it can be
                    // disposed together with the controller's other work.
                    disposable?.let { disposables.add(it) }
                }

                // The body is left empty: a successful answer needs no follow-up.
                override fun doNext(t: BaseInfo) {
                }
            })
    }
}
