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

    /**
     * Only code 200 counts as success; a null desc or time reads as an empty string or zero.
     */
    override fun isOk(): Boolean = code == 200

    override fun getBody(): T? = data

    override fun getDisplayMessage(): String = desc ?: ""

    override fun getApiCode(): Int = code

    override fun getRequestId(): String = ""

    override fun getNanoTime(): Long = time ?: 0L
}
