/*
 * Builds OkHttp and Retrofit builders with default timeouts, logging and Stetho inspection, and
 * caches the Retrofit service proxies. The usual flow is acquireOkHttpBuilder, then
 * acquireRetrofitBuilder (which builds a default client when none is given), then build(), and
 * finally create, which reuses one proxy per interface name held in a caller-owned ArrayMap.
 */
package cn.bratetia.http.utils

import androidx.collection.ArrayMap
import cn.bratetia.android.logger.Logger
import com.facebook.stetho.okhttp3.StethoInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

class OkHttpUtils {

    companion object {
        /**
         * These are the defaults for acquireOkHttpBuilder: connect and write wait 30 and read
         * waits 60, counted in timeUnit, which defaults to seconds.
         */
        private const val CONNECT_TIME_OUT: Long = 30
        private const val WRITE_TIME_OUT: Long = 30
        private const val READ_TIME_OUT: Long = 60

        /**
         * The instance is built once, under a lock, on the first get() call.
         */
        private val instance: OkHttpUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            OkHttpUtils()
        }

        /**
         * Every builder from acquireOkHttpBuilder shares this one logging interceptor; at BODY
         * level it passes the headers and bodies of each request and response to Logger under the
         * tag "Okhttp".
         */
        private val mLoggingInterceptor: HttpLoggingInterceptor by lazy {
            HttpLoggingInterceptor { message ->
                Logger.tag("Okhttp").log(message)
            }.apply {
                level = HttpLoggingInterceptor.Level.BODY
            }
        }

        @JvmStatic
        fun get(): OkHttpUtils = instance

        /**
         * 创建网络请求接口。
         *
         * @param services 不可 `null`。
         * @param retrofit 不可 `null`。
         * @param clazz 不可 `null`，必须是接口。
         */
        @JvmStatic
        fun <T> create(
            services: ArrayMap<String, Any>?,
            retrofit: Retrofit?,
            clazz: Class<T>?
        ): T {
            // These checks run before the cache is touched: a null argument throws
            // IllegalStateException, and a class that is not an interface throws
            // IllegalArgumentException.
            checkNotNull(services) {
                "services cache is null, must initialization"
            }
            checkNotNull(retrofit) {
                "retrofit is null, must build, @see [method getRetrofit]"
            }
            checkNotNull(clazz) {
                "clazz is null"
            }
            require(clazz.isInterface) {
                "clazz must is interface"
            }
            // The cache key is the simple name alone, so interfaces in different packages that
            // share a simple name map to the same entry.
            val key: String = clazz.simpleName
            if (services.containsKey(key)) {
                @Suppress("UNCHECKED_CAST")
                return services[key] as T
            } else {
                // On a miss, Retrofit builds a new proxy and stores it, so later calls for the
                // same name return that same object.
                val value: Any = retrofit.create(clazz)!!
                services[key] = value
                @Suppress("UNCHECKED_CAST")
                return value as T
            }
        }

        @JvmOverloads
        fun acquireOkHttpBuilder(
            connectTimeOut: Long = CONNECT_TIME_OUT,
            writeTimeOut: Long = WRITE_TIME_OUT,
            readTimeOut: Long = READ_TIME_OUT,
            timeUnit: TimeUnit = TimeUnit.SECONDS,
            interceptors: HashSet<Interceptor>? = null
        ): OkHttpClient.Builder {
            return OkHttpClient.Builder().apply {
                // The caller's interceptors go in before logging, so the log shows each request
                // after they have changed it; a HashSet keeps no fixed order among the caller's
                // own interceptors.
                interceptors?.forEach {
                    addInterceptor(it)
                }
                addInterceptor(mLoggingInterceptor)
                connectTimeout(connectTimeOut, timeUnit)
                writeTimeout(writeTimeOut, timeUnit)
                readTimeout(readTimeOut, timeUnit)
                // As a network interceptor, Stetho runs after all the application interceptors, on
                // the request as it goes out to the network.
                addNetworkInterceptor(StethoInterceptor())
            }
        }

        @JvmOverloads
        fun acquireRetrofitBuilder(
            baseUrl: String?,
            okHttpClient: OkHttpClient? = acquireOkHttpBuilder().build(),
            converters: HashSet<Converter.Factory>? = hashSetOf(GsonConverterFactory.create()),
            callAdapters: HashSet<CallAdapter.Factory>? = hashSetOf(RxJava2CallAdapterFactory.create())
        ): Retrofit.Builder {
            // Only baseUrl and the client are required; passing null for converters or
            // callAdapters just skips adding them.
            if (baseUrl == null) {
                throw IllegalStateException("baseUrl is is null")
            }
            if (okHttpClient == null) {
                throw IllegalStateException("OkHttpClient is is null")
            }
            val builder = Retrofit.Builder().baseUrl(baseUrl)
            converters?.forEach {
                builder.addConverterFactory(it)
            }
            callAdapters?.forEach {
                builder.addCallAdapterFactory(it)
            }
            // The caller still has to call build(), and the resulting Retrofit is what create
            // expects.
            return builder.client(okHttpClient)
        }
    }

    private val services: ConcurrentHashMap<String, Any> = ConcurrentHashMap()

}
