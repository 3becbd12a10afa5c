/*
 * A WebView subclass that enables JavaScript, zoom and wide viewport, appends an app-specific user
 * agent, and forwards page start, finish and selected errors to a PageWebViewListener. Its client
 * lets the first intercepted navigation load normally, then hands later main-frame navigations to
 * other URLs to PdfOpener or PageJumper instead of loading them in place. release detaches and
 * destroys the view, so it should be the last call made on an instance.
 */
package com.galnonia.newsapp.ui.web

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.AttributeSet
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.galnonia.newsapp.common.PageJumper
import com.galnonia.newsapp.util.AppUtils
import com.galnonia.newsapp.util.PdfOpener
import kotlin.jvm.JvmOverloads

class PaperWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : WebView(context, attrs) {

    var pageWebViewListener: PageWebViewListener? = null
    /**
     * Records the WebView's URL at the first intercepted navigation.
     */
    var currentUrl: String? = null
    /**
     * True until the first shouldOverrideUrlLoading call lets a navigation through; release sets
     * it back.
     */
    var first: Boolean = true

    init {
        settings.run {
            defaultTextEncodingName = "utf-8"
            javaScriptCanOpenWindowsAutomatically = true
            javaScriptEnabled = true
            setSupportZoom(true)
            useWideViewPort = true
            loadWithOverviewMode = true
        }
        val ua = settings.userAgentString
        // The app suffix is concatenated directly onto the default user agent, with no separator
        // added.
        settings.userAgentString = ua.plus(AppUtils.getUserAgent())
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                pageWebViewListener?.onPageFinished()
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                pageWebViewListener?.onPageStarted()
            }

            override fun onReceivedError(
                view: WebView?, request: WebResourceRequest?, error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // Because && binds tighter than ||, only a host lookup failure described as
                // disconnected, or an unknown error with that exact description, reaches the
                // listener. Other errors are not forwarded, so InnerWebFragment then shows its
                // success state.
                if (error?.errorCode == WebViewClient.ERROR_HOST_LOOKUP && TextUtils.equals(error.description, "net::ERR_INTERNET_DISCONNECTED") || error?.errorCode == WebViewClient.ERROR_UNKNOWN && TextUtils.equals(error.description, "net::net::<unknown>")) {
                    pageWebViewListener?.onReceivedError(Exception(error.description.toString()))
                }
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?, request: WebResourceRequest?
            ): Boolean {
                if (first) {
                    currentUrl = view?.url
                    first = false
                    return super.shouldOverrideUrlLoading(view, request)
                }
                //主框架跳转到其他链接时由应用自行打开
                request?.takeIf {
                    // Here url is the WebView's own current URL, so a main-frame request to a
                    // different address is handed off, while subframe requests and requests for
                    // the same address load normally.
                    it.isForMainFrame && !TextUtils.equals(it.url.toString(), url)
                }?.also {
                    // PdfOpener gets the first chance, and PageJumper opens the link only when
                    // openPdf returns false.
                    if (!PdfOpener.openPdf(it.url.toString())) PageJumper.openRelated(it.url.toString())
                }?.also { return true }
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
    }

    fun release() {
        // Resets the first-navigation flag, removes the view from its container, then destroys it.
        first = true
        (parent as? ViewGroup)?.removeView(this)
        destroy()
    }
}
