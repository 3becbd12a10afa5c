package cn.bratetia.http.exception

/**
 * Api请求异常
 */
class ApiException @JvmOverloads constructor(
    @ApiCode
    val code: Int = 0,
    message: String? = null,
    cause: Throwable? = null,
    var isApi: Boolean = false
) : Exception(message, cause)
