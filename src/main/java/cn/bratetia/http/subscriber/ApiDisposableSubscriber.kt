package cn.bratetia.http.subscriber

import android.content.Context

/**
 *
 * @param context Context? 上下文
 */
abstract class ApiDisposableSubscriber<T>(context: Context?) : BaseDisposableSubscriber<T>(context)
