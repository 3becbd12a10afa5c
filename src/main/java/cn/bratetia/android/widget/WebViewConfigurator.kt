/*
 * Applies one fixed set of WebView settings for an activity. It turns on JavaScript, DOM storage,
 * zoom and the wide viewport, and accepts cookies. It sets a plain WebViewClient, hands downloads
 * to an external viewer, and adds a script bridge whose one method only logs.
 */
package cn.bratetia.android.widget

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.DownloadListener
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import cn.bratetia.android.logger.Logger

@Deprecated("已放弃，请自行定义")
object WebViewConfigurator {
    fun configureWebView(activity: Activity, webView: WebView) {
        val settings = webView.settings
        //设置字符编码
        settings.defaultTextEncodingName = "utf-8"
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.javaScriptEnabled = true
        //设置是否开启缩放
        settings.setSupportZoom(true)
        //设置是否使用页面宽度
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.domStorageEnabled = true
        //disable save password
        settings.savePassword = false
        // This is set on the shared CookieManager instance, so it applies beyond this one WebView.
        CookieManager.getInstance().setAcceptCookie(true)
        val defaultUserAgent: String = settings.userAgentString
        // A plain WebViewClient keeps page navigation inside this WebView instead of passing links
        // to another app.
        webView.webViewClient = WebViewClient()
        webView.setDownloadListener(
            DownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
                // 下载链接交给浏览器打开
                try {
                    // Each download URL is opened with an ACTION_VIEW intent in a new task; if no
                    // app can handle it, the exception is printed and the download is dropped.
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    intent.data = Uri.parse(url)
                    activity.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        )
        // Page scripts reach the bridge under this name, and only methods marked
        // @JavascriptInterface can be called from them.
        webView.addJavascriptInterface(JavascriptBridge(), "thepaper")
    }

    class JavascriptBridge {
        /**
         * Called from page script; the string passed in is only logged.
         */
        @JavascriptInterface
        fun newsClicked(command: String?) {
            Logger.log("newsClicked , command:$command")
        }
    }
}
