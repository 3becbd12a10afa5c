/*
 * SingleObserver adapter: onSubscribe passes the Disposable to onPreExecute, the single success
 * value goes to doNext, and an error is logged and given to doError as an ApiException.
 */
package cn.bratetia.http.subscriber

import androidx.annotation.CallSuper
import cn.bratetia.android.logger.Logger
import cn.bratetia.http.extension.toApiException
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

/**
 * description 简易网络数据订阅器
 */
abstract class SimpleSingleObserverSubscriber<T> : SingleObserver<T>, IRxSubscriber<T> {
  @CallSuper
  override fun onSubscribe(d: Disposable) {
    Logger.i("onSubscribe")
    this.onPreExecute(d)
  }

  @CallSuper
  override fun onSuccess(t: T & Any) {
    Logger.i("onSuccess")
    this.doNext(t)
  }

  @CallSuper
  override fun onError(e: Throwable) {
    Logger.d("onError")
    Logger.e(e.toApiException())
    this.doError(e.toApiException())
  }

  override fun onPreExecute(disposable: Disposable?) {
    super.onPreExecute(disposable)
  }

  /**
   * Left empty because a Single ends with onSuccess or onError and never calls onComplete.
   */
  override fun onPostExecute() {
  }

  override fun doStart() {
    super.doStart()
  }
}
