/*
 * Base Rx subscriber that logs the user out whenever an API error carries code 10304.
 */
package com.galnonia.newsapp.network

import androidx.annotation.CallSuper
import cn.bratetia.http.exception.ApiException
import cn.bratetia.http.subscriber.SimpleObserverSubscriber
import user.UserManager

/**
 * 异常的处理
 **/
abstract class ApiErrorSubscriber<T> : SimpleObserverSubscriber<T>() {

    /**
     * Subclasses overriding this must call super so the logout check still runs.
     */
    @CallSuper
    override fun doError(throwable: ApiException) {
        if (10304 == throwable.code) {
            UserManager.logout()
        }
    }
}
