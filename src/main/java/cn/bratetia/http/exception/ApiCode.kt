/*
 * Declares the integer error codes carried by ApiException and an IntDef annotation that limits
 * annotated ints to them, so lint can flag values outside the set. The thirteen codes are distinct
 * values from 0x1000 to 0x100C. RUNTIME retention keeps the annotation visible to reflection.
 */
package cn.bratetia.http.exception

import androidx.annotation.IntDef

@Retention(AnnotationRetention.RUNTIME)
@IntDef(
    value = [
        ApiCode.UNKNOWN,
        ApiCode.NETWORK_ERROR,
        ApiCode.SSL_ERROR,
        ApiCode.TIMEOUT_ERROR,
        ApiCode.INVOKE_ERROR,
        ApiCode.PARSE_ERROR,
        ApiCode.HTTP_ERROR,
        ApiCode.CAST_ERROR,
        ApiCode.REQUEST_CANCEL,
        ApiCode.UNKNOWN_HOST_ERROR,
        ApiCode.NULL_POINTER_EXCEPTION,
        ApiCode.NETWORK_AVAILABLE_EXCEPTION,
        ApiCode.SERVER_ERROR
    ]
)
annotation class ApiCode {

    companion object {

        /**
         * Declaration order is not numeric order: PARSE_ERROR is 0x1001 and HTTP_ERROR is 0x1003,
         * so a new code has to be checked against the whole list for clashes. toApiException falls
         * back to UNKNOWN for throwables it does not recognise.
         */
        const val UNKNOWN = 0x1000

        // 网络错误
        const val NETWORK_ERROR = 0x1002

        // 证书错误
        const val SSL_ERROR = 0x1004

        // 网络连接超时
        const val TIMEOUT_ERROR = 0x1005

        // 调用错误
        const val INVOKE_ERROR = 0x1006

        // 解析错误
        const val PARSE_ERROR = 0x1001

        // HTTP错误
        const val HTTP_ERROR = 0x1003

        // 强转类型错误
        const val CAST_ERROR = 0x1007

        // 请求取消
        const val REQUEST_CANCEL = 0x1008

        // 没有网络
        const val UNKNOWN_HOST_ERROR = 0x1009

        // 空指针异常
        const val NULL_POINTER_EXCEPTION = 0x100A

        // 网络不可用
        const val NETWORK_AVAILABLE_EXCEPTION = 0x100B

        // 服务器错误
        const val SERVER_ERROR = 0x100C
    }
}
