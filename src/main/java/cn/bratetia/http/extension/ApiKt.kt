/*
 * Maps throwables from network, parsing and casting failures onto ApiException codes, with a
 * message from ApiUtils.messages and the original throwable kept as cause. The when branches are
 * checked top to bottom and the first matching type wins, so a subclass listed under an earlier
 * branch takes that branch's code.
 */
package cn.bratetia.http.extension

import android.net.ParseException

import cn.bratetia.http.exception.ApiCode
import cn.bratetia.http.exception.ApiException
import cn.bratetia.http.utils.ApiUtils

import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.google.gson.JsonIOException

import java.io.NotSerializableException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.net.ssl.SSLHandshakeException

import org.apache.http.conn.ConnectTimeoutException
import org.json.JSONException

import retrofit2.HttpException

/**
 * Converts any throwable into an ApiException, and one ApiUtils already recognises is returned
 * unchanged. Messages are looked up in ApiUtils.messages by code.
 */
fun Throwable.toApiException(): ApiException {
    // The cast relies on ApiUtils.isApiThrowable accepting only ApiException instances.
    if (ApiUtils.isApiThrowable(this)) {
        return this as ApiException
    }
    return when (this) {
        is HttpException,
        is ConnectException,
        is SocketException -> {
            val code = ApiCode.NETWORK_ERROR
            ApiException(code, ApiUtils.messages[code], this, false)
        }

        is JsonParseException,
        is JSONException,
        is JsonSyntaxException,
        is JsonIOException,
        is NotSerializableException,
        is ParseException -> {
            val code = ApiCode.PARSE_ERROR
            ApiException(code, ApiUtils.messages[code], this, true)
        }

        is ClassCastException -> {
            val code = ApiCode.CAST_ERROR
            ApiException(code, ApiUtils.messages[code], this, true)
        }

        is SSLHandshakeException -> {
            val code = ApiCode.SSL_ERROR
            ApiException(code, ApiUtils.messages[ApiCode.HTTP_ERROR], this, true)
        }

        is ConnectTimeoutException,
        is SocketTimeoutException -> {
            val code = ApiCode.TIMEOUT_ERROR
            ApiException(code, ApiUtils.messages[code], this, true)
        }

        is UnknownHostException -> {
            val code = ApiCode.UNKNOWN_HOST_ERROR
            ApiException(code, ApiUtils.messages[code], this, false)
        }

        is NullPointerException -> {
            val code = ApiCode.NULL_POINTER_EXCEPTION
            ApiException(code, ApiUtils.messages[code], this, false)
        }

        else -> {
            val code = ApiCode.UNKNOWN
            // Unrecognised throwables keep their own message, which may be null, instead of a
            // table lookup.
            ApiException(code, this.message, this, false)
        }
    }
}
