package io.github.inflationx.viewpump

/**
 * An interceptor that works on a [Chain] and produces a [Response].
 */
fun interface Interceptor {
    /**
     * An interceptor chain that attempts to intercept a request and offer a [Response].
     */
    interface Chain {

        fun request(): Request

        /**
         * Calls the next interceptor in the chain or terminal proceed method if last
         * [Interceptor] in the chain.
         */
        fun proceed(request: Request): Response
    }

    /**
     * Given a [Chain], produces a [Response] for that chain's [Request].
     *
     *
     * An implementation of it is not guaranteed to call [Chain.proceed] in certain cases,
     * if it intends to offer a view void of the rest of the chain, considering it may not be
     * able to handle the given [Request] gracefully.
     *
     *
     * This may be a terminal action in the chain, but not unless it absolutely cannot
     * proceed with the [Request] it was given.
     */
    fun intercept(chain: Chain): Response

    companion object {
        /**
         * Wraps [block] into an [Interceptor].
         */
        @JvmName("-deprecated_Interceptor")
        operator fun invoke(block: (chain: Chain) -> Response): Interceptor =
            object : Interceptor {
                override fun intercept(chain: Chain): Response = block(chain)
            }
    }
}
