/*
 * Observer of IResult wrappers that unwraps each one. doApply sees the raw result first. A result
 * with isOk true then hands its body to doNext, and any other result becomes an ApiException
 * passed to doError. Stream errors are converted to ApiException as well, and completion reaches
 * onPostExecute.
 */
package cn.bratetia.http.subscriber

import androidx.annotation.CallSuper
import cn.bratetia.http.exception.ApiException
import cn.bratetia.http.extension.toApiException
import cn.bratetia.http.model.IResult
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

abstract class XSimpleObserverSubscriber<T> : Observer<IResult<T>>, IRxSubscriber<T> {
  override fun onSubscribe(d: Disposable) {
    this.onPreExecute(d)
  }

  @CallSuper
  override fun onError(e: Throwable) {
    this.doError(e.toApiException())
  }

  @CallSuper
  override fun onComplete() {
    this.onPostExecute()
  }

  override fun onPreExecute(disposable: Disposable?) {
    super.onPreExecute(disposable)
  }

  @CallSuper
  override fun onNext(iResult: IResult<T>) {
    this.doApply(iResult)
    if (iResult.isOk) {
      @Suppress("UNCHECKED_CAST")
      this.doNext(iResult.body as T)
    } else {
      // The code and message come from the result itself, and the final true argument is passed
      // only on this path, for results with isOk false.
      this.doError(
        ApiException(
          iResult.apiCode,
          iResult.displayMessage,
          RuntimeException(iResult.displayMessage),
          true
        )
      )
    }
  }

  @CallSuper
  override fun onPostExecute() {
  }

  override fun doStart() {
    super.doStart()
  }

  @CallSuper
  open fun doApply(iResult: IResult<T>) {
  }
}
