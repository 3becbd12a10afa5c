/*
 * Plain Observer that logs each event and forwards it. onSubscribe hands the Disposable to
 * onPreExecute, and onNext goes to doNext. Errors become an ApiException that is logged and then
 * passed to doError, and onComplete reaches onPostExecute.
 */
package cn.bratetia.http.subscriber

import androidx.annotation.CallSuper
import androidx.annotation.Keep
import cn.bratetia.android.logger.Logger
import cn.bratetia.http.extension.toApiException
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * description 简易网络数据订阅器
 */
@Keep
abstract class SimpleObserverSubscriber<T> : Observer<T>, IRxSubscriber<T> {

  @CallSuper
  override fun onSubscribe(disposable: Disposable) {
    Logger.i("onSubscribe")
    this.onPreExecute(disposable)
  }

  @CallSuper
  override fun onNext(body: T & Any) {
    Logger.i("onNext")
    this.doNext(body)
  }

  @CallSuper
  override fun onError(throwable: Throwable) {
    // Converted once, so the logged exception and the one given to doError are the same object.
    val exception = throwable.toApiException()
    Logger.e(exception)
    this.doError(exception)
  }

  @CallSuper
  override fun onComplete() {
    Logger.i("onComplete")
    this.onPostExecute()
  }

  override fun doStart() {
    super.doStart()
  }

  override fun onPreExecute(disposable: Disposable?) {
    super.onPreExecute(disposable)
  }

  override fun onPostExecute() {
    Logger.i("onPostExecute")
  }
}
