/*
 * Holds one shared table that maps integer error codes to prompt texts, plus two checks that
 * accept null: one tells whether a throwable is an ApiException, and the other reads IResult.isOk
 * and treats a null result as not successful.
 */
package cn.bratetia.http.utils

import androidx.collection.ArrayMap
import cn.bratetia.http.exception.ApiException
import cn.bratetia.http.model.IResult

object ApiUtils {

    /**
     * 错误码与对应的提示信息。
     */
    @JvmStatic
    val messages: ArrayMap<Int, String> = ArrayMap<Int, String>().apply {
        // The codes run consecutively from 4096 to 4108, thirteen entries in all; get on any other
        // code returns null, and the map stays mutable, so any caller can add to or overwrite
        // entries.
        put(4096, "\u672a\u77e5\u9519\u8bef\uff0c\u8bf7\u8054\u7cfb\u5ba2\u670d")
        put(4097, "\u6570\u636e\u89e3\u6790\u9519\u8bef\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5")
        put(4098, "\u7f51\u7edc\u8fde\u63a5\u4e2d\u65ad")
        put(4099, "\u8fde\u63a5\u534f\u8bae\u9519\u8bef\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5")
        put(4100, "\u8bc1\u4e66\u9a8c\u8bc1\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5")
        put(4101, "\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5")
        put(4102, "\u7f51\u7edc\u8fde\u63a5\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5")
        put(4103, "\u6570\u636e\u8f6c\u6362\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5")
        put(4104, "\u8bf7\u6c42\u5df2\u7ecf\u53d6\u6d88")
        put(4105, "\u672a\u77e5\u7f51\u7edc\u8bf7\u6c42\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5")
        put(4106, "NullPointerException")
        put(4107, "\u7f51\u7edc\u8fde\u63a5\u4e2d\u65ad\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e")
        put(4108, "\u670d\u52a1\u5f02\u5e38\uff0c\u8bf7\u8054\u7cfb\u5ba2\u670d")
    }

    /**
     * 通过判断 [throwable] 是否 ApiException 异常。
     *
     * @return `true` 表示是 ApiException 异常。
     */
    @JvmStatic
    fun isApiThrowable(throwable: Throwable?) = throwable is ApiException

    /**
     * 判断请求结果是否成功。
     *
     * @see [IResult.isOk]
     */
    @JvmStatic
    fun isOK(iResult: IResult<*>?) = iResult?.isOk ?: false

}
