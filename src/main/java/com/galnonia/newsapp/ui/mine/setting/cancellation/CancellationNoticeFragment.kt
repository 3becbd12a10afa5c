/*
 * Shows the permanent account cancellation notice by loading a server-supplied agreement URL into
 * a WebView, with a button that asks the presenter to check whether cancellation may go ahead. A
 * CancellationPresenterImpl is created in onCreate and reports back through the view callbacks.
 * showBaseInfo opens the verification page when the check returns code "200"; otherwise it shows
 * the returned description in a dialog. setupWebView configures the WebView once, its client
 * switches the state layout when a page finishes, and the WebView is destroyed in onDestroy.
 */
package com.galnonia.newsapp.ui.mine.setting.cancellation

import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import app.cache.CacheManager
import app.prefs.AppPrefs
import com.galnonia.newsapp.R
import com.galnonia.newsapp.base.dialog.CompatDialog
import com.galnonia.newsapp.bean.BaseInfo
import com.galnonia.newsapp.bean.CancellationNotice
import com.galnonia.newsapp.common.PageJumper
import com.galnonia.newsapp.lib.click.ClickThrottle
import com.galnonia.newsapp.ui.mine.common.MineBaseFragment
import com.galnonia.newsapp.util.AppUtils
import com.galnonia.newsapp.util.WebViewUtils
import com.jsheng.stateswitchlayout.StateSwitchLayout

// 永久注销说明页
class CancellationNoticeFragment : MineBaseFragment(), CancellationContract.CancellationView {
    /**
     * Attaches an empty Bundle so the fragment always has non-null arguments.
     */
    companion object Factory {
        fun newInstance(): CancellationNoticeFragment {
            val bundle = Bundle()
            val fragment = CancellationNoticeFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Status-bar placeholder view; initImmersionBar passes it to the immersion bar so the title
     * bar sits below the status bar.
     */
    private var titleBar: View? = null

    /**
     * 页面标题
     */
    var titleView: TextView? = null

    /**
     * 正文(根据服务器是否返回数据，显示webView设置的链接地址)
     */
    var webView: WebView? = null

    /**
     * 立即注销按钮
     */
    var cancelButton: TextView? = null

    /**
     * 需要判断网络请求状态是否成功
     */
    var stateLayout: StateSwitchLayout? = null

    /**
     * Created in onCreate; the button click dereferences it with !!, so a click handled before
     * onCreate would throw.
     */
    private var presenter: CancellationPresenterImpl? = null

    override fun getLayoutId(): Int {
        return R.layout.V0
    }

    @Override
    override fun bindViews(bindSource: View) {
        super.bindViews(bindSource)

        // findViewById yields null for a missing id; the later !! uses of titleView, cancelButton,
        // webView and stateLayout would then throw.
        titleView = bindSource.findViewById(R.id.tvTitle)
        webView = bindSource.findViewById(R.id.wvCancellationInfo)
        cancelButton = bindSource.findViewById(R.id.tvNext)
        titleBar = bindSource.findViewById(R.id.fl_title_bar)
        stateLayout = bindSource.findViewById(R.id.stateLayoutTakePhotoUpload)

        // A throttled click on the same view id is dropped, so rapid taps trigger at most one
        // check.
        cancelButton?.setOnClickListener { view ->
            if (ClickThrottle.isFastClick(view.id)) {
                return@setOnClickListener
            }

            // The presenter's answer comes back through showBaseInfo.
            presenter!!.checkCancellation()
        }
    }

    /*
     * 显示账号注销信息
     */
    override fun showCancellationNotice(cancellationNotice: CancellationNotice) {
        val htmlContent: String
        if (cancellationNotice.data != null && cancellationNotice.data!!.introduction != null) {
            // Newlines in the introduction become HTML line breaks, e.g. "a\nb" becomes "a<br>b".
            htmlContent = cancellationNotice.data!!.introduction!!.replace("\n", "<br>")
        }
        titleView!!.setText(R.string.S)
        // Shows the button again once a notice arrives, undoing the hiding done in setupSwipeBack.
        cancelButton!!.visibility = View.VISIBLE
    }

    /**
     * 注销网络请求返回数据信息的回调函数
     *
     * @param baseInfo
     */
    override fun showBaseInfo(baseInfo: BaseInfo) {
        // TextUtils.equals handles null, so a missing code counts as failure and leads to the
        // dialog.
        if (TextUtils.equals(baseInfo.code, "200")) {
            PageJumper.openCancellationVerify()
        } else {
            showMessageDialog(baseInfo.desc)
        }
    }

    private fun showMessageDialog(message: String?) {
        // A new dialog is built for each message; only the button with id acenter dismisses it.
        val messageDialog = CompatDialog(appContext, R.style.l)
        messageDialog.setContentView(R.layout.Y)
        (messageDialog.findViewById<View>(R.id.tvTips) as TextView).text = message
        messageDialog.findViewById<View>(R.id.acenter)!!.setOnClickListener { view: View? -> messageDialog.dismiss() }
        messageDialog.show()
    }

    /*
     * 状态栏占位
     */
    override fun initImmersionBar() {
        immersionBar.statusBarDarkFont(true).titleBar(titleBar).init()
    }

    override fun setupSwipeBack(savedInstanceState: Bundle?) {
        super.setupSwipeBack(savedInstanceState)

        // onViewCreated sets the button back to VISIBLE, so the final visibility depends on which
        // of the two runs last in the base fragment.
        cancelButton!!.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = CancellationPresenterImpl(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the WebView's resources; the field is not cleared, so the WebView must not be used
        // after this.
        webView?.destroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleView!!.setText(R.string.S)

        // Sets the same layout state that onPageFinished sets, so the page shows it before the
        // WebView has loaded anything.
        switchState(4)
        cancelButton!!.visibility = View.VISIBLE

        // 加载服i务器返回的url
        val cancellationInfoUrl = AppPrefs.welcomeInfo?.permanentLogoutAgreementUrl
        // Nothing loads when the welcome info or its URL is null or empty, and the WebView stays
        // blank.
        if (!cancellationInfoUrl.isNullOrEmpty()) {
            setupWebView(webView!!, AppPrefs.welcomeInfo!!.permanentLogoutAgreementUrl!!)
        }
    }

    private fun setupWebView(webView: WebView, articleUrl: String) {
        val webSettings = webView.settings
        webSettings.defaultTextEncodingName = "utf-8" // 设置布局文件编码
        webSettings.javaScriptCanOpenWindowsAutomatically = true // 支持js打开新窗口
        webSettings.javaScriptEnabled = true // 支持js
        webSettings.setSupportZoom(true) // 支持缩放
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true

        // 设置在导航网页时，启用WebView内部的缓存功能
        WebViewUtils.enableAppCache(webSettings, CacheManager.getTempDir().absolutePath)

        // 开启DOM分区的存储空间功能,比如网站需要使用到h5本地存储,那么你必须设置这个,否则无效
        webSettings.domStorageEnabled = true

        // 设置允许js修改定位
        webSettings.setGeolocationEnabled(true)

        //允许access cookie
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)

        // 自定义UserAgent
        webSettings.setUserAgentString(webSettings.userAgentString + " " + AppUtils.getAppVersionTag())

        webView.webViewClient = object : WebViewClient() {
            // Cleared at the start of each page load so an error flag from an earlier page does
            // not carry over.
            var receivedError = false
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                receivedError = false
            }

            override fun onPageFinished(view: WebView, url: String) {
                // Switches state only when the layout was bound; this callback does not look at
                // receivedError.
                if (stateLayout != null) {
                    // 加载成功
                    switchState(4)
                }
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)

                // 无网络
                if (error != null && error.errorCode == -2 && TextUtils.equals(
                        error.description,
                        "net::ERR_INTERNET_DISCONNECTED"
                    )
                ) {
                    receivedError = true
                    return
                }

                if (error != null && error.errorCode == -1 && TextUtils.equals(
                        error.description,
                        "net::net::<unknown>"
                    )
                ) {
                    receivedError = true
                }
            }

            override fun onReceivedSslError(
                webView: WebView,
                handler: SslErrorHandler?,
                sslError: SslError?
            ) {
                // Leaves the outcome of an SSL error to WebViewClient's default handling.
                super.onReceivedSslError(webView, handler, sslError)
            }
        }
        // Loading starts only after the settings, cookies and client are in place, so the first
        // request already uses them.
        webView.loadUrl(articleUrl)
    }

    override fun switchState(stateType: Int, params: Any?) {
        super.switchState(stateType, params)
        // Throws if stateLayout was never bound, because of the !! dereference.
        stateLayout!!.showState(stateType)

        // 加载失败显示的错误信息
        if (stateType == 5) {
            // A failure message is shown only for state 5 with a Throwable; any other params leave
            // the message unchanged.
            if (params is Throwable) {
                stateLayout!!.setSvrMsgContent(params.message)
            }
        }
    }
}
