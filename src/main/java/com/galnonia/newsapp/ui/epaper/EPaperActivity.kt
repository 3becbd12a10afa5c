/*
 * A routed screen that shows an e-paper page in a WebView and lets the user share it.
 * onAfterCreated first sets up the status bar and buttons, then configures the WebView and loads
 * the URL from the "key_url" extra. The share button is throttled. It asks PaperService for share
 * info about the URL the WebView currently shows, then passes the result to EPaperShareHelper,
 * which opens the share dialog. The back action steps through the WebView history before it closes
 * the activity. Activity results are forwarded to UMShareAPI so the share SDK gets its callbacks.
 */
package com.galnonia.newsapp.ui.epaper

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.cache.CacheManager
import app.cache.RxCacheHelper
import cn.bratetia.android.activity.CompatActivity
import cn.bratetia.android.toast.ToastUtil
import cn.bratetia.http.mapping.SimpleMapping
import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.ShareBody
import com.galnonia.newsapp.databinding.ActivityEpaperBinding
import com.galnonia.newsapp.lib.click.ClickThrottle
import com.galnonia.newsapp.network.ApiClient
import com.galnonia.newsapp.network.ApiErrorSubscriber
import com.galnonia.newsapp.network.PaperService
import com.galnonia.newsapp.util.AppUtils
import com.galnonia.newsapp.util.WebViewUtils
import com.gyf.immersionbar.ImmersionBar
import com.umeng.socialize.UMShareAPI
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/poster/EPaperActivity")
class EPaperActivity : CompatActivity<ActivityEpaperBinding>() {

    /**
     * One helper per activity, created on the first successful share response.
     */
    val shareHelper : EPaperShareHelper by lazy {
        EPaperShareHelper()
    }

    private fun shareEPaperInfo() {
        ApiClient.getInstance().getGsonService(PaperService::class.java)
            .getEPaperShareInfo(binding?.webView?.url ?: "")
            .map(SimpleMapping())
            .compose(RxCacheHelper.ioToMainTransformer())
            .subscribe(object : ApiErrorSubscriber<ShareBody>() {
                override fun doNext(element: ShareBody) {
                    shareHelper.shareEPaper(element, supportFragmentManager)
                }

                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    // Shows the failure message to the user after the base subscriber has handled
                    // the error.
                    ToastUtil.show(throwable.message)
                }

            })
    }

    class EPaperWebViewClient : WebViewClient() {

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)

        }

    }

    override fun getGenericClass(): Class<ActivityEpaperBinding> {
        return ActivityEpaperBinding::class.java
    }

    override fun getLayoutResId(): Int {
        return R.layout.e
    }


    private fun initViews() {

        ImmersionBar.with(this,false).apply {
            statusBarColor(R.color.Q)
            fitsSystemWindows(true)
            init()
        }
        binding?.apply {
            back.setOnClickListener { onBackPressed() }
            menu.setOnClickListener {
                // Repeated fast taps are ignored, so only one share request starts.
                if (ClickThrottle.isFastClick(it)) return@setOnClickListener
                share()
            }
        }
    }

    private fun share() {
        shareEPaperInfo()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        val url = intent.getStringExtra("key_url")
        val settings = binding?.webView?.settings
        // Settings are applied before loadUrl below so the first page load uses them.
        settings?.apply {
            defaultTextEncodingName = "utf-8"
            setJavaScriptCanOpenWindowsAutomatically(true)
            javaScriptEnabled = true
            setSupportZoom(true)
            useWideViewPort = true
            loadWithOverviewMode = true
            // The app cache is placed in the temp directory from CacheManager.
            WebViewUtils.enableAppCache(this, CacheManager.getTempDir().absolutePath)
            setDomStorageEnabled(true)
            CookieManager.getInstance().setAcceptCookie(true)
            // The app's own agent string is appended to the WebView default, not used in its
            // place.
            userAgentString = userAgentString + AppUtils.getUserAgent()
        }
        binding?.webView?.webViewClient = EPaperWebViewClient()
        // Without the extra, no page is loaded.
        url?.let { binding?.webView?.loadUrl(it) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The share SDK needs the result of the activity it launched to finish its callback.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onAfterCreated(savedInstanceState: Bundle?) {
        initViews()
        initWebView()
    }

    override fun onBackPressed() {
        // Web history is consumed first, so the activity closes only once the WebView cannot go
        // back.
        binding?.webView?.apply {
            if (canGoBack()) {
                goBack()
                return
            }
        }
        super.onBackPressed()
    }

}
