/*
 * Lets a user sign in with a phone number or email plus a password, or start a QQ, WEIXIN or SINA
 * sign-in, and sends each result to another screen. bindViews looks up the views and sets the
 * click and long-click handlers. onCreate reads a prefilled account from the arguments and builds
 * the presenter. The presenter reports back through showError, onLoginSuccess and
 * onUserInfoLoaded. phoneNumber is shared state: it is set from the arguments and again on each
 * login or send-code tap, and the result dialogs read it to choose where to go next.
 */
package com.galnonia.newsapp.ui.mine.registerNew.accountPasswordLogin

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import cn.bratetia.android.toast.ToastUtil
import cn.bratetia.android.util.ValidationUtils
import cn.bratetia.http.exception.ApiException
import com.galnonia.newsapp.App
import com.galnonia.newsapp.R
import com.galnonia.newsapp.base.dialog.CompatDialog
import com.galnonia.newsapp.bean.Login
import com.galnonia.newsapp.bean.MineUsers
import com.galnonia.newsapp.bean.UserInfo
import com.galnonia.newsapp.bean.UserInfoData
import com.galnonia.newsapp.common.PageJumper
import com.galnonia.newsapp.lib.click.ClickThrottle
import com.galnonia.newsapp.ui.mine.auth.PlatformAuthFragment
import com.galnonia.newsapp.ui.mine.registerNew.OnekeyLogin.OneKeyLoginManager
import com.galnonia.newsapp.ui.mine.registerNew.dialog.HintAgreementDialogFragment
import app.cache.LoginGate
import app.measure.ChannelHelper
import user.UserManager

class AccountPasswordLoginFragment : PlatformAuthFragment(), AccountPasswordLoginContract.View2 {

    /**
     * These view references stay null until bindViews runs, and many handlers use them with !!, so
     * no handler may run before binding.
     */
    var container: ViewGroup? = null
    var titleView: TextView? = null
    var phoneInput: EditText? = null
    var passwordInput: EditText? = null
    var sendCodeButton: TextView? = null
    var loginButton: TextView? = null
    var weixinIcon: ImageView? = null
    var qqIcon: ImageView? = null
    var sinaIcon: ImageView? = null
    var clearPhoneButton: View? = null
    protected var backButton: View? = null
    var agreementContainer: ViewGroup? = null
    var agreementCheckBox: CheckBox? = null
    var registerLink: TextView? = null
    var otherLoginLink: TextView? = null
    private var clearPasswordButton: View? = null
    /**
     * Set in onCreate and never cleared here, which lets setupSwipeBack and onDestroyView use it
     * with !!.
     */
    private var loginPresenter: AccountPasswordLoginPresenter? = null
    /**
     * Holds the key_phone_number argument until the first login or send-code tap, then the trimmed
     * account text from the latest tap; the result dialogs test it as a mobile number or an email.
     */
    private var phoneNumber: String? = null
    private var prompted: Boolean = false
    private var password: String? = null

    override fun bindViews(bindSource: View) {
        super.bindViews(bindSource)
        container = bindSource.findViewById(R.id.rh)
        titleView = bindSource.findViewById(R.id.oh)
        phoneInput = bindSource.findViewById(R.id.c7)
        passwordInput = bindSource.findViewById(R.id.b7)
        sendCodeButton = bindSource.findViewById(R.id.y4)
        loginButton = bindSource.findViewById(R.id.z2)
        weixinIcon = bindSource.findViewById(R.id.Yl)
        qqIcon = bindSource.findViewById(R.id.Yd)
        sinaIcon = bindSource.findViewById(R.id.Xl)
        clearPhoneButton = bindSource.findViewById(R.id.db)
        backButton = bindSource.findViewById(R.id.a0)
        agreementContainer = bindSource.findViewById(R.id.z)
        agreementCheckBox = bindSource.findViewById(R.id.t1)
        registerLink = bindSource.findViewById(R.id.fk)
        otherLoginLink = bindSource.findViewById(R.id.Gd)
        clearPasswordButton = bindSource.findViewById(R.id.s7)

        // sendCodeButton and clearPhoneButton must exist because of !!; the other views are wired
        // only if bindViews found them.
        sendCodeButton!!.setOnClickListener { onSendCodeClick(it) }
        clearPhoneButton!!.setOnClickListener { onClearPhoneClick(it) }
        loginButton?.setOnClickListener { onLoginClick(it) }
        backButton?.setOnClickListener { onBackClick(it) }
        weixinIcon?.setOnClickListener { onThirdPartyLoginClick(it) }
        qqIcon?.setOnClickListener { onThirdPartyLoginClick(it) }
        sinaIcon?.setOnClickListener { onThirdPartyLoginClick(it) }
        // Long-presses return true so they consume the event and no ordinary click follows on the
        // same view.
        clearPhoneButton?.setOnLongClickListener { fillTestAccountTwo(it); true }
        sinaIcon?.setOnLongClickListener { fillTestAccount(it); true }
        registerLink?.setOnClickListener { onRegisterClick(it) }
        otherLoginLink?.setOnClickListener { onOtherLoginClick(it) }

        // Clearing the text fires the watcher added in onActivityCreated, which then disables
        // loginButton and hides this button.
        clearPasswordButton?.setOnClickListener { passwordInput?.setText("") }
    }

    /**
     * The checks run in this order: throttle, agreement, network, account format. With the box
     * unticked, the dialog's agree callback ticks it and calls onLoginClick again with the same
     * view, so the later checks run on the retry. The password gets no local check beyond
     * trimming.
     */
    private fun onLoginClick(v: View) {
        if (ClickThrottle.isFastClick(v)) {
            return
        }
        if (agreementCheckBox?.isChecked != true) {
            showAgreementDialog { onLoginClick(v) }
            return
        }
        if (!App.isNetConnected()) {
            ToastUtil.showRes(R.string.k4)
            return
        }

        // Trimming with it <= ' ' drops spaces and control characters at both ends, so "  abc\t"
        // becomes "abc".
        phoneNumber = phoneInput!!.text.toString().trim { it <= ' ' }
        password = passwordInput!!.text.toString().trim { it <= ' ' }

        if (!ValidationUtils.isPhone(phoneNumber) && !ValidationUtils.isEmail(phoneNumber)) {
            ToastUtil.showMsg(getString(R.string.w5))
            return
        }
        loginPresenter!!.login(phoneNumber, password, "")
    }

    // Preview builds only: fills in a test account and submits the login
    private fun fillTestAccount(v: View) {
        // The performClick goes through onLoginClick, so the agreement, network and format checks
        // still apply to the test account.
        if (ChannelHelper.isPreview()) {
            phoneInput!!.setText("10000000001")
            passwordInput!!.setText("TEST_PASSWORD_1")
            loginButton!!.performClick()
        }
    }

    /**
     * Counterpart to fillTestAccount with a second test account, reached by long-pressing
     * clearPhoneButton.
     */
    private fun fillTestAccountTwo(v: View) {
        if (ChannelHelper.isPreview()) {
            phoneInput!!.setText("10000000002")
            passwordInput!!.setText("TEST_PASSWORD_2")
            loginButton!!.performClick()
        }
    }

    /**
     * Leaves the phone field unchanged: it hides the keyboard and opens phone login with the field
     * text, which is not trimmed here.
     */
    private fun onClearPhoneClick(v: View) {
        if (ClickThrottle.isFastClick(v)) {
            return
        }
        hideSoftInput()
        PageJumper.openPhoneLogin(phoneInput!!.text.toString())
    }

    /**
     * After the throttle check, the only action is recordPageLeave with the host activity.
     */
    fun onBackClick(view: View?) {
        if (ClickThrottle.isFastClick(view)) {
            return
        }
        recordPageLeave(activity)
    }

    /**
     * Saves the trimmed account to phoneNumber, then opens forgot-password with false; the dialog
     * in onLoginSuccess makes the same call with true.
     */
    fun onSendCodeClick(view: View?) {
        if (ClickThrottle.isFastClick(view)) {
            return
        }
        hideSoftInput()
        phoneNumber = phoneInput!!.text.toString().trim { it <= ' ' }
        PageJumper.openForgetPassword(phoneNumber, false)
    }

    /**
     * Unlike the other taps, this handler and onRegisterClick are not throttled.
     */
    private fun onOtherLoginClick(view: View) {
        PageJumper.openOneKeyLogin(null)
    }

    private fun onRegisterClick(view: View) {
        PageJumper.openPhoneLogin(null)
    }

    /**
     * Throttled by view id, not by view. In each branch the network check comes before the
     * agreement check, which is the reverse of onLoginClick. A ticked box starts thirdPartyLogin
     * at once, and an unticked box defers it to the agreement dialog. Ids not listed do nothing.
     */
    fun onThirdPartyLoginClick(view: View) {
        if (ClickThrottle.isFastClick(view.id)) {
            return
        }
        when (view.id) {
            R.id.Yd -> {
                if (!App.isNetConnected()) {
                    ToastUtil.showRes(R.string.k4)
                } else if (agreementCheckBox?.isChecked == true) {
                    thirdPartyLogin("QQ")
                } else {
                    showAgreementDialog { thirdPartyLogin("QQ") }
                }
            }
            R.id.Yl -> {
                if (!App.isNetConnected()) {
                    ToastUtil.showRes(R.string.k4)
                } else if (agreementCheckBox?.isChecked == true) {
                    thirdPartyLogin("WEIXIN")
                } else {
                    showAgreementDialog { thirdPartyLogin("WEIXIN") }
                }
            }
            R.id.Xl -> {
                if (!App.isNetConnected()) {
                    ToastUtil.showRes(R.string.k4)
                } else if (agreementCheckBox?.isChecked == true) {
                    thirdPartyLogin("SINA")
                } else {
                    showAgreementDialog { thirdPartyLogin("SINA") }
                }
            }
        }
    }

    /**
     * A null exception counts as code 0. Code 10300 opens the same two-button dialog that
     * onLoginSuccess shows for the code string "10300". Any other error shows its message, or an
     * empty string when there is none.
     */
    override fun showError(e: ApiException?) {
        if ((e?.code ?: 0) == 10300) {
            val dialog = CompatDialog(appContext, R.style.l)
            dialog.setContentView(R.layout.R)
            // The first button only dismisses; the second dismisses and then routes by the kind of
            // account.
            dialog.findViewById<View>(R.id.V0)!!.setOnClickListener { dialog.dismiss() }
            dialog.findViewById<View>(R.id.de)!!.setOnClickListener {
                dialog.dismiss()
                // A mobile number reopens phone login prefilled with it, and an email opens it
                // with an empty string; both then leave this page. Any other value only closes the
                // dialog.
                when {
                    ValidationUtils.isMobileNumber(phoneNumber) -> {
                        hideSoftInput()
                        PageJumper.openPhoneLogin(phoneNumber)
                        recordPageLeave(activity)
                    }
                    ValidationUtils.isEmail(phoneNumber) -> {
                        hideSoftInput()
                        PageJumper.openPhoneLogin("")
                        recordPageLeave(activity)
                    }
                }
            }
            dialog.show()
        } else {
            val msg = e?.message ?: ""
            showPromptMsg(msg)
        }
    }

    override fun setupSwipeBack(bundle: Bundle?) {
        super.setupSwipeBack(bundle)
        // loginPresenter is created in onCreate, and this call relies on that having run. The icon
        // update runs 100 ms later through the presenter.
        loginPresenter!!.delayRun(100L) {
            LoginGate.updateLoginButtons(weixinIcon, qqIcon, sinaIcon)
        }
    }

    /**
     * Branches are tried in order. A response whose userInfo has an empty mobile goes to
     * OneKeyLoginManager.initAuth whatever its code, with goToPhoneLogin and goToThirdPartyLogin
     * as the callbacks. Otherwise "200" saves the user and leaves, "8" and "10300" open dialogs,
     * and any other code shows desc when it is not empty.
     */
    override fun onLoginSuccess(login: Login?) {
        val data = login?.data
        if (data?.userInfo != null && TextUtils.isEmpty(data.userInfo.mobile)) {
            OneKeyLoginManager.initAuth({ goToPhoneLogin() }, { goToThirdPartyLogin(data) }, true)
        } else if (TextUtils.equals(login?.code, "200")) {
            ToastUtil.showRes(R.string.x3)
            // userInfo is saved only when present, but the toast and the page leave happen either
            // way.
            data?.userInfo?.let { UserManager.saveUserInfo(it) }
            recordPageLeave(activity)
        } else if (TextUtils.equals(login?.code, "8")) {
            // Three buttons: phone login with the account, forgot-password with true, or dismiss.
            // The first two also hide the keyboard and leave this page.
            val dialog = CompatDialog(appContext, R.style.l)
            dialog.setContentView(R.layout.Q)
            dialog.findViewById<View>(R.id.ce)!!.setOnClickListener {
                dialog.dismiss()
                hideSoftInput()
                PageJumper.openPhoneLogin(phoneNumber)
                recordPageLeave(activity)
            }
            dialog.findViewById<View>(R.id.nf)!!.setOnClickListener {
                dialog.dismiss()
                hideSoftInput()
                PageJumper.openForgetPassword(phoneNumber, true)
                recordPageLeave(activity)
            }
            dialog.findViewById<View>(R.id.V0)!!.setOnClickListener { dialog.dismiss() }
            dialog.show()
        } else if (TextUtils.equals(login?.code, "10300")) {
            // Same dialog and routing as the 10300 case in showError.
            val dialog = CompatDialog(appContext, R.style.l)
            dialog.setContentView(R.layout.R)
            dialog.findViewById<View>(R.id.V0)!!.setOnClickListener { dialog.dismiss() }
            dialog.findViewById<View>(R.id.de)!!.setOnClickListener {
                dialog.dismiss()
                when {
                    ValidationUtils.isMobileNumber(phoneNumber) -> {
                        hideSoftInput()
                        PageJumper.openPhoneLogin(phoneNumber)
                        recordPageLeave(activity)
                    }
                    ValidationUtils.isEmail(phoneNumber) -> {
                        hideSoftInput()
                        PageJumper.openPhoneLogin("")
                        recordPageLeave(activity)
                    }
                }
            }
            dialog.show()
        } else if (!TextUtils.isEmpty(login?.desc)) {
            ToastUtil.showMsg(login?.desc)
        }
    }

    /**
     * Does nothing when the response or its userInfo is null. With a mobile on file, the user is
     * saved, desc is shown if present, and the page closes. Without one, one-key auth starts with
     * the third-party callbacks and the page is left at once without saving the user.
     */
    override fun onUserInfoLoaded(users: MineUsers?) {
        if (users?.data?.userInfo != null) {
            val userInfo = users.data.userInfo
            if (!TextUtils.isEmpty(userInfo.mobile)) {
                UserManager.saveUserInfo(userInfo)
                if (!TextUtils.isEmpty(users.desc)) {
                    ToastUtil.showMsg(users.desc)
                }
                recordPageLeave(activity)
            } else {
                hideSoftInput()
                OneKeyLoginManager.initAuth({ loginWithThirdParty(userInfo) }, { bindThirdParty(userInfo) }, true)
                recordPageLeave(activity)
            }
        }
    }

    /**
     * Bundle.getString with a default gives "" when the key is absent, but a null arguments bundle
     * leaves phoneNumber null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        phoneNumber = arguments?.getString("key_phone_number", "")
        loginPresenter = AccountPasswordLoginPresenter(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops presenter work tied to this view. loginPresenter must still be set here.
        loginPresenter!!.unSubscribe()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        agreementContainer?.visibility = View.VISIBLE
        prompted = false
        phoneInput!!.isCursorVisible = true
        // Puts the cursor after the last character, so an 11-character number gives selection 11.
        if (!TextUtils.isEmpty(phoneNumber)) {
            phoneInput!!.setText(phoneNumber)
            phoneInput!!.setSelection(phoneNumber!!.length)
        }
        passwordInput!!.isCursorVisible = true
        // Returning true only for an Enter key event consumes it, so hardware Enter neither
        // submits nor moves focus. IME actions arrive with a null event, return false and keep
        // their default handling.
        phoneInput!!.setOnEditorActionListener { _, _, event ->
            event != null && event.keyCode == KeyEvent.KEYCODE_ENTER
        }
        passwordInput!!.setOnEditorActionListener { _, _, event ->
            event != null && event.keyCode == KeyEvent.KEYCODE_ENTER
        }
        // Only the password field drives loginButton: it is enabled while the password has at
        // least one character, and the clear-password button is visible just then.
        passwordInput!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                loginButton!!.isEnabled = s.length > 0
                clearPasswordButton?.visibility =
                    if (s.length > 0) View.VISIBLE else View.GONE
            }
            override fun afterTextChanged(s: Editable) {}
        })
    }

    override fun getLayoutId(): Int = R.layout.J0

    override fun initImmersionBar() {
        // Uses container as the title bar for status-bar padding and asks for dark status-bar
        // icons.
        immersionBar.titleBar(container).statusBarDarkFont(true).init()
    }

    override fun isSwipeBackEnabled(): Boolean = false

    companion object {
        @JvmStatic
        fun newInstance(intent: Intent): AccountPasswordLoginFragment {
            val extras: Bundle? = intent.extras
            val fragment = AccountPasswordLoginFragment()
            fragment.arguments = extras
            return fragment
        }
    }

    // Shows the agreement prompt; its callback ticks the box and runs the action
    private fun showAgreementDialog(action: () -> Unit) {
        val fragment = HintAgreementDialogFragment()
        fragment.setListener(object : HintAgreementDialogFragment.EmptyListener() {
            override fun onAgree() {
                agreementCheckBox!!.isChecked = true
                action()
            }

            // Disagreeing leaves the box unticked and drops the pending action.
            override fun onDisagree() {}
        })
        fragment.show(childFragmentManager, HintAgreementDialogFragment::class.java.simpleName)
    }

    private fun goToPhoneLogin() {
        PageJumper.loginOneKeyFull("1", "")
    }

    /**
     * Opens the same bind-phone page with the same fixed arguments as bindThirdParty; this one
     * takes the wrapper from a login response, bindThirdParty the userInfo from a user-info
     * response.
     */
    private fun goToThirdPartyLogin(data: UserInfoData) {
        PageJumper.openBindPhone("5", "3", data.userInfo.threePartyLogin, false, data.userInfo)
    }

    private fun loginWithThirdParty(userInfo: UserInfo) {
        PageJumper.openLoginOneKeyDefault("3", userInfo.threePartyLogin, userInfo)
    }

    private fun bindThirdParty(userInfo: UserInfo) {
        PageJumper.openBindPhone("5", "3", userInfo.threePartyLogin, false, userInfo)
    }
}
