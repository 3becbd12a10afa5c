/*
 * Builds and caches Retrofit service instances behind one lazily created ApiClient. A caller asks
 * for an interface through getGsonService, getXmlService or create. The matching create method
 * returns the cached instance or calls buildRetrofit. buildRetrofit assembles a new OkHttpClient
 * with the header and logging interceptors, the shared cookie jar and per-format timeouts, then
 * wraps it in a Retrofit with the chosen converter and an RxJava2 call adapter. The base URL and
 * cookie jar are taken once per ApiClient and shared by every service it builds.
 */
package com.galnonia.newsapp.network

import android.content.pm.ApplicationInfo
import android.util.Log
import androidx.collection.ArrayMap
import app.cache.StethoHelper
import cn.bratetia.android.util.AppContext
import cn.bratetia.gson.GsonUtils
import com.galnonia.newsapp.network.interceptor.HeaderInterceptor
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.simplexml.SimpleXmlConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Retrofit Service 的创建与缓存，Rx请求逻辑处理
 **/
class ApiClient private constructor() {

    /**
     * Read once when the singleton is constructed, and every service built afterwards targets this
     * URL.
     */
    private var baseUrl = BaseUrlProvider.getBaseUrl()

    /**
     * One jar serves every client built here, so cookies set through a Gson service are also sent
     * by XML services, and they are persisted in SharedPreferences across restarts.
     */
    private val cookieJar = PersistentCookieJar(
        SetCookieCache(),
        SharedPrefsCookiePersistor(AppContext.getContext())
    )

    /**
     * There is a separate cache per converter, so one interface can exist once with Gson parsing
     * and once with XML parsing; keys are simple class names, not fully qualified ones.
     */
    private val xmlServiceCache = ArrayMap<String, Any>()
    private val gsonServiceCache = ArrayMap<String, Any>()

    /**
     * 获取Service（Gson解析）
     *
     * @param service        获取的接口
     * @param <T>      接口的类型
     * @return 相关接口的实例
     */
    fun <T> getGsonService(service: Class<T>): T = createGsonService(service)

    /**
     * 获取Service（XML解析）
     * @param service        获取的接口
     * @param <T>      接口的类型
     * @return 相关接口的实例
     */
    fun <T> getXmlService(service: Class<T>): T = createXmlService(service)

    /**
     * Same as getGsonService, so Gson is the default format.
     */
    fun <T> create(service: Class<T>): T = getGsonService(service)

    /**
     * Returns the cached Gson-backed instance if one exists, otherwise builds one with 30-second
     * timeouts and a limit of 32 concurrent requests and caches it.
     */
    private fun <T> createGsonService(service: Class<T>): T {
        val key = service.simpleName
        if (gsonServiceCache.containsKey(key)) {
            return gsonServiceCache[key] as T
        }
        val factory: Converter.Factory = GsonConverterFactory.create(GsonUtils.getGson())
        return buildRetrofit(factory, 30, 32, service).also {
            gsonServiceCache[key] = it as Any
        }
    }

    /**
     * XML services get longer 60-second timeouts and a 64-request limit.
     */
    private fun <T> createXmlService(service: Class<T>): T {
        val key = service.simpleName
        if (xmlServiceCache.containsKey(key)) {
            return xmlServiceCache[key] as T
        }
        val factory: Converter.Factory = SimpleXmlConverterFactory.create()
        return buildRetrofit(factory, 60, 64, service).also {
            xmlServiceCache[key] = it as Any
        }
    }

    /**
     * Each call creates its own OkHttpClient, so each cached service has its own dispatcher and
     * request limit.
     */
    private fun <T> buildRetrofit(
        factory: Converter.Factory,
        timeoutSecond: Int,
        maxRequests: Int,
        service: Class<T>
    ): T {
        // In debuggable builds, BODY level writes full headers and bodies of every call to Logcat
        // under the tag okhttp; other builds log nothing.
        val debuggable =
            AppContext.getContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        val loggingInterceptor =
            HttpLoggingInterceptor { message -> logOkHttp(message) }
                .apply {
                    setLevel(
                        if (debuggable) HttpLoggingInterceptor.Level.BODY
                        else HttpLoggingInterceptor.Level.NONE
                    )
                }
        // HeaderInterceptor is added before the logger, so logged requests already carry the
        // shared headers and any rewritten form body; the builder then passes through StethoHelper
        // before build.
        val httpClient = OkHttpClient.Builder()
            .addInterceptor(HeaderInterceptor())
            .addInterceptor(loggingInterceptor)
            .connectTimeout(timeoutSecond.toLong(), TimeUnit.SECONDS)
            .writeTimeout(timeoutSecond.toLong(), TimeUnit.SECONDS)
            .readTimeout(timeoutSecond.toLong(), TimeUnit.SECONDS)
            .cookieJar(cookieJar)
            .let(StethoHelper::addStethoInterceptor)
            .build()
        // Set after build because the limit lives on this client's dispatcher, and it caps
        // concurrent asynchronous calls for this service only.
        httpClient.dispatcher().maxRequests = maxRequests

        // The RxJava2 adapter lets service methods return Rx types, while the converter decides
        // whether bodies are parsed as JSON with GsonUtils' Gson or as XML.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(factory)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(httpClient)
            .build()
            .create(service)
    }

    companion object {

        /**
         * SYNCHRONIZED mode guarantees only one ApiClient is created even if several threads ask
         * for it at once.
         */
        private val instanceLazy: Lazy<ApiClient> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ApiClient()
        }

        /**
         * 懒加载单例
         */
        @JvmStatic
        fun getInstance(): ApiClient = instanceLazy.value

        /** Other spellings of getInstance() that callers use. */
        @JvmStatic
        fun get(): ApiClient = getInstance()

        /**
         * Java code sees this getter as instance() on the companion, and it returns the same
         * singleton.
         */
        val instance: ApiClient
            @JvmName("instance") get() = getInstance()

        /**
         * Returns the same singleton under this spelling, seen from Java as instantce().
         */
        val instantce: ApiClient
            @JvmName("instantce") get() = getInstance()

        /**
         * Receives each line from the logging interceptor; at level NONE nothing is passed in.
         */
        private fun logOkHttp(message: String) {
            Log.d("okhttp", message)
        }
    }
}
