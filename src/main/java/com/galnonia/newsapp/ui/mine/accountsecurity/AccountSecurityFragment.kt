/*
 * Account security screen that shows the signed-in user's masked phone number and three
 * platform-link switches, and offers logout, account deletion, cancellation, identity checks and
 * related pages. When the page becomes visible and the network is up, it asks the presenter for
 * fresh data, and the presenter reports back through showUserInfo, showBindConfirm,
 * showBindResult, showUnbindResult and showLogoutSuccess. When offline it draws the cached user
 * instead. Switch state is always set with setCheckedImmediatelyNoEvent, so redrawing never fires
 * the bind or unbind listeners. Every presenter call depends on onCreate having built the
 * presenter first.
 */
package com.galnonia.newsapp.ui.mine.accountsecurity

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import cn.bratetia.android.toast.ToastUtil
import cn.bratetia.android.util.KeyboardUtils
import com.galnonia.newsapp.App
import com.galnonia.newsapp.R
import com.galnonia.newsapp.base.dialog.CompatDialog
import com.galnonia.newsapp.bean.MineUsers
import com.galnonia.newsapp.bean.UserInfo
import com.galnonia.newsapp.common.PageJumper
import com.galnonia.newsapp.lib.click.ClickThrottle
import com.galnonia.newsapp.ui.mine.auth.PlatformAuthFragment
import com.galnonia.newsapp.ui.mine.setting.cancellation.CancellationNoticeFragment
import com.kyleduo.switchbutton.SwitchButton
import user.UserManager

/**
 * 安全设置页面。
 */
open class AccountSecurityFragment : PlatformAuthFragment(), AccountSecurityContract.AccountSecurityView {

    private var titleView: TextView? = null
    private var contentFrame: FrameLayout? = null
    private var phoneText: TextView? = null
    private var weixinSwitch: SwitchButton? = null
    private var sinaSwitch: SwitchButton? = null
    private var qqSwitch: SwitchButton? = null

    /**
     * Last user drawn, either fetched by the presenter or read from UserManager when offline.
     */
    private var userInfo: UserInfo? = null
    private var securityPresenter: AccountSecurityContract.AccountSecurityPresenter? = null
    /**
     * Platform the user originally signed in with. bindThirdParty refuses to unlink it.
     */
    private var threePartyLogin: String? = null
    /**
     * Phone number after masking. showLogoutDialog prefers it over re-masking the stored number.
     */
    private var maskedMobile: String? = null
    /**
     * Set by either button of the bind-confirm dialog just before it dismisses, so the dismiss
     * listener can tell a button press from a back press or outside tap.
     */
    private var dialogConfirmed: Boolean = false

    protected var accountRow: View? = null
    /**
     * One map is reused for every unbind request and also for logoutRequest, so keys written by an
     * earlier unbind are still present when account deletion sends it.
     */
    private val params = HashMap<String, String>()


    override fun getLayoutId(): Int = R.layout.K0

    override fun isSwipeBackEnabled(): Boolean = true

    override fun bindViews(bindSource: View) {
        super.bindViews(bindSource)
        titleView = bindSource.findViewById(R.id.oh)
        contentFrame = bindSource.findViewById(R.id.rh)
        phoneText = bindSource.findViewById(R.id.yc)
        weixinSwitch = bindSource.findViewById(R.id.ik)
        sinaSwitch = bindSource.findViewById(R.id.jk)
        qqSwitch = bindSource.findViewById(R.id.hk)
        // Each handler below uses ClickThrottle on the view id to drop rapid repeat taps.
        bindSource.findViewById<View?>(R.id.n1)?.setOnClickListener { onLogoutClick(it) }
        bindSource.findViewById<View?>(R.id.o1)?.setOnClickListener { onPrivacyClick(it) }
        accountRow = bindSource.findViewById(R.id.m1)
        bindSource.findViewById<View?>(R.id.p3)?.setOnClickListener { onClearCacheClick(it) }
        bindSource.findViewById<View?>(R.id.Z)?.setOnClickListener { onBackClick(it) }
        bindSource.findViewById<View?>(R.id.Y9)?.setOnClickListener { onDeleteAccountClick() }
        bindSource.findViewById<View?>(R.id.X0)?.setOnClickListener { onCancellationClick(it) }
    }

    override fun setupSwipeBack(bundle: Bundle?) {
        super.setupSwipeBack(bundle)
        titleView?.text = getString(R.string.h)
    }

    /**
     * Returning false leaves back handling to the default behaviour.
     */
    override fun onBackPressedSupport(): Boolean {
        return false
    }

    fun onCancellationClick(view: View) {
        if (ClickThrottle.isFastClick(view.id)) {
            return
        }
        start(CancellationNoticeFragment.newInstance())
    }

    fun onBackClick(view: View) {
        if (ClickThrottle.isFastClick(view.id)) {
            return
        }
        requireActivity().onBackPressed()
    }

    fun onDeleteAccountClick() {
        // The throttle key is the fixed id here because this handler receives no view.
        if (ClickThrottle.isFastClick(R.id.Y9)) {
            return
        }
        showDeleteDialog()
    }

    /**
     * Confirming sends logoutRequest with the shared params map, and showLogoutSuccess then leaves
     * the page.
     */
    fun showDeleteDialog() {
        val dialog = CompatDialog(appContext, R.style.l)
        dialog.setContentView(R.layout.s0)

        dialog.findViewById<View>(R.id.V0)!!.setOnClickListener {
            dialog.dismiss()
        }

        dialog.findViewById<View>(R.id.Mg)!!.setOnClickListener {
            securityPresenter!!.logoutRequest(params)
            dialog.dismiss()
        }

        dialog.show()
    }

    fun onLogoutClick(view: View) {
        if (ClickThrottle.isFastClick(view.id)) {
            return
        }
        showLogoutDialog()
    }

    fun onPrivacyClick(view: View) {
        if (ClickThrottle.isFastClick(view.id)) return
        PageJumper.openIdentityVerify("4")
    }

    fun onClearCacheClick(view: View) {
        if (ClickThrottle.isFastClick(view.id)) {
            return
        }
        PageJumper.openInfoNow()
    }

    fun showLogoutDialog() {
        val dialog = CompatDialog(appContext, R.style.l)
        dialog.setContentView(R.layout.Z)
        // The regex keeps the first three and last four of an 11-digit run, so 13812345678 becomes
        // 138****5678. A number that does not match is left unchanged.
        val phone = maskedMobile ?: UserManager.getUserInfo()?.mobile?.replace(Regex("(\\d{3})\\d{4}(\\d{4})"), "$1****$2")
        dialog.findViewById<TextView>(R.id.Zl)!!.text = getString(R.string.z9, phone)
        dialog.findViewById<View>(R.id.V0)!!.setOnClickListener {
            dialog.dismiss()
        }
        dialog.findViewById<View>(R.id.Mg)!!.setOnClickListener {
            PageJumper.openIdentityVerify("1")
            dialog.dismiss()
        }
        dialog.show()
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Online, doSubscribe leads to showUserInfo. Offline, a toast is shown and the cached user
        // is drawn directly.
        if (App.isNetConnected()) {
            securityPresenter!!.doSubscribe()
        } else {
            ToastUtil.show(R.string.k4)
            userInfo = UserManager.getUserInfo()
            userInfo?.let(::applyUserInfo)
        }
        KeyboardUtils.hideSoftInput(requireActivity())
    }

    override fun onUserInfoLoaded(mineUsers: MineUsers) {
    }

    override fun showUserInfo(mineUsers: MineUsers) {
        // A response without data leaves the page and the cache unchanged. Otherwise the new user
        // replaces the cached one before drawing.
        val data = mineUsers.data ?: return
        userInfo = data.userInfo
        UserManager.saveUserInfo(userInfo)
        applyUserInfo(userInfo)
    }

    private fun applyUserInfo(info: UserInfo?) {
        // The `!!` means a null user throws here. Only the offline path can pass one, when
        // UserManager holds no user.
        if (!TextUtils.isEmpty(info!!.mobile)) {
            maskedMobile = info.mobile.replace(Regex("(\\d{3})\\d{4}(\\d{4})"), "$1****$2")
            phoneText!!.text = maskedMobile
        }

        // Only the map's keys are read. A key turns its switch on, and switches with no key are
        // not turned off here.
        info.unionIdMap?.takeIf { it.isNotEmpty() }?.let { unionIdMap ->
            for ((key) in unionIdMap) {
                when (key) {
                    "WEIXIN" -> weixinSwitch!!.setCheckedImmediatelyNoEvent(true)
                    "SINA" -> sinaSwitch!!.setCheckedImmediatelyNoEvent(true)
                    "QQ" -> qqSwitch!!.setCheckedImmediatelyNoEvent(true)
                }
            }
        }

        // Logged out, threePartyLogin is cleared, so bindThirdParty allows any platform to be
        // unlinked.
        threePartyLogin = if (UserManager.isLogin()) {
            UserManager.getUserInfo()?.threePartyLogin
        } else {
            null
        }

        // Listeners are attached on every draw, which replaces the earlier ones. Turning a switch
        // on goes to thirdPartyBind, and turning it off goes to bindThirdParty.
        weixinSwitch!!.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                thirdPartyBind("WEIXIN")
            } else {
                bindThirdParty("WEIXIN")
            }
        }

        sinaSwitch!!.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                thirdPartyBind("SINA")
            } else {
                bindThirdParty("SINA")
            }
        }

        qqSwitch!!.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                thirdPartyBind("QQ")
            } else {
                bindThirdParty("QQ")
            }
        }
    }

    /**
     * Unlink path. Any platform except the login platform is sent to bindAccount with bindType
     * "2". The login platform gets its switch forced back on and a toast instead.
     */
    protected fun bindThirdParty(thirdPartyName: String?) {
        if (TextUtils.isEmpty(thirdPartyName)) {
            return
        }
        if (!TextUtils.equals(threePartyLogin, thirdPartyName)) {
            // The `?: ""` never applies, because an empty or null name has already returned.
            params["oauthType"] = thirdPartyName ?: ""
            params["bindType"] = "2"
            securityPresenter!!.bindAccount(params, thirdPartyName)
        } else {
            when (thirdPartyName) {
                "WEIXIN" -> weixinSwitch!!.setCheckedImmediatelyNoEvent(true)
                "SINA" -> sinaSwitch!!.setCheckedImmediatelyNoEvent(true)
                "QQ" -> qqSwitch!!.setCheckedImmediatelyNoEvent(true)
            }
            ToastUtil.show(R.string.L8)
        }
    }

    override fun showBindConfirm(
        bindParams: MutableMap<String, String>,
        thirdPartyName: String,
        mineUsers: MineUsers,
    ) {
        // Only code "6" leads to the confirm dialog. Any other code shows the server's desc, and
        // codes other than "200" also reset the switch through onAuthFailed.
        if (!TextUtils.equals(mineUsers.code, "6")) {
            ToastUtil.showText(mineUsers.desc)
            if (!TextUtils.equals(mineUsers.code, "200")) {
                onAuthFailed()
            }
            return
        }

        val unionId = mineUsers.data?.userInfo?.sname
        // Masks the account name. For example, "abcdefg" (length 7) becomes "abcd***", "abc"
        // becomes "a***", and null or empty becomes "".
        val unionIdRes = if (!unionId.isNullOrEmpty()) {
            if (unionId.length > 4) {
                unionId.substring(0, 4) + "***"
            } else {
                unionId.substring(0, 1) + "***"
            }
        } else {
            ""
        }

        // An unknown platform name leaves switchButton null, so no dialog is shown.
        var switchButton: SwitchButton? = null
        var thirdPlatformRes = 0
        when (thirdPartyName) {
            "WEIXIN" -> {
                switchButton = weixinSwitch
                thirdPlatformRes = R.string.q9
            }
            "SINA" -> {
                switchButton = sinaSwitch
                thirdPlatformRes = R.string.u9
            }
            "QQ" -> {
                switchButton = qqSwitch
                thirdPlatformRes = R.string.F6
            }
        }

        switchButton?.let { switchButtonRef ->
            val dialog = CompatDialog(appContext, R.style.l)
            dialog.setContentView(R.layout.P)
            // Dismissing without a button press, such as by back or an outside tap, turns the
            // switch off. The flag is then reset for the next dialog.
            dialog.setOnDismissListener {
                if (!dialogConfirmed) {
                    switchButtonRef.setCheckedImmediatelyNoEvent(false)
                }
                dialogConfirmed = false
            }
            dialog.findViewById<TextView>(R.id.l1)!!.text = getString(R.string.I0, unionIdRes)
            dialog.findViewById<TextView>(R.id.n5)!!.text = getString(thirdPlatformRes, unionIdRes)
            // Cancel turns the switch off.
            dialog.findViewById<View>(R.id.V0)!!.setOnClickListener {
                dialogConfirmed = true
                dialog.dismiss()
                switchButtonRef.setCheckedImmediatelyNoEvent(false)
            }
            // Confirm resends with "1" in place of the "0" used by onAuthSuccess. It then
            // immediately shows the success toast and switches the control on through
            // showUnbindResult, without waiting for the presenter's reply.
            dialog.findViewById<View>(R.id.k1)!!.setOnClickListener {
                dialogConfirmed = true
                dialog.dismiss()
                securityPresenter!!.bindAccountConfirm(bindParams, thirdPartyName, "1")
                showUnbindResult(true, thirdPartyName)
            }
            dialog.show()
        }
    }

    /**
     * Sets the named switch to the result with no toast. Unknown names are ignored.
     */
    override fun showBindResult(bindSuccess: Boolean, thirdPartyName: String) {
        when (thirdPartyName) {
            "WEIXIN" -> weixinSwitch!!.setCheckedImmediatelyNoEvent(bindSuccess)
            "SINA" -> sinaSwitch!!.setCheckedImmediatelyNoEvent(bindSuccess)
            "QQ" -> qqSwitch!!.setCheckedImmediatelyNoEvent(bindSuccess)
        }
    }

    /**
     * Toasts the outcome, then sets the switch to match it.
     */
    override fun showUnbindResult(unbindSuccess: Boolean, thirdPartyName: String) {
        ToastUtil.show(if (unbindSuccess) R.string.I else R.string.a9)
        when (thirdPartyName) {
            "WEIXIN" -> weixinSwitch!!.setCheckedImmediatelyNoEvent(unbindSuccess)
            "SINA" -> sinaSwitch!!.setCheckedImmediatelyNoEvent(unbindSuccess)
            "QQ" -> qqSwitch!!.setCheckedImmediatelyNoEvent(unbindSuccess)
        }
    }

    override fun initImmersionBar() {
        immersionBar.titleBar(contentFrame).statusBarDarkFont(true).init()
    }

    override fun showLogoutSuccess() {
        requireActivity().onBackPressed()
    }

    override fun showEditSuccess() {
        // 当前页面暂无后续交互。
    }

    /**
     * After platform authorization, the returned fields are marked bindType "1" and sent with "0".
     */
    override fun onAuthSuccess(user: MutableMap<String, String>) {
        user["bindType"] = "1"
        securityPresenter!!.bindAccountConfirm(user, thirdPartyName, "0")
    }

    /**
     * Turns off the switch for the inherited thirdPartyName. Unknown names change nothing.
     */
    override fun onAuthFailed() {
        when (thirdPartyName) {
            "WEIXIN" -> weixinSwitch!!.setCheckedImmediatelyNoEvent(false)
            "SINA" -> sinaSwitch!!.setCheckedImmediatelyNoEvent(false)
            "QQ" -> qqSwitch!!.setCheckedImmediatelyNoEvent(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every securityPresenter!! call relies on onCreate having run first.
        securityPresenter = AccountSecurityPresenterImpl(this)
    }

    companion object {
        @JvmStatic
        fun newInstance(): AccountSecurityFragment = newFragment()

        /**
         * The arguments Bundle is always empty.
         */
        @JvmStatic
        fun newFragment(): AccountSecurityFragment {
            val args = Bundle()
            val fragment = AccountSecurityFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
