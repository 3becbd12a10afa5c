/*
 * Response envelope mapped onto IResult, counting a request as successful only when code is 200; a
 * missing desc becomes an empty message and a missing time becomes zero.
 */
package com.galnonia.newsapp.network

import androidx.annotation.Keep
import cn.bratetia.http.model.IResult

@Keep
class ApiResult<T>(
    val code: Int,
    val data: T?,
    val desc: String?,
    val time: Long?
) : IResult<T>() {

    override val isOk: Boolean get() = code == 200

    override val body: T? get() = data

    override val displayMessage: String get() = desc ?: ""

    override val apiCode: Int get() = code

    override val requestId: String get() = ""

    override val nanoTime: Long get() = time ?: 0L
}
