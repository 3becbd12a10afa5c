/*
 * Hooks that the subscribers forward Rx events to; onPreExecute and doStart default to no-ops.
 */
package cn.bratetia.http.subscriber

import cn.bratetia.http.exception.ApiException
import io.reactivex.disposables.Disposable

interface IRxSubscriber<T> {

  fun onPreExecute(disposable: Disposable?) {
  }

  fun doStart() {
  }

  fun doNext(t: T)

  fun onPostExecute()

  fun doError(apiException: ApiException)
}
