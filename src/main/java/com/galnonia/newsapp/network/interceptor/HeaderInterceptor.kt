/*
 * Copies the shared headers from RequestHeaders onto every outgoing request. For POST requests
 * whose body is form-encoded, it re-sends the body text under a content type that names UTF-8.
 * Other requests go on with their URL rebuilt unchanged.
 */
package com.galnonia.newsapp.network.interceptor

import android.text.TextUtils
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import java.io.IOException

/**
 * 统一添加请求头
 **/
class HeaderInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val builder: Request.Builder = originalRequest.newBuilder()
        val mHeaderMap = RequestHeaders.getInstance().headers
        // header() replaces any existing value with the same name, so shared headers win over ones
        // already on the request; a null or empty map adds nothing.
        if (mHeaderMap != null && mHeaderMap.isNotEmpty()) {
            mHeaderMap.entries.forEach {
                builder.header(it.key, it.value)
            }
        }

        // Both the method and a non-null body are checked first, because the branch below
        // dereferences the body with !!.
        if (TextUtils.equals(originalRequest.method(), "POST") && originalRequest.body() != null) {
            // 如果请求体为x-www-form-urlencoded，重新构建Post请求体
            if (originalRequest.body()!!.contentType() != null && TextUtils.equals(
                    originalRequest.body()!!.contentType()!!.subtype(),
                    "x-www-form-urlencoded"
                )
            ) {
                val newBuilder = FormBody.Builder().build()
                // The original form text is read back so it can be re-sent with the explicit
                // charset.
                val oldParamsJson: String = readBodyText(originalRequest.body())
                val newParamsJson =
                    oldParamsJson + (if (oldParamsJson.isNotEmpty()) "&" else "") + readBodyText(newBuilder)
                builder.post(
                    RequestBody.create(
                        MediaType.parse("application/x-www-form-urlencoded;charset=UTF-8"), newParamsJson
                    )
                )
            } else {
                builder.url(originalRequest.url().newBuilder().build())
            }
        } else {
            builder.url(originalRequest.url().newBuilder().build())
        }

        return chain.proceed(builder.build())
    }

    companion object RequestBodyReader {
        /**
         * Serialises a body into an okio Buffer and reads it back as UTF-8; an IOException while
         * writing yields a fixed fallback text instead of propagating.
         */
        private fun readBodyText(body: RequestBody?): String {
            return try {
                val buffer = Buffer()
                body!!.writeTo(buffer)
                buffer.readUtf8()
            } catch (e: IOException) {
                "did not work"
            }
        }
    }
}
