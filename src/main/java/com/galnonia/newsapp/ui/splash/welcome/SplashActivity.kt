/*
 * Runs the app's launch screen. Until the privacy policy has been accepted, it shows only the
 * policy dialogs. After acceptance, it loads welcome data through SplashController, shows an
 * optional boot ad with a skip countdown, and then leaves. Every exit goes through jumpPath,
 * whether it comes from the 6-second fallback timer, the ad's tick countdown, the skip button, or
 * an EventBus click on the ad or an H5 page. ARouter-injected flags and data, plus link or push
 * data handed in later, decide whether jumpPath opens MainActivity or only finishes, and which
 * target page is opened afterwards.
 */
package com.galnonia.newsapp.ui.splash.welcome

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout

import app.prefs.AppPrefs
import app.ui.MainThread

import cn.bratetia.android.activity.CompatActivity
import cn.bratetia.android.logger.Logger
import cn.bratetia.android.util.AppContext

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.galnonia.newsapp.R
import com.galnonia.newsapp.bean.AdInfo
import com.galnonia.newsapp.bean.WelcomeInfo
import com.galnonia.newsapp.body.BootAdBody
import com.galnonia.newsapp.common.PageJumper
import com.galnonia.newsapp.databinding.ActivitySplashBinding
import com.galnonia.newsapp.event.EventFactory
import com.galnonia.newsapp.event.PingEvent
import com.galnonia.newsapp.lib.activity.ActivityTracker
import com.galnonia.newsapp.lib.click.ClickThrottle
import com.galnonia.newsapp.lib.push.PushBody
import com.galnonia.newsapp.lib.push.WebViewInitializer
import com.galnonia.newsapp.lib.web.WebDistManager
import com.galnonia.newsapp.network.NetworkConfig
import com.galnonia.newsapp.network.interceptor.RequestHeaders
import com.galnonia.newsapp.ui.advertise.view.WelcomeAdvertiseView
import com.galnonia.newsapp.ui.dialog.privacypolicy.PrivacyPolicyDetentionDialog
import com.galnonia.newsapp.ui.dialog.privacypolicy.PrivacyPolicyDialog
import com.galnonia.newsapp.ui.link.LinkBody
import com.galnonia.newsapp.ui.main.MainActivity
import com.galnonia.newsapp.ui.upgrade.UpgradeChecker
import com.galnonia.newsapp.util.WelcomeGate
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/splash/WelcomeActivity")
class SplashActivity : CompatActivity<ActivitySplashBinding>() {
    companion object {
        private val TAG: String = SplashActivity::class.java.simpleName
    }

    /**
     * When true, jumpPath only finishes the splash and opens the ad or H5 target itself, instead
     * of opening or returning to MainActivity.
     */
    @JvmField
    @Autowired(name = "key_show_handle")
    var mShowHandle: Boolean = false

    /**
     * Push payload that handlePendingData replays through PageJumper once main is up, but only
     * while mPushHandle is true; setPushData can replace both.
     */
    @JvmField
    @Autowired(name = "key_push_data")
    var mPushData: PushBody? = null

    @JvmField
    @Autowired(name = "key_push_handle")
    var mPushHandle: Boolean = false

    /**
     * Link that handlePendingData replays through PageJumper.switchLinkToAllPage while mLinkHandle
     * is true; setLinkData sets the flag from whether the link is null.
     */
    @JvmField
    @Autowired(name = "key_link_data")
    var mLinkData: LinkBody? = null

    @JvmField
    @Autowired(name = "key_link_handle")
    var mLinkHandle: Boolean = false

    /**
     * ARouter route that jumpPath opens when ActivityTracker reports no MainActivity.
     */
    private val mainPath = "/main/MainActivity"

    /**
     * Set by an ad click or H5 event so that the target is opened after leaving, either by
     * jumpPath directly or by handlePendingData.
     */
    private var adClickJump = false
    private var h5ClickJump = false
    private var h5ClickData: ArrayList<String>? = null

    /**
     * Built on first use with this activity's lifecycle; it holds the request, download and timer
     * subscriptions started here.
     */
    private val controller by lazy { SplashController(lifecycle) }

    override fun getGenericClass(): Class<ActivitySplashBinding> = ActivitySplashBinding::class.java

    override fun getLayoutResId(): Int = R.layout.activity_splash

    override fun onPreCreate(savedInstanceState: Bundle?) {
        super.onPreCreate(savedInstanceState)
        overrideEnterTransition()
    }

    private fun overrideEnterTransition() {
        overridePendingTransition(R.anim.splash_enter, 0)
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop, so ad-click and H5 events arrive only while the
        // splash is started.
        EventBus.getDefault().register(this)
    }

    override fun onAfterCreated(savedInstanceState: Bundle?) {
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.hideBar(BarHide.FLAG_HIDE_BAR)
        immersionBar.init()

        // if not agree privacy policy guide,show dialog.
        if (AppPrefs.isHasAgreePrivacyPolicyGuide.not()) {
            // Loading waits for a dialog callback here: agreeing in either policy dialog calls
            // startLoading, which also records the acceptance.
            showPrivacyPolicyDialog()
        } else {
            ARouter.getInstance().inject(this)
            Logger.log(
                """
            args showHandle = $mShowHandle
            args linkHandle = $mLinkHandle, linkData = $mLinkData
            args pushHandle = $mPushHandle, pushData = $mPushData
            args onCreate end
        """.trimIndent()
            )

            startLoading()

            // Sends the content area's size as the request resolution once, after the first layout
            // pass when width and height are known. The listener removes itself so later layouts
            // do not resend the size. A null view reports 0 for that side.
            binding?.contentLayout?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding?.contentLayout?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    RequestHeaders.getInstance().setResolution(
                        binding?.contentLayout?.width ?: 0, binding?.contentLayout?.height ?: 0
                    )
                }

            })
            AppPrefs.setLastVersion(20250417L)
            // When WelcomeGate says no welcome is needed and the splash is not the root of its
            // task, meaning it was opened over existing screens, it closes at once.
            if (!WelcomeGate.shouldShowWelcome()) {
                if (!isTaskRoot) {
                    Log.d(TAG, "isLauncherTaskRootOrNeedWelcome")
                    finish()
                }
            }
        }
    }

    /**
     * It starts the welcome request and the 6-second fallback timer together, so if the info never
     * arrives or is null, the timer still calls jumpToMain.
     */
    private fun startLoading() {
        AppPrefs.isHasAgreePrivacyPolicyGuide = true
        observeWelcomeInfo()
        startCountDown()
        binding?.countDown?.setOnClickListener { dispatchCountDownClick(it) }
    }

    private fun observeWelcomeInfo() {
        controller.loadWelcomeInfo { info ->
            handleWelcomeInfo(info)
        }
    }

    /**
     * A null info returns early and leaves the exit to the fallback timer. Otherwise it saves the
     * info, starts the web and privacy-policy file refreshes, and asks UpgradeChecker whether to
     * interrupt. If checkUpgrade returns true, the fallback timer is cancelled so the splash does
     * not leave on its own, and moving on is left to the lambda handed to the checker. If it
     * returns false, the ad step runs now.
     */
    private fun handleWelcomeInfo(info: WelcomeInfo?) {
        val welcomeInfo = info ?: return
        AppPrefs.welcomeInfo = welcomeInfo
        WebDistManager.getInstance().checkUpdate()
        controller.downloadFile(NetworkConfig.getPrivacyPolicyUrl())
        val checker = UpgradeChecker()
        if (checker.checkUpgrade(welcomeInfo, this) { handleWelcomeAd(welcomeInfo) }) {
            controller.disposeCountDown()
            return
        }
        handleWelcomeAd(welcomeInfo)
    }

    /**
     * With a boot ad, leaving waits for the ad countdown, the skip button or an ad click; without
     * one, the splash leaves immediately.
     */
    private fun handleWelcomeAd(info: WelcomeInfo) {
        Logger.log("handleWelcomeAd :${info}")
        var needJump = true
        info.bootAd?.let {
            needJump = false
            showWelcomeAd(it, "")
        }
        if (needJump) {
            jumpPath()
        }
    }

    private fun startCountDown() {
        controller.startCountDown(6) {
            jumpToMain()
        }
    }

    /**
     * Set once an ad is shown. updateCountDown and advertiseClickJump do nothing while it is null.
     */
    private var bootAd: BootAdBody? = null
    private fun showWelcomeAd(info: BootAdBody, number: String = "") {
        bootAd = info
        val adView = WelcomeAdvertiseView(this)
        binding?.advertiseViewContainer?.addView(
            adView, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
            )
        )
        // Binding and the ticker run after the container's next layout pass. startCountDownTicks
        // cancels the 6-second fallback first, so the ad timer alone now decides the automatic
        // exit: with 6 it shows 6, 5, … 0 on the skip button about once a second, then calls
        // jumpToMain.
        binding?.advertiseViewContainer?.post {
            adView.bind(info, "advertising_welcome_type", true)
            controller.startCountDownTicks(
                second = 6,
                changeSecond = {
                    updateCountDown(it.toString())
                },
                countDownOver = {
                    jumpToMain()
                })
        }
    }

    /**
     * Detaches the view from any current parent first, because Android throws when a view that
     * already has a parent is added to another.
     */
    private fun addAdView(view: View?) {
        view ?: return
        if (view.parent is ViewGroup) {
            (view.parent as ViewGroup).removeView(view)
        }
        binding!!.advertiseViewContainer.addView(
            view, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
            )
        )
    }

    /**
     * number is the remaining seconds as decimal text and is parsed back to an Int for the skip_
     * format string. The button is made visible only once an ad exists.
     */
    private fun updateCountDown(number: String) {
        if (bootAd == null) return
        binding?.countDown?.visibility = View.VISIBLE
        binding?.countDown?.run {
            val value = String.format(this@SplashActivity.resources.getString(R.string.skip_), number.toInt())
            this.text = value
        }
    }

    /**
     * ClickThrottle drops taps it judges too quick for this view id. The running countdown is not
     * cancelled here, so it can still call jumpPath later.
     */
    private fun dispatchCountDownClick(v: View) {
        if (ClickThrottle.isFastClick(v.id)) {
            return
        }
        jumpPath()
    }


    /**
     * Shown after the user declines the policy. Agreeing here initialises WebView and starts
     * loading, the same as the main dialog. Tapping the policy link reopens the policy dialog, so
     * the user can move between the two until one is accepted.
     */
    private fun showPrivacyDetentionDialog() {
        val detentionDialog = PrivacyPolicyDetentionDialog()
        detentionDialog.setCallback(object : PrivacyPolicyDetentionDialog.EmptyDetentionCallback() {
            override fun onAgree() {
                detentionDialog.dismiss()

                WebViewInitializer.init(AppContext.getContext())

                startLoading()
            }

            override fun onPolicyClick() {
                detentionDialog.dismiss()
                showPrivacyPolicyDialog()
            }
        })

        detentionDialog.show(
            supportFragmentManager,
            PrivacyPolicyDetentionDialog::class.java.simpleName
        )
    }

    private fun showPrivacyPolicyDialog() {
        val policyDialog = PrivacyPolicyDialog()

        policyDialog.setCallback(object : PrivacyPolicyDialog.EmptyPrivacyPolicyCallback() {
            override fun onDismiss() {
            }

            override fun onDisagree() {
                showPrivacyDetentionDialog()
            }

            override fun onAgree() {

                WebViewInitializer.init(AppContext.getContext())

                startLoading()
            }
        })

        policyDialog.show(supportFragmentManager, PrivacyPolicyDialog::class.java.simpleName)
    }

    /**
     * Uses the default thread mode, so it runs on the posting thread. The H5 parameters are kept
     * for jumpPath, which opens them itself when mShowHandle is set, or otherwise leaves them to
     * handlePendingData.
     */
    @Subscribe
    fun onH5ClickJumpEvent(event: EventFactory.ParametersEvent) {
        h5ClickData = event.parameters
        h5ClickJump = true
        jumpPath()
    }

    /**
     * Ignored unless a boot ad was shown; otherwise it marks the ad to be opened after leaving,
     * then leaves.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun advertiseClickJump(event: PingEvent?) {
        bootAd?.let {
            adClickJump = true
            jumpPath()
        }
    }

    private fun jumpPath() {
        Logger.log(
            """args jumpPath start
            | args showHandle = $mShowHandle
            | args linkHandle = $mLinkHandle, linkData = $mLinkData
            | args pushHandle = $mPushHandle, pushData = $mPushData
            | args jumpPath end
        """.trimMargin()
        )

        // Normal launch: if main is not tracked, it opens main and finishes the splash 300 ms
        // after ARouter reports arrival; otherwise it just finishes after 150 ms. In both cases,
        // pending link, push, ad and H5 targets are replayed 3 ms later through handlePendingData.
        if (mShowHandle.not()) {
            //if main is not Active, open main
            if (ActivityTracker.hasActivity(MainActivity::class.java).not()) {
                ARouter.getInstance().build(mainPath)
                    .withTransition(R.anim.main_enter, R.anim.splash_exit).navigation(this, object : NavCallback() {
                        override fun onArrival(postcard: Postcard) {
                            MainThread.postOnMainThreadDelayed(this, 300) {
                                this@SplashActivity.finish()
                            }
                        }
                    })
            } else {
                MainThread.postOnMainThreadDelayed(this@SplashActivity, 150) {
                    this@SplashActivity.finish()
                }
            }
            MainThread.postOnMainThreadDelayed(this@SplashActivity, 3) {
                this@SplashActivity.handlePendingData(this@SplashActivity)
            }
        } else {
            // Here the splash only closes and opens the ad or H5 target itself. Link and push data
            // are not handled on this branch, and the flags are cleared so a later call does not
            // open the targets twice.
            finish()
            if (adClickJump) {
                PageJumper.openBootAd(bootAd)
            }
            if (h5ClickJump) {
                PageJumper.handleStringList(h5ClickData)
            }
            adClickJump = false
            h5ClickJump = false
        }
    }

    /**
     * Every finish, including the delayed ones posted by jumpPath, plays the splash_exit
     * animation.
     */
    override fun finish() {
        super.finish()
        overrideExitTransition()
    }

    private fun overrideExitTransition() {
        overridePendingTransition(0, R.anim.splash_exit)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    private fun jumpToMain() {
        jumpPath()
    }

    private fun cacheAdImage(adInfo: AdInfo) {
        controller.prefetchAdImage(adInfo)
    }

    private fun cacheAdVideo(adInfo: AdInfo) {
        controller.prefetchAdVideo(adInfo)
    }

    /** PageJumper hands a link or push here while the splash is still up; jumpPath opens it. */
    fun setLinkData(data: LinkBody?) {
        mLinkData = data
        mLinkHandle = data != null
    }

    fun setPushData(data: PushBody?) {
        // The splash's own push coming back: it was replayed before main was created (the splash is still
        // current), so it is replayed again once main is there.
        if (mPushHandle && data === mPushData) {
            MainThread.postOnMainThreadDelayed(this, 300) { PageJumper.jumpByPushBody(data) }
            return
        }
        // Any other push, or null, replaces the stored one and sets mPushHandle from whether it is
        // null.
        mPushData = data
        mPushHandle = data != null
    }

    /**
     * It opens each flagged target through PageJumper in the order link, push, boot ad, H5, so
     * several can open in one call. The flags are left set.
     */
    private fun handlePendingData(activity: SplashActivity) {
        if (activity.mLinkHandle) {
            PageJumper.switchLinkToAllPage(activity.mLinkData)
        }
        if (activity.mPushHandle) {
            PageJumper.jumpByPushBody(activity.mPushData)
        }
        if (activity.adClickJump) {
            PageJumper.openBootAd(activity.bootAd)
        }
        if (activity.h5ClickJump) {
            PageJumper.handleStringList(activity.h5ClickData)
        }
    }
}
