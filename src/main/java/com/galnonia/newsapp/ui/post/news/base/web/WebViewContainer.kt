/*
 * Renders an article's HTML inside a WebView, connects the page's script callbacks to native code,
 * and estimates fling velocity so a fling that hits the bottom can be passed on. Each loadData
 * call runs initWebView, which installs the clients and the "galnonia" and "media" bridges, then
 * loads the wrapped HTML. When the page finishes, webOnload runs and then webOnChange. The page
 * reports its height through contentHeight, which resizes the view, and it reports bands that
 * block horizontal swipes, kept in mDisableRanges until the next webOnChange. Touch handling feeds
 * ViewFlinger, whose decaying velocity onOverScrolled hands to the VelocityCallback set by
 * attachView.
 */
package com.galnonia.newsapp.ui.post.news.base.web

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.Interpolator
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.OverScroller
import androidx.core.view.ViewCompat
import app.cache.CacheManager
import app.html.DetailHtml
import cn.bratetia.android.util.ActivityUtils
import app.measure.DimensionUtils
import app.ui.MainThread
import cn.bratetia.android.logger.Logger
import cn.bratetia.android.toast.ToastUtil
import cn.bratetia.android.util.AppContext
import cn.bratetia.gson.GsonUtils
import com.galnonia.newsapp.App
import com.galnonia.newsapp.body.NewsContentBody
import com.galnonia.newsapp.body.NewsDetailBody
import com.galnonia.newsapp.common.PageJumper
import com.galnonia.newsapp.lib.click.ClickThrottle
import com.galnonia.newsapp.ui.link.LinkBody
import com.galnonia.newsapp.ui.post.news.base.data.NewsClickedBean
import com.galnonia.newsapp.ui.post.news.base.event.ActivityHashEvent
import com.galnonia.newsapp.util.WebViewUtils
import com.bratetia.player.util.PlayerUtils
import network.NetChangeListener
import org.greenrobot.eventbus.EventBus
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Construction adds this view to App's network listeners, so detach() has to be called to remove
 * it. The font-preference listener instead follows window attach and detach.
 */
@Suppress("DEPRECATION")
class WebViewContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : WebView(context, attrs, defStyleAttr), NetChangeListener {

    /**
     * Raw y of the last ACTION_DOWN, in view coordinates. It changes only on touch-down, so
     * isDisableSwipeRange tests where the gesture began.
     */
    private var mLastY = 0f
    /**
     * Recomputed on every onOverScrolled call and read through isToBottom().
     */
    private var isToBottom = false
    /**
     * Gets the leftover fling velocity when a fling is clamped at the bottom. detach() sets it
     * back to null.
     */
    private var onCallBackVelocity: VelocityCallback? = null
    /**
     * Set on each loadData and used only to log load duration in onPageFinished.
     */
    private var timeTag = 0L
    /**
     * Vertical bands, in view pixels, where horizontal scrolling is refused. Only top and bottom
     * are set. Each webOnChange call empties the list.
     */
    private val mDisableRanges: MutableList<Rect> = mutableListOf()

    companion object {
        private const val INVALID_POINTER = -1
        // Only these two states are used. setScrollState stops the flinger for any state other
        // than SETTLING.
        const val SCROLL_STATE_IDLE = 0
        const val SCROLL_STATE_SETTLING = 2
        private const val PREFERENCE_SHAREDPREF_NAME = "paper.prop"
        private const val PREFERENCE_KEY_FONT_SIZE = "font_size_key"
        private const val PREFERENCE_KEY_FONT = "font_key"
        // Quintic ease-out f(t)=(t-1)^5+1: f(0)=0, f(0.5)=0.96875, f(1)=1, so motion is fast early
        // and slow at the end.
        private val sQuinticInterpolator = Interpolator { t ->
            (t - 1f) * (t - 1f) * (t - 1f) * (t - 1f) * (t - 1f) + 1f
        }
    }

    /**
     * Platform fling limits in pixels per second. They decide on ACTION_UP whether a fling starts
     * and how fast it can be.
     */
    private var mMinFlingVelocity = 0
    private var mMaxFlingVelocity = 0
    /**
     * Construction time, used only in the contentHeight log line.
     */
    private var startTime = 0L
    /**
     * Kept as a field so the exact instance registered in onAttachedToWindow is the one
     * unregistered in onDetachedFromWindow.
     */
    private val mOnSharedPreferenceChangeListener: SharedPreferences.OnSharedPreferenceChangeListener
    private val mSharedPreferences: SharedPreferences

    init {
        setBackgroundColor(Color.TRANSPARENT)
        overScrollMode = OVER_SCROLL_NEVER
        isHorizontalScrollBarEnabled = false
        isVerticalScrollBarEnabled = false
        overScrollMode = OVER_SCROLL_NEVER
        // Draws the WebView into a hardware layer.
        setLayerType(View.LAYER_TYPE_HARDWARE, null)

        val settings = this.settings
        settings.defaultTextEncodingName = "utf-8"
        // Pins text zoom at 100%, so the system font scale does not resize the page; font changes
        // go to the page through webOnChange.
        settings.textZoom = 100
        settings.javaScriptEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.allowFileAccess = true //设置可以访问文件
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        settings.setSupportZoom(true) // 支持缩放
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true // 缩放至屏幕的大小
        settings.databaseEnabled = true //开启数据库存储
        settings.domStorageEnabled = true //开启DOM存储
        // The app cache is placed in the directory CacheManager.tempDir() returns.
        WebViewUtils.enableAppCache(settings, CacheManager.tempDir().absolutePath)
        settings.pluginState = WebSettings.PluginState.ON_DEMAND
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        settings.loadsImagesAutomatically = true
        // Lets the page load some insecure subresources while it is served under a secure origin.
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        val configuration: ViewConfiguration = ViewConfiguration.get(context)

        mMinFlingVelocity = configuration.scaledMinimumFlingVelocity
        mMaxFlingVelocity = configuration.scaledMaximumFlingVelocity
        this@WebViewContainer.isVerticalScrollBarEnabled = false
        startTime = System.currentTimeMillis()

        // Reacts only to the two font keys and ignores other keys in the same file. Each change
        // posts one webOnChange with a single flag set.
        mOnSharedPreferenceChangeListener = SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, key ->
            if (TextUtils.equals(PREFERENCE_KEY_FONT_SIZE, key)) {
                onChangeWeb(changeFontSize = true)
            } else if (TextUtils.equals(PREFERENCE_KEY_FONT, key)) {
                onChangeWeb(changeFont = true)
            }
        }
        mSharedPreferences = context.getSharedPreferences(PREFERENCE_SHAREDPREF_NAME, Context.MODE_PRIVATE)
        // Registration starts at construction, before any page is loaded. Network changes can
        // therefore call webOnChange on an empty page.
        App.addNetChangeListener(this)
    }

    /**
     * Set on page finish. Until then the "media" bridge ignores image clicks.
     */
    private var mPageFinished = false
    private val TAG = "WebViewContainer"
    /**
     * Runs on every loadData, so each load installs new client objects and registers the bridges
     * again under the same names.
     */
    private fun initWebView() {
        webChromeClient = object : WebChromeClient() {
            // Fullscreen video state: the view the WebView handed over and the callback that must
            // be told when it is hidden.
            var customView: View? = null
            var customViewCallback: CustomViewCallback? = null

            @SuppressLint("SourceLockedOrientationActivity")
            override fun onHideCustomView() {
                // Fullscreen handling happens only on API 24 and above. On older versions both
                // callbacks do nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    val mActivity = ActivityUtils.fromContext(context)
                    // Forces portrait and leaves fullscreen only if the activity is not already
                    // portrait, so a repeated hide does not re-request it.
                    if (mActivity != null && mActivity.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                        mActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        PlayerUtils.exitFullScreen(mActivity)
                    }
                    // Tells the WebView the custom view is gone, then drops the callback so it
                    // cannot be called twice.
                    if (customViewCallback != null) {
                        customViewCallback?.onCustomViewHidden()
                        customViewCallback = null
                    }
                    if (customView != null) {
                        PlayerUtils.getContentView(context).removeView(customView)
                    }
                }
            }

            override fun onShowCustomView(view: View, callback: CustomViewCallback) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    val mActivity = ActivityUtils.fromContext(context)
                    // Switches to landscape and fullscreen only when not already landscape.
                    if (mActivity != null && mActivity.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                        mActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        PlayerUtils.enterFullScreen(mActivity)
                    }
                    // If an earlier custom view's callback is still held, it is told that view is
                    // hidden before the new one replaces it.
                    if (customViewCallback != null) {
                        customViewCallback?.onCustomViewHidden()
                        customViewCallback = null
                    }
                    customView = view
                    customViewCallback = callback
                    // The video view is added over the content view PlayerUtils returns for this
                    // context.
                    PlayerUtils.getContentView(context).addView(customView)
                }
            }
        }
        webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                Logger.log(TAG, "onPageStarted , url:$url")
            }

            private fun runOnload(it: WebViewContainer) {
                it.runJavascriptWebOnload()
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                Logger.log("xwc:$url")
                Logger.log(TAG, "onPageFinished")
                mPageFinished = true
                val hostActivity = ActivityUtils.fromContext(context)
                // This hash is computed only for the println below. The ActivityHashEvent is
                // posted from contentHeight instead.
                val eventHashCode = hostActivity?.hashCode() ?: -1
                println("event post eventHasCode $eventHashCode")
                // The 3 ms and 6 ms delays queue webOnload ahead of webOnChange. That webOnChange
                // also clears mDisableRanges.
                postDelayed({ runOnload(this@WebViewContainer) }, 3)
                postDelayed({ runOnChange(this@WebViewContainer) }, 6)
                println("web ${System.currentTimeMillis() - timeTag}")
            }

            private fun runOnChange(it: WebViewContainer) {
                it.runJavascriptWebOnChange(changeFont = true)
            }

            // Returning true for every URL keeps the WebView from navigating away from the loaded
            // article.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return true
            }

            override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
                return super.shouldInterceptRequest(view, request)
            }

            // Load errors are only logged. Nothing is retried or shown.
            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                super.onReceivedError(view, request, error)
                Logger.tag(TAG).debug("onReceivedError ${error.description}")
            }
        }
        addJavascriptInterface()
    }

    /**
     * Checks the touch-down y against every band, with both ends included. For a band 200..500, a
     * down at y=350.7 truncates to 350 and matches.
     */
    private fun isDisableSwipeRange(): Boolean {
        val y = mLastY
        for (mSwipeDisableRange in mDisableRanges) {
            if (y.toInt() in mSwipeDisableRange.top..mSwipeDisableRange.bottom) {
                return true
            }
        }
        return false
    }

    /**
     * Passes the flags through DetailHtml.buildSettings into a webOnChange call. Afterwards, only
     * bands the page reports again count.
     */
    private fun runJavascriptWebOnChange(changeFontSize: Boolean = false, changeFont: Boolean = false, changeTheme: Boolean = false, changeNetwork: Boolean = false) {
        loadUrl("javascript:webOnChange(${DetailHtml.buildSettings(changeFontSize, changeFont, changeTheme, changeNetwork)})")
        mDisableRanges.clear()
    }

    private fun runJavascriptWebOnload() {
        loadUrl("javascript:webOnload()")
    }

    /**
     * A reported height of 0 leaves the layout as it is and schedules a reload on the next loop.
     * Any other height is applied only when it differs from mWebContHeight, so a repeated report
     * of 1200 does nothing. Assigning layoutParams triggers a new layout.
     */
    private fun setWebViewHeight(webContHeight: Int) {
        Logger.log(TAG, "setWebViewHeight ,webContHeight: $webContHeight")
        var needReload = webContHeight == 0
        if (mWebContHeight != webContHeight && !needReload) {
            mWebContHeight = webContHeight
            layoutParams = layoutParams.apply {
                height = webContHeight
            }
            layoutParams = layoutParams.apply {
                height = webContHeight
            }
        }
        if (needReload) {
            post {
                reload()
            }
        }
    }

    /**
     * Each band is stored at most once, by exact top and bottom: (300,600) twice is kept once,
     * while (300,601) is added separately.
     */
    private fun setWebViewHorizontalComponent(top: Int, bottom: Int) {
        // 相同的区间只记录一次
        if (mDisableRanges.none { it.top == top && it.bottom == bottom }) {
            mDisableRanges.add(Rect().apply {
                this.top = top
                this.bottom = bottom
            })
        }
    }

    /**
     * Posting makes the loadUrl run on the view's UI thread after the current event, whatever
     * thread the preference or network callback fired on.
     */
    private fun onChangeWeb(changeFontSize: Boolean = false, changeFont: Boolean = false, changeTheme: Boolean = false, changeNetwork: Boolean = false) {
        post {
            runJavascriptWebOnChange(changeFontSize, changeFont, changeTheme, changeNetwork)
        }
    }

    /**
     * A null body does nothing. Missing text content loads as an empty string wrapped by
     * DetailHtml.wrapPage, with no base URL.
     */
    fun loadData(newsDetailBody: NewsDetailBody?) {
        Logger.log(TAG, "loadData ,newsDetailBody:$newsDetailBody")
        newsDetailBody?.apply {
            timeTag = System.currentTimeMillis()
            initWebView()
            val content = textInfo?.content ?: ""
            loadDataWithBaseURL(null, DetailHtml.wrapPage(content), "text/html", "utf-8", null)
            Logger.log(TAG, "loadDataWithBaseURL")
        }
    }

    /**
     * Same flow for the other body type, using its own content field.
     */
    fun loadData(newsDetailBody: NewsContentBody?) {
        Logger.log(TAG, "loadData ,newsDetailBody:$newsDetailBody")
        newsDetailBody?.apply {
            timeTag = System.currentTimeMillis()
            initWebView()
            loadDataWithBaseURL(null, DetailHtml.wrapPage(content ?: ""), "text/html", "utf-8", null)
            Logger.log(TAG, "loadDataWithBaseURL")
        }
    }

    /**
     * Two bridges are registered: "galnonia" for layout, links and toasts, and "media" for image
     * taps. Bridge methods are called off the UI thread, so each one posts before touching views
     * or view state.
     */
    private fun addJavascriptInterface() {
        val galnoniaInterface = object {
            private fun handleLinkClicked(linkBody: LinkBody?) {
                // Only a link whose contId and forwardType are both "0" is skipped. A null
                // linkBody fails both checks and is passed to PageJumper.
                if (!(TextUtils.equals(linkBody?.contId, "0") && TextUtils.equals(linkBody?.forwardType, "0"))) {
                    PageJumper.jumpLinkForward(linkBody)
                }
            }

            private fun showToastText(msg: String?) {
                ToastUtil.show(msg)
            }

            // Each value goes through DimensionUtils.d2px and is multiplied by
            // DetailHtml.getWebScale for this view, then truncated. For example, 300 times a scale
            // of 1.5 gives 450.
            private fun setHorizontalComponent(top: String?, bottom: String?) {
                setWebViewHorizontalComponent((DimensionUtils.d2px(top) * DetailHtml.getWebScale(this@WebViewContainer)).toInt(), (DimensionUtils.d2px(bottom) * DetailHtml.getWebScale(this@WebViewContainer)).toInt())
            }

            // Converts the page height like setHorizontalComponent does and resizes the view. 30
            // ms later it posts a sticky ActivityHashEvent with the top activity's hash, or -1 if
            // there is none. That hash is captured before the delay.
            @JavascriptInterface
            fun contentHeight(et: String?) {
                Logger.log(TAG, "contentHeight , time:" + (System.currentTimeMillis() - startTime))
                post {
                    setWebViewHeight((DimensionUtils.d2px(et) * DetailHtml.getWebScale(this@WebViewContainer)).toInt())
                    val activityHashCode = AppContext.getTopActivity()?.hashCode() ?: -1
                    postDelayed({
                        postHashEvent(activityHashCode)
                    }, 30)
                }
            }

            @JavascriptInterface
            fun newsClicked(linkJson: String?) {
                // Repeated taps are dropped by ClickThrottle, keyed on the JSON. Parsing and the
                // page jump run 300 ms later on the UI thread.
                if (ClickThrottle.isFastClick(linkJson)) return
                postDelayed({
                    handleLinkClicked(GsonUtils.fromJson(linkJson, LinkBody::class.java))
                }, 300)
            }

            @JavascriptInterface
            fun initHorizontalComponent(top: String?, bottom: String?) {
                // Posted so that mDisableRanges is changed only on the UI thread, where the touch
                // code reads it.
                post {
                    setHorizontalComponent(top, bottom)
                }
            }

            @JavascriptInterface
            fun showToast(msg: String?) {
                MainThread.runOnMainThread(this) {
                    showToastText(msg)
                }
            }

            private fun postHashEvent(hashCode: Int) {
                // A sticky post lets subscribers that register later still receive the latest
                // hash.
                EventBus.getDefault().postSticky(ActivityHashEvent(hashCode))
            }
        }
        addJavascriptInterface(galnoniaInterface, "galnonia")
        // This bridge's newsClicked handles image taps and does not clash with the link method of
        // the same name, because it lives under the "media" name.
        addJavascriptInterface(object : Any() {
            @JavascriptInterface
            fun newsClicked(imgJson: String?) {
                post {
                    // Image taps that arrive before the first onPageFinished are ignored.
                    if (!mPageFinished) return@post
                    handleImageClicked(GsonUtils.fromJson(imgJson, NewsClickedBean::class.java))
                }
            }

            // Scales position and size by DetailHtml.getWebScale in place, so pos_x 100 at scale
            // 2.75 becomes 275, then posts the bean non-sticky. A null parse result is dropped.
            private fun handleImageClicked(simpleImageEntry: NewsClickedBean?) {
                if (simpleImageEntry == null) return
                simpleImageEntry.pos_x = (simpleImageEntry.pos_x * DetailHtml.getWebScale(this@WebViewContainer)).toInt()
                simpleImageEntry.pos_y = (simpleImageEntry.pos_y * DetailHtml.getWebScale(this@WebViewContainer)).toInt()
                simpleImageEntry.pos_h = (simpleImageEntry.pos_h * DetailHtml.getWebScale(this@WebViewContainer)).toInt()
                simpleImageEntry.pos_w = (simpleImageEntry.pos_w * DetailHtml.getWebScale(this@WebViewContainer)).toInt()
                EventBus.getDefault().post(simpleImageEntry)
            }
        }, "media")
    }

    private var mScrollState = SCROLL_STATE_IDLE
    /**
     * Repeating the current state does nothing. Leaving SETTLING cancels any running fling.
     */
    private fun setScrollState(state: Int) {
        if (state == mScrollState) {
            return
        }
        mScrollState = state
        if (state != SCROLL_STATE_SETTLING) {
            mViewFlinger.stop()
        }
    }

    private val mViewFlinger = ViewFlinger()

    /**
     * Never scrolls the view. It runs an OverScroller only to follow a decaying fling velocity,
     * which onOverScrolled reads. The fling starts at 0 with unlimited bounds, so only its
     * velocity matters.
     */
    private inner class ViewFlinger : Runnable {
        private val scroller = OverScroller(context, sQuinticInterpolator)
        private var running = false
        private var pending = false

        // running and pending stop the runnable from posting itself again mid-run. A schedule()
        // during run() sets pending, and onRunEnd posts it once.
        private fun markRunning() {
            pending = false
            running = true
        }

        private fun onRunEnd() {
            running = false
            if (pending) {
                schedule()
            }
        }

        private fun schedule() {
            if (running) {
                pending = true
            } else {
                // Removes any queued copy before posting for the next animation frame, so at most
                // one stays queued.
                removeCallbacks(this)
                ViewCompat.postOnAnimation(this@WebViewContainer, this)
            }
        }

        // Marks the state SETTLING and starts the vertical fling from 0 at velocityY.
        fun fling(velocityY: Int) {
            setScrollState(SCROLL_STATE_SETTLING)
            scroller.fling(
                0, 0,
                0, velocityY,
                Int.MIN_VALUE, Int.MAX_VALUE,
                Int.MIN_VALUE, Int.MAX_VALUE
            )
            schedule()
        }

        // Removes the queued frame and ends the scroller, so currentVelocity no longer reports the
        // old fling.
        fun stop() {
            removeCallbacks(this)
            scroller.abortAnimation()
        }

        // Advances the scroller one frame and keeps scheduling until computeScrollOffset reports
        // the fling finished.
        override fun run() {
            markRunning()
            if (scroller.computeScrollOffset()) {
                schedule()
            }
            onRunEnd()
        }

        // The scroller's current speed, truncated. onOverScrolled passes it on only when it is
        // above 0.
        val currentVelocity: Int
            get() = scroller.currVelocity.toInt()
    }

    interface VelocityCallback {
        fun onScrollVelocity(velocity: Int)
    }

    /**
     * Always claims the gesture, so every event reaches this view's onTouchEvent rather than any
     * child view.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        super.onInterceptTouchEvent(ev)
        return true
    }

    /**
     * While the last touch-down lies in a registered band, reports that it cannot scroll
     * horizontally.
     */
    override fun canScrollHorizontally(direction: Int): Boolean {
        return !isDisableSwipeRange() && super.canScrollHorizontally(direction)
    }


    /**
     * Pixels of remaining content at or below which the view counts as at the bottom. The default
     * is 1.
     */
    private var webViewBottomOffset: Int = 1

    @Deprecated("")
    fun setWebViewBottomOffset(webViewBottomOffset: Int) {
        this.webViewBottomOffset = webViewBottomOffset
    }

    /**
     * remain = range - (extent + offset). For example, range 3000, extent 1920 and offset 1080
     * give 0, which is within 1, so the view is at the bottom. A vertical clamp at the bottom
     * while the flinger still has speed hands that speed to the callback.
     */
    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
        val webHeight = computeVerticalScrollExtent()
        val contentHeight = computeVerticalScrollRange()
        val webTop = computeVerticalScrollOffset()
        val remain = (contentHeight - (webHeight + webTop))
        isToBottom = remain <= webViewBottomOffset
        if (clampedY) {
            if (!isToBottom) return
            val velocity = mViewFlinger.currentVelocity
            if (velocity > 0) {
                onCallBackVelocity?.onScrollVelocity(velocity)
            }
        }
    }

    /**
     * Last height applied by setWebViewHeight. 0 means none has been applied yet.
     */
    private var mWebContHeight = 0

    /**
     * Each network callback sends a webOnChange with only changeNetwork set.
     */
    override fun onMobileConnect() {
        onChangeWeb(changeNetwork = true)
    }

    override fun onWifiConnect() {
        onChangeWeb(changeNetwork = true)
    }

    override fun onNetAllDisconnect() {
        onChangeWeb(changeNetwork = true)
    }

    /**
     * The preference listener is active only while the view is attached to a window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mSharedPreferences.unregisterOnSharedPreferenceChangeListener(mOnSharedPreferenceChangeListener)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mSharedPreferences.registerOnSharedPreferenceChangeListener(mOnSharedPreferenceChangeListener)
    }

    /**
     * Clears the velocity callback and leaves App's network listeners. The preference listener is
     * handled separately by window detach.
     */
    fun detach() {
        onCallBackVelocity = null
        App.removeNetChangeListener(this)
    }

    fun attachView(vc: VelocityCallback?) {
        this.onCallBackVelocity = vc
    }

    /**
     * Obtained the first time onTouchEvent runs. resetTouch clears it but does not release it.
     */
    private var mVelocityTracker: VelocityTracker? = null

    fun isToBottom(): Boolean {
        return isToBottom
    }

    /**
     * Runs webOnload again 300 ms after a configuration change.
     */
    override fun dispatchConfigurationChanged(newConfig: Configuration) {
        super.dispatchConfigurationChanged(newConfig)
        postDelayed({
            runJavascriptWebOnload()
        }, 300)
    }

    private fun resetTouch() {
        mVelocityTracker?.clear()
    }

    /**
     * Records each event into the velocity tracker through a copy. Scrolling itself is left to
     * super.onTouchEvent.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain()
        }
        var eventAddedToVelocityTracker = false
        val vtev = MotionEvent.obtain(ev)
        val action = ev.action
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                setScrollState(SCROLL_STATE_IDLE)
                // A new gesture ends any fling and stores the pointer whose velocity is read on
                // ACTION_UP.
                mScrollPointerId = ev.getPointerId(0)
                val x = (ev.x + 0.5f).toInt()
                mLastTouchX = x
                mInitialTouchX = x
                val y = (ev.y + 0.5f).toInt()
                mLastTouchY = y
                mInitialTouchY = y
                mLastY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                val x = (ev.x + 0.5f).toInt()
                val y = (ev.y + 0.5f).toInt()
                // The distances are measured from the touch-down point, because the last-touch
                // fields are updated only on ACTION_DOWN.
                val moveX = abs(mLastTouchX - x)
                val moveY = abs(mLastTouchY - y)
                val atDetection = 10
                // A move counts as vertical once it is mostly vertical and more than 10 px. For
                // example, dx 4 and dy 15 lets the parent intercept, while dx 20 and dy 15 blocks
                // it. Gestures that start within 100 px of the left edge never change the parent's
                // setting.
                val move = moveY > moveX && moveY > atDetection
                if (mInitialTouchX > 100) {
                    parent.requestDisallowInterceptTouchEvent(!move)
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                resetTouch()
                eventAddedToVelocityTracker = true
            }
            MotionEvent.ACTION_UP -> {
                mVelocityTracker!!.addMovement(vtev)
                eventAddedToVelocityTracker = true
                mVelocityTracker!!.computeCurrentVelocity(1000, mMaxFlingVelocity.toFloat())
                // The sign is flipped so that a finger moving up gives a positive value.
                val yVelocity = -mVelocityTracker!!.getYVelocity(mScrollPointerId)
                // Speeds below the minimum become 0 and end in IDLE. Others are clamped to plus or
                // minus the maximum: with a max of 8000, a tracker value of -12000 becomes 12000,
                // then 8000.
                val velocityY = if (abs(yVelocity) < mMinFlingVelocity) {
                    0f
                } else {
                    max(
                        -mMaxFlingVelocity.toFloat(),
                        min(yVelocity, mMaxFlingVelocity.toFloat())
                    )
                }
                if (velocityY != 0f) {
                    mViewFlinger.fling(velocityY.toInt())
                } else {
                    setScrollState(SCROLL_STATE_IDLE)
                }
                resetTouch()
            }
        }
        // ACTION_UP was already added above and ACTION_CANCEL is skipped. Every other action is
        // added here.
        if (!eventAddedToVelocityTracker) {
            mVelocityTracker!!.addMovement(vtev)
        }
        vtev.recycle()
        return super.onTouchEvent(ev)
    }

    /**
     * Pointer captured on ACTION_DOWN, so velocity is read for the finger that started the
     * gesture.
     */
    private var mScrollPointerId = -1
    private var mInitialTouchX = 0
    private var mInitialTouchY = 0
    private var mLastTouchX = 0
    private var mLastTouchY = 0
}
