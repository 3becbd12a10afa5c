/*
 * An Observer whose four callbacks do nothing, so subclasses override only the events they need.
 */
package com.galnonia.newsapp.util

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

abstract class DefaultObserver<T : Any> : Observer<T> {

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(body: T) {
    }

    override fun onError(e: Throwable) {
    }

    override fun onComplete() {
    }
}
