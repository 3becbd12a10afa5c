/*
 * Binds RxJava subscriptions to an Android lifecycle: the controller registers itself on
 * construction, then on destroy clears its disposables and stops observing.
 */
package com.galnonia.newsapp.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.disposables.CompositeDisposable

open class BaseController(val lifecycle: Lifecycle?) : LifecycleObserver {

    val disposables by lazy {
        CompositeDisposable()
    }

    init {
        // With a null lifecycle, nothing calls onDestroy automatically, so the disposables are
        // only cleared if a caller does it.
        lifecycle?.addObserver(this)
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun onDestroy() {
        disposables.clear()
        lifecycle?.removeObserver(this)
    }
}
