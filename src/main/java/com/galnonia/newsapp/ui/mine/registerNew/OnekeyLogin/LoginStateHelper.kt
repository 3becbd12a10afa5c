/*
 * Runs a one-tap phone login through the UMVerify SDK, with all its state held in one process-wide
 * object. prepareLogin builds the token and UI-click listeners, configures the shared
 * UMVerifyHelper and pre-fetches the login page, then reports through optional callbacks.
 * openLoginPage registers a custom layout and UI config and requests a token, which goes to
 * OneKeyLoginPresenter to bind or log in. handleCheckResult finishes by saving the user and
 * closing the page. quitLoginPage clears the listeners and presenter, so the next openLoginPage
 * runs prepareLogin again.
 */
package com.galnonia.newsapp.ui.mine.registerNew.OnekeyLogin

import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import android.view.View

import androidx.core.content.res.ResourcesCompat

import cn.bratetia.android.logger.Logger
import cn.bratetia.android.toast.ToastUtil
import cn.bratetia.android.util.AppContext

import com.galnonia.newsapp.R
import com.galnonia.newsapp.bean.CheckVerCode
import com.galnonia.newsapp.common.PageJumper
import com.galnonia.newsapp.network.NetworkConfig
import com.galnonia.newsapp.util.FlagChecks
import com.google.gson.Gson
import com.umeng.umverify.UMVerifyHelper
import com.umeng.umverify.listener.UMAuthUIControlClickListener
import com.umeng.umverify.listener.UMPreLoginResultListener
import com.umeng.umverify.listener.UMTokenResultListener
import com.umeng.umverify.model.UMTokenRet
import com.umeng.umverify.view.UMAbstractPnsViewDelegate
import com.umeng.umverify.view.UMAuthRegisterXmlConfig
import com.umeng.umverify.view.UMAuthUIConfig

import java.lang.ref.WeakReference

import app.cache.RxCacheHelper
import user.UserManager

object LoginStateHelper {

    private val TAG = LoginStateHelper::class.java.simpleName
    /**
     * Set to true whenever the page is quit or the failure codes 700000 or 700001 arrive; nothing
     * here sets it back to false.
     */
    var loginPageClosed: Boolean = false
    /**
     * True from openLoginPage until the page is quit. It decides whether an unrecognised token
     * failure shows a toast and redirects to phone login, or only runs the failure callback.
     */
    private var loginFlowActive: Boolean = false
    /**
     * Set only by UI-click code 700003, to whether its info contains "true". The three third-party
     * login buttons check it before starting a login.
     */
    private var keepNewAccount: Boolean = false
    private var verifyHelper: UMVerifyHelper? = null
    /**
     * Holds the last token received with code 600000, so it is replaced on each such success.
     */
    private var token: String? = null
    private var tokenListener: UMTokenResultListener? = null
    private var uiClickListener: UMAuthUIControlClickListener? = null
    const val AUTH_SDK_INFO = "YOUR_UMVERIFY_AUTH_SDK_INFO"
    /**
     * Created lazily in prepareLogin and nulled by resetListeners; openLoginPage checks it to
     * decide whether setup must run again.
     */
    private var presenter: OneKeyLoginPresenter? = null

    @JvmStatic
    fun prepareLogin(successCallback: Runnable?, failureCallback: Runnable?) {
        // When this check fails, no SDK setup happens and only the failure callback runs,
        // synchronously.
        if (!FlagChecks.isNotIntelOrAmd()) {
            failureCallback?.run()
            return
        }

        // A presenter that already exists is reused, so repeated prepares keep the same instance
        // until resetListeners clears it.
        if (presenter == null) {
            presenter = OneKeyLoginPresenter(null)
        }

        // The callbacks are held weakly, so the SDK listeners do not keep them reachable. If a
        // callback has been collected by the time a result arrives, nothing runs.
        val successRef = WeakReference(successCallback)
        val failureRef = WeakReference(failureCallback)

        tokenListener = object : UMTokenResultListener {
            override fun onTokenSuccess(result: String) {
                Logger.forTag(TAG).debug("UMTokenResultListener, onTokenSuccess")
                val tokenRet = try {
                    Gson().fromJson(result, UMTokenRet::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }

                // A reply that parses to null, or that has no code, is ignored silently.
                if (tokenRet == null || tokenRet.code.isNullOrEmpty())
                    return

                if (TextUtils.equals("600000", tokenRet.code)) {
                    token = tokenRet.token
                    // With a bind user id present the token binds the mobile to that user;
                    // otherwise it performs a plain token login. An empty token does neither.
                    if (!token.isNullOrEmpty() && presenter != null) {
                        val bindUserId = OneKeyLoginManager.bindUserId
                        if (bindUserId != null) presenter?.bindMobile(token!!, "", bindUserId)
                        else presenter?.loginWithToken(token!!)
                    }
                }

                // The phone-login page is posted 20 ms after quitLoginPage, so it opens after the
                // quit call has run.
                if (TextUtils.equals("600002", tokenRet.code)) {
                    quitLoginPage()
                    RxCacheHelper.postMillis(20L) {
                        PageJumper.openPhoneLogin("")
                    }
                }
            }

            override fun onTokenFailed(result: String) {
                Logger.forTag(TAG).debug("UMTokenResultListener, onTokenFailed:$result")

                val tokenRet = try {
                    Gson().fromJson(result, UMTokenRet::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }

                // The codes 700000 and 700001 both end the flow and drop the listeners, and only
                // 700001 also opens phone login. Any other code falls back to phone login only
                // while the flow is active. A reply with no code does the same, or else runs the
                // failure callback.
                if (tokenRet != null && !tokenRet.code.isNullOrEmpty()) {
                    when {
                        TextUtils.equals("700000", tokenRet.code) -> {
                            loginFlowActive = false
                            loginPageClosed = true
                            resetListeners()
                        }
                        TextUtils.equals("700001", tokenRet.code) -> {
                            loginFlowActive = false
                            loginPageClosed = true
                            resetListeners()
                            PageJumper.openPhoneLogin("")
                        }
                        else -> {
                            if (loginFlowActive) {
                                ToastUtil.show(AppContext.app().resources.getString(R.string.v3))
                                RxCacheHelper.postMillis(20L) {
                                    PageJumper.openPhoneLogin("")
                                }
                                quitLoginPage()
                            }
                        }
                    }
                } else if (loginFlowActive) {
                    ToastUtil.show(AppContext.app().resources.getString(R.string.v3))
                    RxCacheHelper.postMillis(20L) {
                        PageJumper.openPhoneLogin("")
                    }
                    quitLoginPage()
                } else {
                    // Reached only when the reply had no code and no login page was open, which is
                    // the pre-open case.
                    failureRef.get()?.run()
                }

                // Runs after every branch, but not when parsing threw and the method returned
                // early.
                OneKeyLoginManager.hideLoading()
            }
        }

        uiClickListener = UMAuthUIControlClickListener { code, context, info ->
            Logger.forTag(TAG).debug("onClick, s=$code, s1=$info")
            // The toast shows only when the info contains "false" and not "true".
            if (TextUtils.equals(code, "700002") && !info.contains("true") && info.contains("false")) {
                ToastUtil.show(AppContext.app().resources.getString(R.string.g0))
            }
            if (TextUtils.equals(code, "700003")) {
                keepNewAccount = info.contains("true")
            }
        }

        // The helper is fetched before the package lookup, so it stays assigned even when setup
        // stops at the app-info check.
        verifyHelper = UMVerifyHelper.getInstance(AppContext.app(), tokenListener)

        val appInfo = try {
            AppContext.app().packageManager.getApplicationInfo(
                AppContext.app().packageName,
                PackageManager.GET_META_DATA
            )
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        }

        // This failure path calls failureCallback directly rather than through the weak reference.
        if (appInfo == null) {
            failureCallback?.run()
            return
        }

        verifyHelper?.setAuthSDKInfo(AUTH_SDK_INFO)
        // The order of calls matters: SDK info, environment check and listeners are all set before
        // accelerateLoginPage starts the pre-fetch below.
        verifyHelper?.checkEnvAvailable(2)
        verifyHelper?.setAuthListener(tokenListener)
        verifyHelper?.setUIClickListener(uiClickListener)
        verifyHelper?.setLoggerEnable(true)

        Logger.forTag(TAG).info("正在调用预取号接口，请等待回调结果后进行其他操作")

        // The pre-fetch has a 5000 ms timeout. Every failure runs the failure callback whether or
        // not its result parses, and the parsed value is not used.
        verifyHelper?.accelerateLoginPage(5000, object : UMPreLoginResultListener {
            override fun onTokenSuccess(result: String) {
                Logger.forTag(TAG).debug("UMPreLoginResultListener, onTokenSuccess:$result")
                successRef.get()?.run()
            }

            override fun onTokenFailed(error: String, result: String) {
                Logger.forTag(TAG).debug("UMPreLoginResultListener, onTokenFailed:$error, $result")
                val tokenRet = try {
                    Gson().fromJson(result, UMTokenRet::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    failureRef.get()?.run()
                    return
                }

                failureRef.get()?.run()
            }
        })
    }

    /**
     * Only this object's references are cleared. Because presenter becomes null, the token
     * listener skips login until prepareLogin runs again.
     */
    private fun resetListeners() {
        tokenListener = null
        uiClickListener = null
        presenter = null
    }

    private fun isOtherErrorCode(code: String?): Boolean {
        return !TextUtils.equals(code, "700000") &&
                !TextUtils.equals(code, "700001") &&
                !TextUtils.equals(code, "700002") &&
                !TextUtils.equals(code, "700003") &&
                !TextUtils.equals(code, "700004")
    }

    @JvmStatic
    fun handleCheckResult(result: CheckVerCode) {
        // Only code "200" with non-null userInfo logs the user in. A "200" without userInfo does
        // nothing and leaves the page open, and other codes only toast desc when it is non-empty.
        if (TextUtils.equals(result.code, "200")) {
            val userInfo = result.data?.userInfo
            if (userInfo != null) {
                // A new user is saved and sent to the nickname page with argument "2"; an existing
                // user is greeted with a toast. Both paths close the login page.
                if (FlagChecks.isNewUser(userInfo)) {
                    UserManager.saveUser(userInfo)
                    PageJumper.openSetNickName("2", "")
                    quitLoginPage()
                } else {
                    ToastUtil.show(AppContext.app().resources.getString(R.string.x3))
                    UserManager.saveUser(userInfo)
                    quitLoginPage()
                }
            }
        } else if (!result.desc.isNullOrEmpty()) {
            ToastUtil.show(result.desc)
        }
    }

    @JvmStatic
    fun quitLoginPage() {
        // The flags are reset and the listeners dropped before the SDK page is closed.
        loginFlowActive = false
        loginPageClosed = true
        resetListeners()
        verifyHelper?.quitLoginPage()
    }

    @JvmStatic
    fun openLoginPage(content: String?) {
        loginFlowActive = true
        // After any quit the presenter is null, so each open after a quit runs setup again with no
        // callbacks.
        if (verifyHelper == null || presenter == null) {
            prepareLogin(null, null)
        }

        // Any layout registered by an earlier open is removed before this one is added.
        verifyHelper?.removeAuthRegisterXmlConfig()
        verifyHelper?.removeAuthRegisterViewConfig()

        val layout = UMAuthRegisterXmlConfig.Builder()
            .setLayout(R.layout.O, object : UMAbstractPnsViewDelegate() {
                override fun onViewCreated(view: View) {
                    // The three third-party buttons share one rule: they start a login only when
                    // keepNewAccount is true, and otherwise show the same toast.
                    findViewById(R.id.Yl).setOnClickListener {
                        if (keepNewAccount) {
                            OneKeyLoginHelper.startThirdPartyLogin("WEIXIN")
                        } else {
                            ToastUtil.show(AppContext.app().resources.getString(R.string.g0))
                        }
                    }
                    findViewById(R.id.Yd).setOnClickListener {
                        if (keepNewAccount) {
                            OneKeyLoginHelper.startThirdPartyLogin("QQ")
                        } else {
                            ToastUtil.show(AppContext.app().resources.getString(R.string.g0))
                        }
                    }
                    findViewById(R.id.Xl).setOnClickListener {
                        if (keepNewAccount) {
                            OneKeyLoginHelper.startThirdPartyLogin("SINA")
                        } else {
                            ToastUtil.show(AppContext.app().resources.getString(R.string.g0))
                        }
                    }
                    // Switching to account/password login opens that page first and then quits the
                    // one-tap page.
                    findViewById(R.id.c).setOnClickListener {
                        PageJumper.openAccountPasswordLogin("")
                        quitLoginPage()
                    }
                    findViewById(R.id.Ab).setOnClickListener {
                        quitLoginPage()
                    }
                }
            })
            .build()

        verifyHelper?.addAuthRegisterXmlConfig(layout)

        // The carrier name can be null here; carrierName then falls back to its default name for
        // the slogan.
        val carrierName = verifyHelper?.currentCarrierName
        val sloganText = AppContext.app().resources.getString(
            R.string.y, carrierName(carrierName)
        )
        // Drawable resource ids are passed to the path setters as their decimal string form.
        val loginBtnBg = R.drawable.he.toString()
        val logoImg = R.drawable.La.toString()
        val checkedImg = R.drawable.N8.toString()
        val uncheckedImg = R.drawable.p3.toString()

        // Only SDK level 26 gets SCREEN_ORIENTATION_BEHIND. For example, level 27 or level 25 gets
        // SENSOR_PORTRAIT.
        val targetOrientation =
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                ActivityInfo.SCREEN_ORIENTATION_BEHIND
            } else {
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            }

        val uiConfig = UMAuthUIConfig.Builder()
            .setPageBackgroundPath("one_key_login_background")
            .setPageBackgroundDrawable(
                ResourcesCompat.getDrawable(
                    AppContext.app().resources,
                    R.drawable.gc,
                    null
                )
            )
            .setLightColor(true)
            .setStatusBarColor(Color.parseColor("#FFFFFFFF"))
            .setWebViewStatusBarColor(Color.parseColor("#FFFFFFFF"))
            .setWebNavColor(Color.parseColor("#FFFFFFFF"))
            .setNavColor(Color.parseColor("#FFFFFF"))
            .setStatusBarHidden(false)
            .setStatusBarUIFlag(1)
            .setNavHidden(true)
            .setWebNavReturnImgPath(R.drawable.x4.toString())
            .setLogoImgPath(logoImg)
            .setLogoWidth(231)
            .setLogoHeight(28)
            .setLogoOffsetY(74)
            .setSloganText(sloganText)
            .setSloganTextSize(14)
            .setSloganTextColor(Color.parseColor("#999999"))
            .setSloganOffsetY(184)
            .setNumberColor(Color.parseColor("#000000"))
            .setNumberSize(24)
            .setNumFieldOffsetY(150)
            .setAppPrivacyOne(
                AppContext.app().resources.getString(R.string.s3),
                NetworkConfig.getUserAgreementUrl()
            )
            .setAppPrivacyTwo(
                AppContext.app().resources.getString(R.string.u3),
                NetworkConfig.getPrivacyPolicyUrl()
            )
            .setAppPrivacyColor(Color.parseColor("#999999"), Color.parseColor("#024AC2"))
            .setPrivacyTextSize(12)
            .setCheckboxHidden(false)
            .setPrivacyState(false)
            .setPrivacyBefore(AppContext.app().resources.getString(R.string.q3))
            .setVendorPrivacyPrefix("《")
            .setVendorPrivacySuffix("》")
            .setCheckedImgPath(checkedImg)
            .setUncheckedImgPath(uncheckedImg)
            .setCheckBoxHeight(12)
            .setCheckBoxWidth(12)
            .setProtocolLayoutGravity(Gravity.CENTER)
            .setProtocolGravity(Gravity.START)
            .setPrivacyMargin(64)
            .setPrivacyOffsetY(241)
            .setLogBtnToastHidden(true)
            .setLogBtnText(AppContext.app().resources.getString(R.string.U7))
            .setLogBtnBackgroundPath(loginBtnBg)
            .setLogBtnWidth(315)
            .setLogBtnHeight(44)
            .setLogBtnTextColor(Color.parseColor("#FFFFFF"))
            .setLogBtnTextSize(16)
            .setLogBtnOffsetY(301)
            .setSwitchAccText(AppContext.app().resources.getString(R.string.H8))
            .setSwitchAccTextColor(Color.parseColor("#999999"))
            .setSwitchAccTextSize(16)
            .setSwitchOffsetY(373)
            .setScreenOrientation(targetOrientation)
            .create()

        verifyHelper?.setAuthUIConfig(uiConfig)
        // The token request times out after 3000 ms, and its result reaches tokenListener.
        verifyHelper?.getLoginToken(AppContext.app(), 3000)
    }

    fun hideLoginLoading() {
        verifyHelper?.hideLoginLoading()
    }

    @JvmStatic
    fun quitWithPhoneLogin() {
        // Posting before quitLoginPage still opens phone login after the quit, because of the 20
        // ms delay.
        RxCacheHelper.postMillis(20L) {
            PageJumper.openPhoneLogin("")
        }
        quitLoginPage()
    }

    /**
     * Maps three carrier codes to display names, and null, empty and unknown codes all get the
     * default. For example, "CTCC" returns the second name, while null or "XYZ" return the first.
     */
    fun carrierName(carrier: String?): String {
        var name = "中国移动"
        if (carrier.isNullOrEmpty())
            return name

        when (carrier) {
            "CMCC" -> name = "中国移动"
            "CTCC" -> name = "中国电信"
            "CUCC" -> name = "中国联通"
        }
        return name
    }
}
