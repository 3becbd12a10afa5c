/*
 * Response wrapper holding a success flag, API code, nanoTime, nullable body, display message and
 * request id.
 */
package cn.bratetia.http.model

import androidx.annotation.Keep

@Keep
abstract class IResult<T> {
  abstract val isOk: Boolean
  abstract val apiCode: Int
  abstract val nanoTime: Long
  abstract val body: T?
  abstract val displayMessage: String
  abstract val requestId: String
}
