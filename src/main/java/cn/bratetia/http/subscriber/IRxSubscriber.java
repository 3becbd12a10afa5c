package cn.bratetia.http.subscriber;

import cn.bratetia.http.exception.ApiException;
import io.reactivex.disposables.Disposable;

/**
 * onPreExecute and doStart default to no-ops. The other three must be implemented.
 */
public interface IRxSubscriber<T> {

  default void onPreExecute(Disposable disposable) {
  }

  default void doStart() {
  }

  void doNext(T t);

  void onPostExecute();

  void doError(ApiException apiException);
}
