/*
 * Turns on the WebView application cache through reflection on WebSettings, skipping blank paths,
 * a null settings object and Android 13 and later.
 */
package com.galnonia.newsapp.util

import android.annotation.SuppressLint
import android.webkit.WebSettings

object WebViewUtils {

    @JvmStatic
    @SuppressLint("PrivateApi")
    fun enableAppCache(settings: WebSettings?, cachePath: String?) {
        if (cachePath.isNullOrBlank() || settings == null)
            return
        if (SdkVersion.isAndroid13Plus())
            return
        try {
            // 通过反射启用 AppCache
            val clazz = Class.forName("android.webkit.WebSettings")
            // Boolean::class.java and Long::class.java map to primitive boolean and long, matching
            // these setters' parameter types.
            var method = clazz.getDeclaredMethod("setAppCachePath", String::class.java)
            method.isAccessible = true
            method.invoke(settings, cachePath)
            method = clazz.getDeclaredMethod("setAppCacheEnabled", Boolean::class.java)
            method.isAccessible = true
            method.invoke(settings, true)
            method = clazz.getDeclaredMethod("setAppCacheMaxSize", Long::class.java)
            method.isAccessible = true
            method.invoke(settings, Long.MAX_VALUE)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
