/*
 * Hosts a web page in a fragment. It reads the page URL, article id and share data from its
 * arguments and builds and configures a WebView. When the article id is all digits, it also loads
 * the article details, which fill a bottom bar with favorite, comment, praise and share controls.
 * Events from the WebViewClient and WebChromeClient drive the state layout, error views,
 * full-screen video and file uploads. A JavaScript bridge lets pages whose host matches the app's
 * server share, open links, dial, show maps and receive user info; the appPage flag, set at each
 * page start, gates each bridge method declared here. Upload requests go through
 * FileChooserHandler and ActivityLauncher, pass a permission request and come back via
 * onActivityResult.
 */
package com.galnonia.newsapp.ui.web

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.webkit.CookieManager
import android.webkit.GeolocationPermissions
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import app.cache.CacheManager
import app.cache.LoginGate
import app.ui.MainThread
import cn.bratetia.android.logger.Logger
import cn.bratetia.android.toast.ToastUtil
import cn.bratetia.android.util.AppContext
import cn.bratetia.android.util.PermissionUtils
import cn.bratetia.gson.GsonUtils
import com.galnonia.newsapp.R
import com.galnonia.newsapp.base.BaseFragment
import com.galnonia.newsapp.bean.AdInfo
import com.galnonia.newsapp.bean.BaseInfo
import com.galnonia.newsapp.bean.reprot.ReportObject
import com.galnonia.newsapp.body.LocationBody
import com.galnonia.newsapp.body.NewsDetailBody
import com.galnonia.newsapp.body.ShareBody
import com.galnonia.newsapp.common.PageJumper
import com.galnonia.newsapp.lib.click.ClickThrottle
import com.galnonia.newsapp.network.BaseUrlProvider
import com.galnonia.newsapp.share.helper.LinkShareHelper
import com.galnonia.newsapp.share.helper.NewsDetailsShareHelper
import com.galnonia.newsapp.ui.base.praise.WebContentPraiseView
import com.galnonia.newsapp.ui.base.pay.dialog.MapSelectFragment
import com.galnonia.newsapp.ui.link.LinkActivity
import com.galnonia.newsapp.ui.link.LinkBody
import com.galnonia.newsapp.ui.main.common.CommonController
import com.galnonia.newsapp.ui.main.common.CommonPresenter
import com.galnonia.newsapp.util.AppUtils
import com.galnonia.newsapp.util.FlagChecks
import com.galnonia.newsapp.util.MapNavigator
import com.galnonia.newsapp.util.PdfOpener
import com.galnonia.newsapp.util.PermissionHelper
import com.galnonia.newsapp.util.WebViewUtils
import com.galnonia.newsapp.util.ui.UiUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jsheng.stateswitchlayout.StateSwitchLayout
import com.bratetia.player.util.PlayerUtils
import user.UserManager
import java.io.File
import kotlin.collections.dropLastWhile
import kotlin.text.Regex

/**
 * Open so subclasses can override the hooks shouldInitOnCreate, shouldShowBottomBar,
 * onShareBodyRequested and showErrorView. Views are only usable after bindViews, and initWebView
 * needs them, so it must not run earlier.
 */
open class WebFragment : BaseFragment(), WebContract.NewsDetailView {

    // --- Permission Handling ---

    @SuppressLint("CheckResult")
    private fun requestLocationPermission(onGranted: Runnable) {
        // Asks for the "4" group and, only if that is granted, for the "2" group, so onGranted
        // runs only when both are granted. On a refusal it shows a settings dialog if the refusal
        // is permanent, otherwise a toast.
        PermissionHelper.requestPermissions(mActivity, "4") { locationGranted ->
            if (locationGranted) {
                PermissionHelper.requestPermissions(mActivity, "2") { cameraGranted ->
                    if (cameraGranted) {
                        onGranted.run()
                    } else {
                        val isPermanent = PermissionUtils.hasPermanentlyDenied(appContext, *PermissionHelper.CAMERA_PERMISSIONS)
                        if (isPermanent) UiUtils.showConfirmDialogThree(appContext) else ToastUtil.showToast(R.string.l5)
                    }
                }
            } else {
                val isPermanent = PermissionUtils.hasPermanentlyDenied(appContext, *PermissionHelper.AUDIO_PERMISSIONS)
                if (isPermanent) UiUtils.showConfirmDialogFour(appContext) else ToastUtil.showToast(R.string.o5)
            }
        }
    }

    /**
     * Annotated the same way as requestLocationPermission, because the value returned by
     * PermissionHelper.requestPermissions is not used.
     */
    @SuppressLint("CheckResult")
    private fun requestStoragePermission(onGranted: Runnable) {
        // Gate for every file-chooser launch made through ActivityLauncher: the "3" group, then
        // the "2" group, must both be granted before onGranted runs.
        PermissionHelper.requestPermissions(mActivity, "3") { storageGranted ->
            if (storageGranted) {
                PermissionHelper.requestPermissions(mActivity, "2") { cameraGranted ->
                    if (cameraGranted) {
                        onGranted.run()
                    } else {
                        ToastUtil.showToastRes(R.string.f9)
                        // A refusal must still answer the pending chooser with RESULT_CANCELED.
                        // That path passes null to the page's file callback, so the page is not
                        // left waiting for a result.
                        fileChooser?.onActivityResultHandled(Activity.RESULT_CANCELED, null)
                    }
                }
            } else {
                ToastUtil.showToastRes(R.string.u1)
                fileChooser?.onActivityResultHandled(Activity.RESULT_CANCELED, null)
            }
        }
    }

    // --- View Binding ---

    override fun bindViews(bindSource: View) {
        // Every view this fragment uses is found here. The many !! uses later in the class assume
        // these ids exist in both layouts that getLayoutId can return.
        super.bindViews(bindSource)
        toolbarContainer = bindSource.findViewById(R.id.Gh)
        rootView = bindSource.findViewById(R.id.Nk)
        backButton = bindSource.findViewById(R.id.Bh)
        closeButton = bindSource.findViewById(R.id.u7)
        titleTextView = bindSource.findViewById(R.id.ai)
        favoriteButton = bindSource.findViewById(R.id.R1)
        praiseView = bindSource.findViewById(R.id.Jc)
        commentContainer = bindSource.findViewById(R.id.f2)
        commentButton = bindSource.findViewById(R.id.d2)
        commentCountView = bindSource.findViewById(R.id.i2)
        shareButton = bindSource.findViewById(R.id.xf)
        bottomBar = bindSource.findViewById(R.id.Od)
        webContainer = bindSource.findViewById(R.id.Rl)
        stateSwitchLayout = bindSource.findViewById(R.id.rg)
        contentContainer = bindSource.findViewById(R.id.Db)
        titleView = bindSource.findViewById(R.id.mg)
        shareView = bindSource.findViewById(R.id.z3)
        forwardButton = bindSource.findViewById(R.id.w0)
        menuButton = bindSource.findViewById(R.id.C0)
        bottomContainer = bindSource.findViewById(R.id.A0)

        // The bottom container stays as the layout declares it unless a subclass returns true from
        // shouldShowBottomBar.
        if (shouldShowBottomBar()) {
            bottomContainer!!.visibility = View.VISIBLE
        }
        backButton!!.setOnClickListener(::onClick)
        toolbarContainer!!.setOnClickListener(::onClick)
        favoriteButton!!.setOnClickListener(::onClick)
        shareButton!!.setOnClickListener(::onClick)
        commentButton!!.setOnClickListener(::onClick)
        // Tapping the no-access or error content re-runs the full load: the page URL and, for
        // numeric ids, the article details.
        contentContainer!!.setOnClickListener { reloadPage() }
        // Two toolbar buttons share handleToolbarClick, while the others go through onClick.
        forwardButton!!.setOnClickListener(::handleToolbarClick)
        menuButton!!.setOnClickListener(::handleToolbarClick)
        // Null-safe because the close button may be missing from the chosen layout. It stays
        // hidden until onProgressChanged reveals it.
        closeButton?.setOnClickListener { finishSelf() }
    }

    // --- Toolbar Actions ---

    private fun handleToolbarClick(v: View) {
        // The w0 button steps back one page of history and then hides itself once no history is
        // left. The C0 button only calls the subclass hook.
        when (v.id) {
            R.id.w0 -> {
                // Go back in the web history
                webView?.also { wb ->
                    if (wb.canGoBack()) wb.goBack()
                    // Checked again after goBack, so the button is hidden as soon as the first
                    // page of history is reached.
                    forwardButton!!.visibility = if (wb.canGoBack()) View.VISIBLE else View.INVISIBLE
                }
            }
            R.id.C0 -> {
                onShareBodyRequested()
            }
        }
    }

    private fun reloadPage() {
        // Uses the last URL that shouldOverrideUrlLoading let through over http or https, not
        // necessarily the first URL loaded.
        webView!!.loadUrl(url!!)
        if (isDigitsContId) {
            reportPresenter!!.loadNewsDetail(contId, forwardType)
        }
    }

    /**
     * Public so it can be passed as a method reference to setOnClickListener. Routes clicks by
     * view id.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.Bh -> mActivity.onBackPressed()
            // Adding or removing a favorite needs a signed-in user; LoginGate runs toggleFavorite
            // only once login is satisfied.
            R.id.R1 -> LoginGate.requireLogin(Runnable { toggleFavorite() })
            R.id.xf -> {
                // With article details, the server's share info is used. Without them, a ShareBody
                // is built once from the current URL and a default title, then reused on later
                // taps.
                val detail = newsDetailBody
                if (detail != null) {
                    val shareInfo = detail.shareInfo
                    if (shareInfo != null) {
                        NewsDetailsShareHelper().share(shareInfo, childFragmentManager)
                    }
                } else {
                    if (shareBody == null) {
                        val title = context?.getString(R.string.t)
                        shareBody = ShareBody(shareUrl = url, title = title)
                    }
                    val body = shareBody
                    if (body != null) {
                        NewsDetailsShareHelper().shareNormal(body, childFragmentManager)
                    }
                }
            }
            // Falls back to id 0 when no details have loaded yet.
            R.id.d2 -> PageJumper.openComment(newsDetailBody?.contId ?: 0L)
        }
    }

    // --- Favorites ---

    private fun toggleFavorite() {
        val detail = newsDetailBody
        // Details are set only by showDetail, so before the article loads this does nothing.
        if (detail == null) return

        // The current favorite flag decides the request. A success flips the flag and icon
        // locally, so a second tap sends the opposite request.
        if (detail.favorite) {
            commonController.removeFavorite(detail.contId) { baseInfo ->
                if (FlagChecks.isSuccessCode(baseInfo)) {
                    newsDetailBody?.favorite = false
                    ToastUtil.showToastRes(R.string.c9)
                    favoriteButton!!.setImageResource(R.drawable.H4)
                } else {
                    // A failure shows the server's desc when there is one, otherwise a fixed
                    // message.
                    if (TextUtils.isEmpty(baseInfo.desc)) {
                        ToastUtil.showToastRes(R.string.b9)
                    } else {
                        ToastUtil.showToastText(baseInfo.desc)
                    }
                }
            }
        } else {
            commonController.addFavorite(detail.contId) { baseInfo ->
                if (FlagChecks.isSuccessCode(baseInfo)) {
                    newsDetailBody?.favorite = true
                    favoriteButton!!.setImageResource(R.drawable.I4)
                    ToastUtil.showToastRes(R.string.v0)
                } else {
                    if (TextUtils.isEmpty(baseInfo.desc)) {
                        ToastUtil.showToastRes(R.string.u0)
                    } else {
                        ToastUtil.showToastText(baseInfo.desc)
                    }
                }
            }
        }
    }

    // --- JavaScript Communication ---

    private fun sendUserInfoToJs(function: String?) {
        // Builds a JSON object such as {"userId": <id>, "functionType": "share"} for the argument
        // "share", and passes it to the page function userInfoCallback. It calls the WebView, so
        // it must run on the main thread.
        val json = JsonObject()
        json.addProperty("userId", UserManager.getUserId())
        json.addProperty("functionType", function)
        webView!!.loadUrl("javascript:userInfoCallback($json)")
    }

    // --- JS Bridge ---

    class JsBridge(
        view: WebView,
        private val fragment: WebFragment
    ) : com.galnonia.newsapp.ui.web.js.JsBridge(view) {

        /**
         * JavaScript interface methods are called on a WebView background thread. Each method here
         * therefore checks appPage first and posts its UI work to the main thread. Calls that take
         * an argument are also dropped when ClickThrottle.isFastClick reports a fast repeat for
         * that argument.
         */
        @JavascriptInterface
        fun shareInfo(json: String?) {
            if (!fragment.appPage || ClickThrottle.isFastClick(json)) return
            // Parsed off the main thread; a null result is ignored in showShareDialog.
            val body = Gson().fromJson(json, ShareBody::class.java)
            MainThread.runOnMainThread(this, Runnable { showShareDialog(body) })
        }

        @JavascriptInterface
        fun newsClicked(json: String?) {
            if (!fragment.appPage || ClickThrottle.isFastClick(json)) return
            // Runs PageJumper directly on the bridge thread, unlike the other methods, which post
            // to the main thread.
            PageJumper.jumpLinkForward(GsonUtils.fromJson(json, LinkBody::class.java))
        }

        @JavascriptInterface
        fun gpsInfo(json: String) {
            if (!fragment.appPage || ClickThrottle.isFastClick(json)) return
            // The raw JSON is passed on and parsed on the main thread by showMapSelect.
            MainThread.runOnMainThread(this, Runnable { showMapSelect(json) })
        }

        @JavascriptInterface
        fun backEvent() {
            if (!fragment.appPage) return
            // Posted to the UI thread because popBack changes the fragment stack.
            AppUtils.runOnUiThread(Runnable { goBackFromJs() })
        }

        @JavascriptInterface
        fun getUserInfo(function: String) {
            if (!fragment.appPage || ClickThrottle.isFastClick(function)) return
            AppUtils.runOnUiThread(Runnable { getUserInfoInternal(function) })
        }

        @JavascriptInterface
        fun closeWebview() {
            if (!fragment.appPage) return
            // Finishes the whole host activity, not just this fragment.
            fragment.requireActivity().finish()
        }

        @JavascriptInterface
        fun callPhone(number: String?) {
            if (!fragment.appPage || ClickThrottle.isFastClick(number)) return
            // An empty or missing number is ignored, so the dialer is never opened with a bare
            // "tel:".
            if (number.isNullOrEmpty()) return
            MainThread.runOnMainThread(this, Runnable { dialPhone(number) })
        }

        private fun dialPhone(number: String?) {
            // ACTION_DIAL only fills in the dialer; the user still places the call.
            val intent = Intent(Intent.ACTION_DIAL).apply {
                data = Uri.parse("tel:$number")
            }
            fragment.startActivity(intent)
        }

        @JavascriptInterface
        override fun getUserInfo(): String? = if (fragment.appPage) super.getUserInfo() else null

        @JavascriptInterface
        override fun loginInfo() {
            if (fragment.appPage) super.loginInfo()
        }

        private fun getUserInfoInternal(function: String) {
            // When signed in, the info goes to the page at once. Otherwise LoginGate asks for
            // login first and sends the info after it succeeds.
            if (LoginGate.isLoggedIn(false)) {
                fragment.sendUserInfoToJs(function)
            } else {
                LoginGate.requireLogin(Runnable { getUserInfoOnMain(function) })
            }
        }

        private fun getUserInfoOnMain(function: String) {
            fragment.sendUserInfoToJs(function)
        }

        private fun showMapSelect(json: String) {
            // Invalid JSON ends quietly. With no map app installed, a toast is shown instead of
            // the picker.
            val body = GsonUtils.fromJson(json, LocationBody::class.java) ?: return
            if (!MapNavigator.isAnyMapInstalled()) {
                ToastUtil.showToastRes(R.string.t4)
                return
            }
            MapSelectFragment.newInstance(body).show(fragment.childFragmentManager)
        }

        private fun showShareDialog(shareBody: ShareBody?) {
            if (shareBody != null) {
                LinkShareHelper().share(shareBody, fragment.childFragmentManager)
            }
        }

        private fun goBackFromJs() {
            fragment.popBack()
        }
    }

    // --- Back Press ---

    override fun onBackPressedSupport(): Boolean {
        // Back first walks the WebView history. The fragment's own back handling runs only when no
        // history is left.
        webView?.also { wb ->
            if (wb.canGoBack()) {
                wb.goBack()
                return true
            }
        }
        return super.onBackPressedSupport()
    }

    // --- Lifecycle ---

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // All arguments arrive through newInstance, which copies the starting intent's extras.
        adInfo = arguments?.getParcelable<AdInfo>("key_ad_info")
        shareBody = arguments?.getParcelable<ShareBody>("key_share_info")
        if (adInfo == null) {
            // An AdInfo is always present after this point, so later adInfo!! uses hold. Its click
            // value becomes the URL to load.
            adInfo = AdInfo().apply { click = "" }
        }
        url = if (adInfo != null) adInfo!!.click else ""
        contId = arguments?.getString("key_cont_id")
        forwardType = arguments?.getString("key_forward_type")
        reportObject = arguments?.getParcelable<ReportObject>("key_report_object")
        reportPresenter = NewsDetailPresenterImpl(this, reportObject)
        presenter = CommonPresenter(context)
        // An id of "0" counts as none. For example, "0" becomes "" and isDigitsContId is false,
        // while "12345" makes it true, so article details are requested.
        if (contId == "0") contId = ""
        isDigitsContId = !TextUtils.isEmpty(contId) && TextUtils.isDigitsOnly(contId)
        scrollToComment = arguments?.getBoolean("key_to_comment", false) ?: false
    }

    override fun onDestroy() {
        // A chooser still waiting for a result is answered with a cancel, so the page's file
        // callback is not left pending.
        fileChooser?.let { fc ->
            if (!fc.isResultReceived) {
                fc.onActivityResultHandled(Activity.RESULT_CANCELED, null)
                fileChooser = null
            }
        }
        webView?.also { wb ->
            val parent: ViewParent? = wb.parent
            if (parent != null) {
                (parent as ViewGroup).removeView(webView)
            }
            wb.stopLoading()
            wb.settings.javaScriptEnabled = false
            wb.clearHistory()
            wb.clearView()
            wb.removeAllViews()
            wb.destroy()
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Presenters and the bridge stop their subscriptions once the view is gone, so results no
        // longer reach released views.
        reportPresenter!!.unSubscribe()
        presenter!!.unSubscribe()
        jsBridge?.unSubscribe()
    }

    override fun onPause() {
        super.onPause()
        webView?.onPause()
        // Only when audioPlaying is set: the first audio element is paused, and whether it was
        // already paused is stored in the page variable isHtmlAudioPaused.
        if (audioPlaying) {
            val script = "javascript:audioEty = document.getElementsByTagName('audio')[0]; " +
                    "isHtmlAudioPaused = audioEty.paused;if(!audioEty.paused) " +
                    "{try{window.appJs.log('to pause audio'); audioEty.pause();}catch(err){}}"
            webView?.loadUrl(script)
        }
    }

    override fun onResume() {
        webView?.onResume()
        // Resumes the audio only if it was playing before onPause, by reading the
        // isHtmlAudioPaused value that the pause script stored. WebView.onResume runs first so the
        // script can execute.
        if (audioPlaying) {
            val script = "javascript:audioEty = document.getElementsByTagName('audio')[0]; " +
                    "if(!isHtmlAudioPaused && audioEty.paused) " +
                    "{try{window.appJs.log('to resume audio'); audioEty.play();}catch(err){}} " +
                    "else {window.appJs.log('audio not paused');}"
            webView?.loadUrl(script)
        }
        super.onResume()
    }

    // --- File Chooser ---

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only results for FILECHOOSER_RESULTCODE (4) go to the chooser; other request codes go
        // straight to the superclass.
        if (requestCode == FILECHOOSER_RESULTCODE) {
            fileChooser?.onActivityResultHandled(resultCode, data)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    // --- Webview State ---

    override fun switchState(state: Int, value: Any?) {
        super.switchState(state, value)
        stateSwitchLayout!!.showState(state)
        // Only state 5 with a Throwable shows a message, taken from the error.
        if (state == 5 && value is Throwable) {
            stateSwitchLayout!!.setSvrMsgContent(value.message)
        }
    }

    override fun setupSwipeBack(savedInstanceState: Bundle?) {
        super.setupSwipeBack(savedInstanceState)
        // Pairs with onLazyInitView: exactly one of them builds the WebView, depending on
        // shouldInitOnCreate. Subclasses that return false build it here instead.
        if (!shouldInitOnCreate()) {
            initWebView()
        }
        // Article details are requested only for numeric ids, and in parallel with the page load.
        if (isDigitsContId) {
            reportPresenter!!.loadNewsDetail(contId, forwardType)
        }
        // A forward type of "30" hides the toolbar.
        val isForecast = TextUtils.equals(forwardType, "30")
        if (isForecast) {
            toolbarContainer?.visibility = View.GONE
        }
        val contTitle = arguments?.getString("key_cont_title")
        titleTextView?.text = contTitle
        // The title view is hidden when no title argument was given.
        titleTextView?.visibility = if (contTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    override fun initImmersionBar() {
        if (FlagChecks.isWebAd(adInfo)) {
            immersionBar.titleBar(rootView).statusBarDarkFont(true).keyboardEnable(true).init()
        } else {
            immersionBar.titleBar(rootView).statusBarDarkFont(true).keyboardEnable(true).init()
        }
    }

    override fun getLayoutId(): Int {
        // Ad pages and ordinary pages use different layouts, so the view ids bound in bindViews
        // must exist in both.
        return if (FlagChecks.isWebAd(adInfo)) R.layout.g2 else R.layout.f2
    }

    // --- Lazy Init ---

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        if (shouldInitOnCreate()) {
            initWebView()
        }
    }

    // --- News Detail Display ---

    override fun showDetail(detail: NewsDetailBody?) {
        if (detail != null) {
            // A successful detail load clears an earlier no-access state, so page-finished events
            // show the web content again.
            hasNoAccess = false
            newsDetailBody = detail
            if (detail.favorite) {
                favoriteButton!!.setImageResource(R.drawable.I4)
            } else {
                favoriteButton!!.setImageResource(R.drawable.G4)
            }
            praiseView?.contentObject = detail
            bottomBar?.setVisibility(View.VISIBLE)

            // The count text and the filled comment icon are shown only when
            // FlagChecks.hasInteraction accepts interactionNum.
            val interactionNum = detail.interactionNum
            val hasInteraction = FlagChecks.hasInteraction(interactionNum)
            commentCountView!!.text = if (hasInteraction) interactionNum else ""
            commentCountView!!.visibility = if (hasInteraction) View.VISIBLE else View.GONE
            commentButton?.setImageResource(
                if (hasInteraction) R.drawable.M4 else R.drawable.K4
            )
            // Comments closed on the front end overrides the lines above, hiding the button, count
            // and praise even when interactions exist.
            commentButton?.visibility = if (detail.closeFrontComment) View.GONE else View.VISIBLE
            commentCountView?.visibility = if (detail.closeFrontComment) View.GONE else View.VISIBLE
            praiseView?.visibility = if (detail.closeFrontComment) View.GONE else View.VISIBLE
        } else {
            bottomBar!!.setVisibility(View.INVISIBLE)
        }
        // onNewsDetailLoaded has an empty body.
        if (scrollToComment) {
            onNewsDetailLoaded()
        }
    }

    override fun showError(baseInfo: BaseInfo?) {
        // Only code "10006" is handled; any other error leaves the views as they are. The flag and
        // message are kept so that onPageFinished and onReceivedError show this content again
        // instead of the web page.
        if (TextUtils.equals(baseInfo?.code, "10006")) {
            hasNoAccess = true
            errorInfo = baseInfo
            titleView!!.text = baseInfo?.desc
            stateSwitchLayout!!.visibility = View.GONE
            contentContainer!!.visibility = View.VISIBLE
        }
    }

    // --- WebView Configuration ---

    private fun initWebView() {
        // The no-access or error content is hidden until a page event or showError brings it back.
        contentContainer!!.visibility = View.GONE
        progressBar = stateSwitchLayout!!.getLoadingView().findViewById<ProgressBar>(R.id.Md)
        // A tap on the error view reloads the page. It also requests the details again when the
        // WebView was not yet configured.
        stateSwitchLayout!!.setErrorClickListener {
            if (!webViewInitialized && isDigitsContId) {
                reportPresenter!!.loadNewsDetail(contId, forwardType)
            }
            webView!!.reload()
        }

        // The WebView is created, added to the container and configured only once, so a second
        // call only resets the bottom controls.
        if (webView == null) {
            webView = WebView(requireContext())
            val lp = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            webView!!.layoutParams = lp
            webContainer!!.addView(webView)
            configureWebView(webView!!)
        }
        // The favorite, comment and praise controls start hidden. showDetail later sets the praise
        // view and comment parts from the article.
        favoriteButton?.visibility = View.INVISIBLE
        commentContainer?.visibility = View.INVISIBLE
        praiseView?.visibility = View.INVISIBLE
        bottomBar?.visibility = View.VISIBLE
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView(webView: WebView) {
        // webViewInitialized becomes true here, before the first load, so the error-tap handler
        // reads it as set once configuration has run.
        webViewInitialized = true
        val webSettings = webView.settings
        webSettings.defaultTextEncodingName = "utf-8"
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.javaScriptEnabled = true
        webSettings.setSupportZoom(true)
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        WebViewUtils.enableAppCache(webSettings, CacheManager.tempDir().absolutePath)
        webSettings.domStorageEnabled = true
        webSettings.setGeolocationEnabled(true)
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        // The app's own token is appended to the default user agent rather than replacing it.
        webSettings.userAgentString = "${webSettings.userAgentString}${AppUtils.getUserAgent()}"

        // Downloads are not handled in the WebView. The URL goes to an external app through
        // ACTION_VIEW, and a missing handler is only logged.
        webView.setDownloadListener { url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long ->
            Logger.log("setDownloadListener , url:$url userAgent:$userAgent ,contentDisposition:$contentDisposition ,mimetype:$mimetype ,contentLength:$contentLength")
            try {
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    addCategory(Intent.CATEGORY_BROWSABLE)
                    data = Uri.parse(url)
                }
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        webView.setWebChromeClient(object : WebChromeClient() {
            // The current full-screen view and its callback, kept so onHideCustomView can undo the
            // swap.
            var customView: View? = null
            var customViewCallback: WebChromeClient.CustomViewCallback? = null

            @TargetApi(21)
            override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: FileChooserParams): Boolean {
                var acceptType = ""
                for (type in fileChooserParams.acceptTypes) {
                    if (type != null && type.isNotEmpty()) {
                        acceptType += "$type;"
                    }
                }
                if (acceptType.isEmpty()) {
                    acceptType = "*/*"
                }
                // Adapts the single-Uri callback to the array callback: a picked Uri becomes a
                // one-element array, and a cancel becomes null.
                startFileChooser(object : ValueCallback<Uri> {
                    override fun onReceiveValue(data: Uri?) {
                        if (data != null) {
                            filePathCallback.onReceiveValue(arrayOf(data))
                        } else {
                            filePathCallback.onReceiveValue(null)
                        }
                    }
                }, acceptType, "filesystem")
                // Returning true tells the WebView this client will call filePathCallback itself.
                return true
            }

            override fun onShowCustomView(view: View, callback: CustomViewCallback) {
                // Full-screen switching runs only on Android N and later; on older versions the
                // callbacks do nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    if (mActivity != null && mActivity.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                        mActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        PlayerUtils.enterFullScreen(mActivity)
                    }
                    // An earlier custom view still shown is released first, so only one callback
                    // is held at a time.
                    if (customViewCallback != null) {
                        customViewCallback!!.onCustomViewHidden()
                        customViewCallback = null
                    }
                    customView = view
                    customViewCallback = callback
                    // The custom view takes the WebView's place in the container, and the toolbar
                    // is hidden while it is shown.
                    webContainer!!.removeView(this@WebFragment.webView)
                    webContainer!!.addView(view)
                    toolbarContainer!!.visibility = View.GONE
                }
            }

            override fun onHideCustomView() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    if (mActivity != null && mActivity.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                        mActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        PlayerUtils.exitFullScreen(mActivity)
                    }
                    if (customViewCallback != null) {
                        customViewCallback!!.onCustomViewHidden()
                        customViewCallback = null
                    }
                    // Without a stored custom view, nothing is swapped back and the toolbar stays
                    // as it is.
                    if (customView != null) {
                        webContainer!!.removeView(customView)
                        webContainer!!.addView(this@WebFragment.webView)
                        toolbarContainer!!.visibility = View.VISIBLE
                    }
                }
            }

            override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback?) {
                super.onGeolocationPermissionsShowPrompt(origin, callback)
                val ctx = context
                // Without a context no dialog can be shown, so the origin is refused. Each dialog
                // exit (OK, cancel button or dismiss) answers the callback with retain set to
                // false.
                if (ctx == null) {
                    callback?.invoke(origin, false, false)
                    return
                }
                AlertDialog.Builder(ctx)
                    .setMessage("$origin 请求获取您的位置信息")
                    .setPositiveButton(android.R.string.ok) { _, _ -> callback?.invoke(origin, true, false) }
                    .setNegativeButton(android.R.string.cancel) { _, _ -> callback?.invoke(origin, false, false) }
                    .setOnCancelListener { callback?.invoke(origin, false, false) }
                    .show()
            }

            override fun onProgressChanged(webView: WebView, newProgress: Int) {
                progressBar?.progress = newProgress
                // isCustomView is set once the WebView first has history and is never cleared, so
                // the close button stays visible from then on.
                if (isLoadingAllowed() && !isCustomView) {
                    isCustomView = webView.canGoBack()
                    if (isCustomView) {
                        closeButton?.visibility = View.VISIBLE
                    }
                }
            }

            override fun onReceivedTitle(webView: WebView, title: String) {
                // no-op
            }

            // Ignores its acceptType and passes an empty type to startFileChooser.
            fun openFileChooser(filePathCallback: ValueCallback<Uri>?, acceptType: String? = "") {
                startFileChooser(filePathCallback, "", "filesystem")
            }

            fun startFileChooser(filePathCallback: ValueCallback<Uri>?, acceptType: String, capture: String) {
                // Each request gets a new handler, so a previous handler's callback and camera Uri
                // are dropped.
                fileChooser = FileChooserHandler(ActivityLauncher())
                fileChooser!!.chooseFile(filePathCallback, acceptType, capture)
            }
        })

        webView.setWebViewClient(object : WebViewClient() {
            // Reset at each page start and set only by onReceivedError, it stops onPageFinished
            // from hiding the error view.
            var hasLoadError: Boolean = false

            override fun onPageStarted(webView: WebView, url: String?, favicon: Bitmap?) {
                // The bridge gate follows the page now loading, so JavaScript on a page from
                // another host gets no bridge access.
                appPage = isAppPage(url)
                hasLoadError = false
                if (stateSwitchLayout != null) {
                    switchState(1)
                }
                if (this@WebFragment.webView!!.canGoBack()) {
                    // Posted to the view so the button change runs after the current callback.
                    this@WebFragment.webView!!.post { forwardButton!!.visibility = View.VISIBLE }
                }
            }

            override fun onPageFinished(webView: WebView, url: String?) {
                // Declares isHtmlAudioPaused for the onPause and onResume scripts, and calls the
                // bridge's hasAudio when the page has any audio element.
                this@WebFragment.webView!!.loadUrl("javascript:var radioTags = document.getElementsByTagName('audio'); " +
                        "var isHtmlAudioPaused = false;" +
                        "if(radioTags.length > 0) {try{window.appJs.log('has audio'); " +
                        "window.appJs.hasAudio();}catch(err){}}")
                if (stateSwitchLayout != null) {
                    switchState(4)
                }
                // No access wins over the page: its message is shown again even when the page
                // itself loaded.
                if (hasNoAccess) {
                    titleView!!.text = errorInfo!!.desc
                    stateSwitchLayout?.visibility = View.GONE
                    contentContainer!!.visibility = View.VISIBLE
                } else if (!hasLoadError) {
                    stateSwitchLayout?.visibility = View.VISIBLE
                    contentContainer!!.visibility = View.GONE
                    // Non-article pages show the bottom bar only when the ad info allows sharing.
                    if (!isDigitsContId) {
                        if (FlagChecks.isSupportShare(adInfo!!.supportShare)) {
                            bottomBar!!.visibility = View.VISIBLE
                        }
                    }
                }
            }

            override fun onReceivedError(webView: WebView, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(webView, request, error)
                if (hasNoAccess) {
                    titleView!!.text = errorInfo!!.desc
                    stateSwitchLayout!!.visibility = View.GONE
                    contentContainer!!.visibility = View.VISIBLE
                } else {
                    // Because && binds tighter than ||, this accepts exactly two cases: a
                    // host-lookup error described as ERR_INTERNET_DISCONNECTED, or an unknown
                    // error with the ERR_UNKNOWN_HOST text. Every other error leaves the page as
                    // it is.
                    if (error != null && error.errorCode == WebViewClient.ERROR_HOST_LOOKUP &&
                        TextUtils.equals(error.description, ERR_INTERNET_DISCONNECTED) ||
                        (error != null && error.errorCode == WebViewClient.ERROR_UNKNOWN &&
                                TextUtils.equals(error.description, ERR_UNKNOWN_HOST))
                    ) {
                        hasLoadError = true
                        stateSwitchLayout!!.visibility = View.GONE
                        showErrorView(webView)
                    }
                }
            }

            override fun onReceivedSslError(webView: WebView, handler: SslErrorHandler?, error: SslError?) {
                // The user decides whether the load continues past the certificate error. When the
                // fragment has no context, the load is cancelled.
                if (context != null) {
                    val alertDialog = AlertDialog.Builder(requireContext())
                    alertDialog.setMessage(R.string.z4)
                    alertDialog.setPositiveButton(R.string.q1) { _, _ -> if (handler != null) handler.proceed() }
                    alertDialog.setNegativeButton(R.string.p1) { _, _ -> if (handler != null) handler.cancel() }
                    alertDialog.create().show()
                } else {
                    handler?.cancel()
                }
            }

            override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
                // When PdfOpener.openPdf takes the URL and no earlier URL has been intercepted,
                // the back button is pressed for the user, leaving a page that held only the PDF.
                if (PdfOpener.openPdf(url)) {
                    if (currentCommand == null) {
                        backButton?.performClick()
                    }
                    return true
                }
                // Recorded before the checks below, so any later PDF link no longer triggers the
                // automatic back press.
                currentCommand = url
                if (!url.isNullOrEmpty()) {
                    // Plain web links stay in this WebView, and the URL is kept for reloadPage.
                    if (url.startsWith(HTTP_PREFIX) || url.startsWith(HTTPS_PREFIX)) {
                        this@WebFragment.url = url
                        return false
                    }
                    // App links of the form "galnonia..." open in LinkActivity instead of the
                    // WebView.
                    if (url.startsWith(GALNONIA_SCHEME)) {
                        val linkIntent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(url),
                            context,
                            LinkActivity::class.java
                        )
                        startActivity(linkIntent)
                        return true
                    }
                    // Other schemes open in an outside app only when the ad info allows it. Either
                    // way the WebView never loads them, and a missing app is only logged.
                    if (FlagChecks.isAdSupportApp(adInfo!!.supportApp)) {
                        try {
                            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            }
                            startActivity(browserIntent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    return true
                }
                return true
            }
        })

        jsBridge = JsBridge(webView, this@WebFragment)
        // The same bridge is registered under two names; the injected audio scripts call it as
        // window.appJs.
        webView.addJavascriptInterface(jsBridge!!, GALNONIA_SCHEME)
        webView.addJavascriptInterface(jsBridge!!, "appJs")
        if (url != null) {
            // appPage is set before the first load as well, since the bridge could be called
            // before onPageStarted runs.
            appPage = isAppPage(url)
            webView.loadUrl(url!!)
        }
    }

    // --- Controllers ---

    private val commonController: CommonController by lazy {
        // Lazy so the controller is built only on the first favorite tap, bound to the fragment's
        // lifecycle.
        CommonController(lifecycle)
    }

    // --- Hooks / Overrides ---

    protected open fun shouldInitOnCreate(): Boolean = true

    private fun onNewsDetailLoaded() {
    }

    protected open fun onShareBodyRequested() {
        // hook for subclasses
    }

    /**
     * Subclasses can replace the network-error view. The default only shows the content container.
     */
    protected open fun showErrorView(webView: WebView?) {
        contentContainer!!.visibility = View.VISIBLE
    }

    private fun isLoadingAllowed(): Boolean = true

    protected open fun shouldShowBottomBar(): Boolean = false

    // --- Member Fields ---

    @JvmField
    var stateSwitchLayout: StateSwitchLayout? = null
    /**
     * Shows the no-access message from errorInfo.
     */
    var titleView: TextView? = null
    var shareView: View? = null
    var progressBar: ProgressBar? = null
    var rootView: View? = null
    @JvmField
    protected var webView: WebView? = null
    protected var url: String? = null
    /**
     * Not read or written anywhere in this class.
     */
    protected var originalUrl: String? = null
    private var adInfo: AdInfo? = null
    private var contId: String? = null
    private var forwardType: String? = null
    private var shareBody: ShareBody? = null
    private var presenter: CommonPresenter? = null
    private var reportPresenter: NewsDetailPresenterImpl? = null
    private var newsDetailBody: NewsDetailBody? = null
    /**
     * True only for a non-empty id made of digits; it decides whether article details are loaded.
     */
    private var isDigitsContId: Boolean = false
    private var webViewInitialized: Boolean = false
    private var fileChooser: FileChooserHandler? = null
    /**
     * Set only by showError for code "10006" and cleared by showDetail. While set, page events
     * show the no-access content instead of the web page.
     */
    private var hasNoAccess: Boolean = false
    private var errorInfo: BaseInfo? = null
    private var scrollToComment: Boolean = false
    private var jsBridge: JsBridge? = null
    // Whether the page shown is one of the app's own: only such a page may use the bridge.
    @Volatile
    private var appPage: Boolean = false
    private var reportObject: ReportObject? = null
    /**
     * Despite its name, it records that the page has gained history; onProgressChanged uses it to
     * show the close button once.
     */
    protected var isCustomView: Boolean = false
    /**
     * Null until the first intercepted URL that is not a PDF; the PDF branch reads it.
     */
    private var currentCommand: String? = null
    @JvmField
    var audioPlaying: Boolean = false
    @JvmField
    var toolbarContainer: ViewGroup? = null
    @JvmField
    var contentContainer: ViewGroup? = null
    var backButton: ImageView? = null
    @JvmField
    var titleTextView: TextView? = null
    var favoriteButton: ImageView? = null
    var praiseView: WebContentPraiseView? = null
    var commentContainer: ViewGroup? = null
    var commentButton: ImageView? = null
    var commentCountView: TextView? = null
    var shareButton: ImageView? = null
    var bottomBar: View? = null
    var forwardButton: ImageView? = null
    var closeButton: ImageView? = null
    @JvmField
    var menuButton: ImageView? = null
    var bottomContainer: ViewGroup? = null
    var webContainer: ViewGroup? = null

    // --- Inner Classes ---

    inner class FileChooserHandler(private val controller: ActivityLauncher) {
        /**
         * The WebView's callback for the current request. It is set once per handler, so a second
         * chooseFile call on the same handler is ignored.
         */
        private var filePathCallback: ValueCallback<Uri>? = null
        /**
         * Read by onDestroy through isResultReceived, to decide whether a cancel must still be
         * sent.
         */
        private var resultReceived: Boolean = false
        // Set while the generic chooser is shown after the requested intent could not be started
        private var fallbackLaunched: Boolean = false
        /**
         * Target of the last camera intent built. It is used as the result when the camera returns
         * RESULT_OK without data.
         */
        private var cameraUri: Uri? = null

        private fun startAudioRecord(): Intent {
            return Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION)
        }

        private fun startVideoRecord(): Intent {
            return Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        }

        private fun startCameraRecord(): Intent {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // Each call names a new file in DCIM after the current time in milliseconds and
            // replaces cameraUri. createCameraSubChooser calls this too, so the fallback chooser
            // points the camera at a newer file.
            val externalStorage = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM
            )
            val name = File(externalStorage.absolutePath).absolutePath +
                    File.separator + System.currentTimeMillis() + ".jpg"
            var uri: Uri? = Uri.fromFile(File(name))
            // On Q and later, an entry is inserted into MediaStore, named after the planned file
            // name, and its content Uri is the camera target. Below N the plain file Uri is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val mediaUri = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
                val values = ContentValues().apply {
                    put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
                    put(MediaStore.Images.Media.DISPLAY_NAME, uri!!.lastPathSegment)
                    put(MediaStore.Images.Media.TITLE, uri!!.lastPathSegment)
                    put(MediaStore.Images.Media.MIME_TYPE, "image/*")
                }
                uri = AppContext.getApp().contentResolver.insert(mediaUri, values)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // From N on the camera app can't take a file uri; it gets one from the app's FileProvider.
                uri = FileProvider.getUriForFile(AppContext.getApp(), "com.galnonia.newsapp.fileProvider", File(name))
            }
            cameraUri = uri
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            return intent
        }

        /**
         * A system chooser whose extra entries are the given intents. Callers add EXTRA_INTENT,
         * whose matching apps are listed together with these entries.
         */
        private fun addAll(vararg intents: Intent): Intent {
            val chooser = Intent(Intent.ACTION_CHOOSER)
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents)
            chooser.putExtra(Intent.EXTRA_TITLE, "选择上传文件")
            return chooser
        }

        /**
         * Lets the user pick any openable file or capture a photo, video or sound. It serves both
         * as the default request and as the fallback when the specific intent cannot start.
         */
        private fun createCameraSubChooser(): Intent {
            val subIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                type = "*/*"
            }
            val chooser = addAll(
                startCameraRecord(),
                startVideoRecord(),
                startAudioRecord()
            )
            chooser.putExtra(Intent.EXTRA_INTENT, subIntent)
            return chooser
        }

        private fun launchContent(intent: Intent) {
            try {
                // Goes through ActivityLauncher, so the launch waits for the storage permission
                // request to be granted.
                controller.startActivityForResult(intent, FILECHOOSER_RESULTCODE)
            } catch (e: ActivityNotFoundException) {
                try {
                    // Set before the fallback launch so a cancel from that chooser is swallowed by
                    // onActivityResultHandled instead of answering the page.
                    fallbackLaunched = true
                    controller.startActivityForResult(createCameraSubChooser(), FILECHOOSER_RESULTCODE)
                } catch (e2: ActivityNotFoundException) {
                    Toast.makeText(mActivity, R.string.i9, Toast.LENGTH_LONG).show()
                }
            }
        }

        fun onActivityResultHandled(resultCode: Int, intent: Intent?) {
            // A cancel while fallbackLaunched is set only clears the flag. The page's callback is
            // not answered and resultReceived stays false.
            if (resultCode == Activity.RESULT_CANCELED && fallbackLaunched) {
                fallbackLaunched = false
                return
            }

            var uri: Uri? = null
            if (intent != null && resultCode == Activity.RESULT_OK) {
                uri = intent.data
            }

            // Camera apps that write to EXTRA_OUTPUT often return no data Uri. In that case the
            // stored camera Uri becomes the result, and a media-scan broadcast is sent for it.
            if (uri == null && resultCode == Activity.RESULT_OK && cameraUri != null) {
                val cameraUriLocal = cameraUri
                cameraUri = null
                mActivity.sendBroadcast(
                    Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, cameraUriLocal)
                )
                uri = cameraUriLocal
            }

            // Each answered result goes to the page: the picked Uri, the camera Uri, or null for a
            // cancel or failure.
            filePathCallback!!.onReceiveValue(uri)
            resultReceived = true
            fallbackLaunched = false
        }

        fun chooseFile(callback: ValueCallback<Uri>?, acceptType: String, capture: String) {
            if (filePathCallback != null) return
            filePathCallback = callback

            val typeParts = Regex(";").split(acceptType, 0).dropLastWhile { it.isEmpty() }.toTypedArray()
            val type = typeParts[0]
            val captureMode = if (capture.isNotEmpty()) capture else "filesystem"
            // Both callers pass "filesystem", so the mode normally comes from a "capture=" part of
            // the accept string. The last such part wins, and without one it stays "filesystem".
            val actualCapture = if (capture == "filesystem") {
                // Look for capture= parameter in params
                var found = captureMode
                for (param in typeParts) {
                    val parts = Regex("=").split(param, 0).dropLastWhile { it.isEmpty() }.toTypedArray()
                    if (parts.size == 2 && "capture" == parts[0]) {
                        found = parts[1]
                    }
                }
                found
            } else {
                captureMode
            }

            // Cleared so a result is matched only with a camera intent built for this request.
            cameraUri = null

            // Each media type opens its capture app directly when the matching capture mode was
            // asked for. Otherwise a chooser offers that capture app plus picking a file of that
            // type. Any other type opens the general chooser.
            when (type) {
                "image/*" -> {
                    if (actualCapture == "camera") {
                        launchContent(startCameraRecord())
                    } else {
                        val intent = addAll(startCameraRecord())
                        intent.putExtra(Intent.EXTRA_INTENT, createAudioRecorderChooser("image/*"))
                        launchContent(intent)
                    }
                }
                "video/*" -> {
                    if (actualCapture == "camcorder") {
                        launchContent(startVideoRecord())
                    } else {
                        val intent = addAll(startVideoRecord())
                        intent.putExtra(Intent.EXTRA_INTENT, createAudioRecorderChooser("video/*"))
                        launchContent(intent)
                    }
                }
                "audio/*" -> {
                    if (actualCapture == "microphone") {
                        launchContent(startAudioRecord())
                    } else {
                        val intent = addAll(startAudioRecord())
                        intent.putExtra(Intent.EXTRA_INTENT, createAudioRecorderChooser("audio/*"))
                        launchContent(intent)
                    }
                }
                else -> {
                    launchContent(createCameraSubChooser())
                }
            }
        }

        /**
         * Despite its name, it picks an existing openable file of the given MIME type; each media
         * branch of chooseFile uses it.
         */
        private fun createAudioRecorderChooser(mimeType: String?): Intent {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = mimeType
            return intent
        }

        /**
         * True once a result has been passed to the page's callback.
         */
        val isResultReceived: Boolean
            get() = resultReceived
    }

    /**
     * Kept separate from FileChooserHandler so every chooser launch passes
     * requestStoragePermission. If permission is refused, that method sends the cancel result
     * itself.
     */
    inner class ActivityLauncher {
        fun startActivityForResult(intent: Intent?, requestCode: Int) {
            requestStoragePermission(Runnable {
                this@WebFragment.startActivityForResult(intent, requestCode)
            })
        }
    }

    // --- Companion ---

    companion object {
        /**
         * Used both as the app link scheme prefix and as one of the two names the bridge is
         * registered under.
         */
        const val GALNONIA_SCHEME = "galnonia"
        const val HTTP_PREFIX = "http:"
        const val HTTPS_PREFIX = "https:"
        /**
         * Compared with the WebResourceError description in onReceivedError.
         */
        const val ERR_UNKNOWN_HOST = "net::net::${'<'}unknown${'>'}"
        const val ERR_INTERNET_DISCONNECTED = "net::ERR_INTERNET_DISCONNECTED"
        /**
         * Request code for file-chooser launches; onActivityResult routes only this code to the
         * chooser.
         */
        const val FILECHOOSER_RESULTCODE = 4

        /** A page of the app's server: the base URL's host, or a host under the same domain. */
        private fun isAppPage(url: String?): Boolean {
            val host = Uri.parse(url ?: return false).host ?: return false
            val appHost = Uri.parse(BaseUrlProvider.getBaseUrl()).host ?: return false
            // For example, with a base host of "api.example.com", substringAfter gives
            // "example.com", so "m.example.com" matches and "example.org" does not. A host without
            // a dot is kept whole by substringAfter.
            return host == appHost || host.endsWith("." + appHost.substringAfter('.'))
        }

        @JvmStatic
        fun newInstance(intent: Intent): WebFragment {
            val bundle = intent.extras
            // The intent's extras become the arguments, so they must use the keys read in
            // onCreate, such as "key_ad_info" and "key_cont_id".
            return WebFragment().apply { arguments = bundle }
        }
    }
}
