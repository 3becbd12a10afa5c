/*
 * Acts as an RxJava Function that turns an IResult response envelope into the value a caller
 * receives, or throws ApiException when the result is not OK. Through acceptNull, a subclass
 * decides whether the body goes to mapping, which may substitute defaults, or is returned as is
 * after a null check.
 */
package cn.bratetia.http.mapping

import androidx.annotation.CallSuper

import cn.bratetia.android.logger.Logger
import cn.bratetia.http.exception.ApiException
import cn.bratetia.http.model.IResult
import cn.bratetia.http.utils.ApiUtils

import io.reactivex.functions.Function

abstract class ResponseMapping<T, R> : Function<IResult<T>, R> {

    @CallSuper
    fun doApply(iResult: IResult<T>) {
        Logger.log("apply, keep responseBody IResult<T> data")
    }

    @Throws(Exception::class)
    override fun apply(iResult: IResult<T>): R? {
        doApply(iResult)
        // A failed result becomes an ApiException with isApi true, its code and message taken from
        // the result and a RuntimeException with the same message as cause; mapping is not
        // reached.
        if (!ApiUtils.isOK(iResult)) {
            throw ApiException(
                iResult.apiCode,
                iResult.displayMessage,
                RuntimeException(iResult.displayMessage),
                true
            )
        }
        // When a subclass accepts null, mapping receives the body even if it is null, and its
        // return value is the final result.
        if (acceptNull(iResult.body)) {
            return mapping(iResult.body)
        }
        if (iResult.body == null) {
            throw ApiException(
                iResult.apiCode,
                iResult.displayMessage,
                RuntimeException(iResult.displayMessage),
                true
            )
        }
        // R is not reified, so this cast does no runtime type check; a wrong type surfaces only
        // where the caller uses the value.
        return iResult.body as? R
    }

    @Throws(Exception::class)
    abstract fun mapping(data: T?): R?

    abstract fun acceptNull(data: T?): Boolean

}
