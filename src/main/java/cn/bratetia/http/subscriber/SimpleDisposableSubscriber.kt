/*
 * DisposableObserver that forwards Rx events to IRxSubscriber hooks with no logging, Context or
 * network check: onStart goes to doStart, onNext to doNext, onError to doError as an ApiException,
 * and onComplete to onPostExecute, which subclasses implement.
 */
package cn.bratetia.http.subscriber

import androidx.annotation.CallSuper
import cn.bratetia.http.extension.toApiException
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver

/**
 * 简易网络数据订阅器
 *
 * @param T : Any
 */
abstract class SimpleDisposableSubscriber<T> : DisposableObserver<T>(), IRxSubscriber<T> {
  @CallSuper
  override fun onStart() {
    super.onStart()
    this.doStart()
  }

  @CallSuper
  override fun onComplete() {
    this.onPostExecute()
  }

  @CallSuper
  override fun onNext(body: T & Any) {
    this.doNext(body)
  }

  @CallSuper
  override fun onError(throwable: Throwable) {
    this.doError(throwable.toApiException())
  }

  override fun doStart() {
    super.doStart()
  }

  override fun onPreExecute(disposable: Disposable?) {
    super.onPreExecute(disposable)
  }
}
