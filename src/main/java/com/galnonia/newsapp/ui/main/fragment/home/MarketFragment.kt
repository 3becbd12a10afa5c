/*
 * Shows a full-screen WebView of the address stored in AppPrefs.welcomeInfo.hqUrl inside a
 * state-switching layout. afterViewCreated builds and configures the WebView but loads nothing.
 * Loading starts when onFirstResume calls loadHomePage, and the error view's click handler runs
 * the same call again. The WebViewClient keeps a hasError flag across its page start, error and
 * finish callbacks to pick the shown state. After the first navigation, it sends later main-frame
 * links to PdfOpener or PageJumper instead of loading them here.
 */
package com.galnonia.newsapp.ui.main.fragment.home

import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.prefs.AppPrefs
import cn.bratetia.android.fragment.LazyXCompatFragment
import cn.bratetia.android.logger.Logger
import com.galnonia.newsapp.R
import com.galnonia.newsapp.common.PageJumper
import com.galnonia.newsapp.databinding.FragmentMarketBinding
import com.galnonia.newsapp.ui.main.TitleCallback
import com.galnonia.newsapp.util.AppUtils
import com.galnonia.newsapp.util.PdfOpener
import com.gyf.immersionbar.ImmersionBar

class MarketFragment : LazyXCompatFragment<FragmentMarketBinding>(), TitleCallback {
    /**
     * Cleared on every page start and set only by the two connection errors matched in
     * onReceivedError. onPageFinished reads it to choose state 2 over state 4.
     */
    private var hasError = false
    private var webView: WebView? = null
    /**
     * Holds the address last passed to loadUrl, or the WebView's current address captured on the
     * first intercepted navigation.
     */
    private var url: String? = null
    /**
     * Stays true until shouldOverrideUrlLoading has run once, so only the first navigation it sees
     * loads inside the WebView.
     */
    private var initialLoad = true
    override fun getLayoutResId(): Int {
        return R.layout.fragment_market
    }

    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        // When binding is null all setup is skipped and the webView field stays null, so
        // loadHomePage and onTitleChanged then do nothing.
        binding?.let {
            ImmersionBar.with(this@MarketFragment, false).apply {
                titleBar(it.vStatus)
                init()
            }
            val webView = WebView(requireContext())
            webView.settings.defaultTextEncodingName = "utf-8"
            webView.settings.javaScriptCanOpenWindowsAutomatically = true
            webView.settings.javaScriptEnabled = true
            webView.settings.setSupportZoom(true) //是否可以缩放
            webView.settings.useWideViewPort = true //大视图模式
            webView.settings.loadWithOverviewMode = true //和setUseWideViewPort(true)一起解决網頁自適應問題
            val ua = webView.settings.userAgentString
            // Appends the app's string to the system user agent, keeping the stock agent as the
            // prefix.
            webView.settings.userAgentString = ua + AppUtils.getUserAgent()
            webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // onPageStarted clears hasError, so the state chosen here reflects only errors
                    // reported since the latest page start.
                    it.stateSwitchLayout.showState(if (hasError) 2 else 4)
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    hasError = false
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    super.onReceivedError(view, request, error)
                    // && binds tighter than ||, so this matches either code -2 with the first
                    // description or code -1 with the second. Any other error leaves hasError
                    // false, and the page then finishes in state 4.
                    if ((error != null && error.errorCode == -2) && TextUtils.equals(
                            error.description,
                            "net::ERR_INTERNET_DISCONNECTED"
                        ) || (error != null && error.errorCode == -1) && TextUtils.equals(
                            error.description,
                            "net::net::<unknown>"
                        )
                    ) {
                        hasError = true
                    }
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    // 首次跳转在当前页面内加载，之后的主框架跳转交给外部打开
                    if (initialLoad) {
                        // On the first pass this only records the WebView's current address into
                        // the fragment's url. It then falls through to default handling, so that
                        // navigation loads in place.
                        url = this@MarketFragment.webView?.url
                        initialLoad = false
                    } else {
                        // Later main-frame requests whose address differs from the captured
                        // WebView's current one are intercepted. Subframe requests and
                        // same-address loads go to the default handler.
                        if (request != null && request.isForMainFrame && !TextUtils.equals(
                                request.url.toString(),
                                webView.url
                            )
                        ) {
                            // PdfOpener is tried first, and the link goes to
                            // PageJumper.openRelated only when it returns false. Returning true
                            // keeps the WebView from loading it.
                            val current = PdfOpener.openPdf(request.url.toString())
                            if (!current) {
                                PageJumper.openRelated(request.url.toString())
                            }
                            return true
                        }
                    }
                    return super.shouldOverrideUrlLoading(view, request)
                }
            }
            // The field is assigned only after full configuration, so callers never see a
            // half-set-up WebView.
            this@MarketFragment.webView = webView
            it.container.addView(webView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            it.stateSwitchLayout.showState(1)
            // Retrying rereads the address from AppPrefs instead of reusing the stored url.
            it.stateSwitchLayout.setErrorClickListener {
                loadHomePage()
            }
        }
    }

    override fun onFirstResume() {
        super.onFirstResume()
        loadHomePage()
    }

    override fun getGenericClass(): Class<FragmentMarketBinding> {
        return FragmentMarketBinding::class.java
    }

    fun loadHomePage() {
        url = AppPrefs.welcomeInfo?.hqUrl ?: ""
        Logger.instance.log("url:$url")
        webView?.loadUrl(url!!)
        // State 4 is shown right after loadUrl without waiting for the page. onPageFinished may
        // later switch it to 2.
        binding?.stateSwitchLayout?.showState(4)
    }

    companion object {
        fun newInstance(): MarketFragment {
            val args = Bundle()
            val fragment = MarketFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The key is only logged. The WebView reloads whatever page it currently shows, not hqUrl.
     */
    override fun onTitleChanged(key: String) {
        Logger.instance.log("key:$key")
        webView?.reload()
    }
}
