/*
 * Base RxJava observer that logs each lifecycle event and forwards it to IRxSubscriber hooks:
 * onNext goes to doNext, onError goes to doError after conversion to ApiException, and onComplete
 * goes to onPostExecute. On start it checks connectivity through a weakly held Context. When no
 * network is reported, it passes an ApiException with code 4107 to onNetworkAvailableClosed, which
 * disposes, and doStart still runs afterwards.
 */
package cn.bratetia.http.subscriber

import android.content.Context
import android.net.ConnectivityManager
import androidx.annotation.CallSuper
import cn.bratetia.android.logger.Logger
import cn.bratetia.http.exception.ApiException
import cn.bratetia.http.extension.toApiException
import cn.bratetia.http.utils.ApiUtils
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import java.lang.ref.WeakReference

/**
 * @param context Context? 上下文
 */
abstract class BaseDisposableSubscriber<T>(context: Context?) :
  DisposableObserver<T>(),
  IRxSubscriber<T> {
  /**
   * Held weakly so a pending subscription does not keep the Context reachable; when it is null or
   * already collected, the network check is skipped.
   */
  private val mContext = context?.let { WeakReference(it) }

  @CallSuper
  override fun onStart() {
    super.onStart()
    Logger.i("---------------- onStart ----------------")
    this.mContext?.get()
      ?.let {
        if (!isNetworkAvailable(it)) {
          this.onNetworkAvailableClosed(
            ApiException(
              4107,
              ApiUtils.messages[4107] as String,
              RuntimeException(ApiUtils.messages[4107] as String)
            )
          )
        }
      }
    this.doStart()
  }

  @CallSuper
  override fun onComplete() {
    Logger.i("---------------- onComplete ----------------")
    this.onPostExecute()
  }

  @CallSuper
  override fun onNext(value: T & Any) {
    Logger.i("---------------- onNext ----------------")
    this.doNext(value)
  }

  @CallSuper
  override fun onError(throwable: Throwable) {
    Logger.i("---------------- onError ----------------")
    this.doError(throwable.toApiException())
  }

  @CallSuper
  open fun onNetworkAvailableClosed(throwable: Throwable) {
    Logger.i("---------------- onNetworkAvailableClosed ----------------")
    // Disposing cancels the upstream subscription; the progress subclasses dismiss their dialog
    // before calling this.
    this.dispose()
  }

  override fun doStart() {
    super.doStart()
  }

  override fun onPreExecute(disposable: Disposable?) {
    super.onPreExecute(disposable)
  }

  override fun onPostExecute() {
    Logger.i("---------------- onPostExecute ----------------")
  }

  companion object {
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context): Boolean {
      // True only when a ConnectivityManager is obtained and its active network info reports
      // available; with no active network the result is false.
      return ((context.applicationContext
        .getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)
        ?.activeNetworkInfo
        ?.isAvailable == true)
    }
  }
}
