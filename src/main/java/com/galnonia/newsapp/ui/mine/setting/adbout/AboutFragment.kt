/*
 * About screen fragment that shows a title and the app version, then loads an about page into a
 * WebView with JavaScript, DOM storage, app cache, zoom, geolocation and cookies turned on.
 * bindViews looks up the views, onCreate creates the presenter, and setupSwipeBack fills in the
 * texts and starts the page load. The non-null assertions in setupSwipeBack require bindViews to
 * have run first. The page URL comes from the stored welcome info when it has one, otherwise from
 * the network config default. onDestroyView unsubscribes the presenter and destroys the WebView.
 */
package com.galnonia.newsapp.ui.mine.setting.adbout

import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.TextView
import app.cache.CacheManager
import app.measure.ChannelHelper
import app.prefs.AppPrefs
import cn.bratetia.android.util.AppContext
import com.galnonia.newsapp.R
import com.galnonia.newsapp.bean.PaperAbout
import com.galnonia.newsapp.network.NetworkConfig
import com.galnonia.newsapp.ui.mine.common.MineBaseFragment
import com.galnonia.newsapp.util.AppUtils
import com.galnonia.newsapp.util.WebViewUtils

class AboutFragment : MineBaseFragment(), AboutContract.AboutView {

    companion object {
        /**
         * The arguments bundle is set but left empty.
         */
        fun newInstance(): AboutFragment {
            val fragment = AboutFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    var webView: WebView? = null
    var tvTitle: TextView? = null
    var tvVersion: TextView? = null
    var titleBar: View? = null

    var aboutPresenterImpl: AboutPresenterImpl? = null

    private fun setupWebView(aboutUs: String?) {
        webView!!.settings.apply {
            defaultTextEncodingName = "utf-8"
            useWideViewPort = true
            loadWithOverviewMode = true
            // App cache files go in the cache manager's temp directory.
            WebViewUtils.enableAppCache(this, CacheManager.tempDir().absolutePath)
            domStorageEnabled = true
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            // 设置可以支持缩放
            setSupportZoom(true)
            setGeolocationEnabled(true)
            CookieManager.getInstance().setAcceptCookie(true)
            // Appends the app version tag to the WebView's default user agent, separated by a
            // space, so every page request carries it.
            val originUserAgentString = this.userAgentString
            userAgentString = "$originUserAgentString ${AppUtils.getAppVersionTag()}"
        }
        // A null aboutUs falls back to the configured default URL.
        webView?.loadUrl(aboutUs ?: NetworkConfig.getAboutUsUrl())
    }

    override fun bindViews(bindSource: View) {
        super.bindViews(bindSource)
        webView = bindSource.findViewById(R.id.Sl)
        tvTitle = bindSource.findViewById(R.id.oh)
        titleBar = bindSource.findViewById(R.id.rh)
        tvVersion = bindSource.findViewById(R.id.Rk)
    }

    override fun getLayoutId(): Int = R.layout.I0

    override fun initImmersionBar() {
        immersionBar.statusBarDarkFont(true).titleBar(titleBar).init()
    }

    override fun showAbout(paperAbout: PaperAbout) {
        // 关于页面走webUrl展示
        paperAbout.aboutInfo.introduction
    }

    override fun setupSwipeBack(savedInstanceState: Bundle?) {
        super.setupSwipeBack(savedInstanceState)
        tvTitle!!.setText(R.string.d)
        // Preview channel builds get a fixed suffix after the version name; other builds show it
        // unchanged.
        if (ChannelHelper.isPreview()) {
            tvVersion!!.text = getString(R.string.u, AppContext.getVersionName() + ".8")
        } else {
            tvVersion!!.text = getString(R.string.u, AppContext.getVersionName())
        }
        // 加载欢迎页信息
        val appConfigInfo = AppPrefs.welcomeInfo
        // When welcomeInfo is null, null is passed on and the default URL is used.
        setupWebView(appConfigInfo?.aboutUs)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        aboutPresenterImpl = AboutPresenterImpl(this)
    }

    fun subscribe() {
        // Requires onCreate to have created the presenter, or the assertion throws.
        aboutPresenterImpl!!.doSubscribe()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Relies on the presenter created in onCreate; destroy() releases the WebView's resources.
        aboutPresenterImpl!!.unSubscribe()
        webView?.destroy()
    }
}
