/*
 * A phone-number login and registration screen that requests an SMS code, checks it through
 * PhoneLoginAndRegisterPresenter, and also offers QQ, WeChat and Sina sign-in through the
 * PlatformAuthFragment base. The presenter is created in onCreate, reports back through the View2
 * callbacks such as onGetVerCodeSuccess and onCheckVerCodeSuccess, and is unsubscribed in
 * onDestroyView. A successful code request starts a 60-second countdown on the send button, and
 * the isCounting flag stops the phone-field watcher from re-enabling that button mid-count. Every
 * login path, whether by code or by third party, first needs the agreement box ticked; otherwise a
 * dialog asks, and agreeing ticks the box and resumes the action.
 */
package com.galnonia.newsapp.ui.mine.registerNew.phoneLoginAndRegister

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
import com.galnonia.newsapp.App
import com.galnonia.newsapp.R
import com.galnonia.newsapp.bean.CheckVerCode
import com.galnonia.newsapp.bean.GetVerCode
import com.galnonia.newsapp.bean.MineUsers
import com.galnonia.newsapp.bean.Vericodek
import com.galnonia.newsapp.common.PageJumper
import com.galnonia.newsapp.lib.click.ClickThrottle
import com.galnonia.newsapp.ui.mine.auth.PlatformAuthFragment
import com.galnonia.newsapp.ui.mine.registerNew.OnekeyLogin.OneKeyLoginManager
import com.galnonia.newsapp.ui.mine.registerNew.dialog.HintAgreementDialogFragment
import com.galnonia.newsapp.util.FlagChecks
import app.measure.ChannelHelper
import app.cache.LoginGate
import app.cache.RxCacheHelper
import io.reactivex.disposables.Disposable
import app.login.InputStateHolder
import user.UserManager

class PhoneLoginAndRegisterFragment : PlatformAuthFragment(), PhoneLoginAndRegisterContract.View2 {
    private var clearCodeButton: View? = null
    private var clearPhoneButton: View? = null
    private var presenter: PhoneLoginAndRegisterPresenter? = null
    private var codeInput: EditText? = null
    private var sendCodeView: TextView? = null
    /**
     * True from the first scheduled countdown tick until the count reaches zero; while true,
     * typing in the phone field leaves the send button's enabled state alone.
     */
    private var isCounting = false
    private var countdownSeconds = 0
    /**
     * Holds the next pending one-second tick, so a restart or onDestroyView can cancel it.
     */
    private var countdownDisposable: Disposable? = null
    private var loginButton: TextView? = null
    /**
     * Filled asynchronously by onVericodeReady and passed to sendVerCode; it stays null if no code
     * request has returned one yet.
     */
    private var verifyToken: String? = null
    private var weixinIcon: ImageView? = null
    private var qqIcon: ImageView? = null
    private var sinaIcon: ImageView? = null
    private var loginLayout: ViewGroup? = null
    private var agreementCheckBox: CheckBox? = null
    private var userAgreementView: TextView? = null
    private var privacyPolicyView: TextView? = null
    private var quickLoginView: TextView? = null
    private var pendingCode: String? = null
    private var phoneInput: EditText? = null
    /**
     * Seeded from the "key_phone_number" argument in onCreate, then overwritten with the trimmed
     * input by sendVerifyCode and quickLogin.
     */
    private var phoneNumber: String? = null
    private var code: String? = null
    private var rootLayout: ViewGroup? = null
    private var closeButton: View? = null
    private var titleView: TextView? = null
    override fun getLayoutId(): Int {
        return R.layout.K1
    }

    override fun isSwipeBackEnabled(): Boolean {
        return false
    }

    override fun bindViews(view: View) {
        super.bindViews(view)
        // Views are looked up here and dereferenced with !! in later callbacks, so every ID except
        // the two clear buttons must exist in the layout.
        rootLayout = view.findViewById<ViewGroup>(R.id.rh)
        titleView = view.findViewById<TextView>(R.id.oh)
        phoneInput = view.findViewById<EditText>(R.id.c7)
        sendCodeView = view.findViewById<TextView>(R.id.Q4)
        codeInput = view.findViewById<EditText>(R.id.d7)
        loginButton = view.findViewById<TextView>(R.id.z2)
        weixinIcon = view.findViewById<ImageView>(R.id.Yl)
        qqIcon = view.findViewById<ImageView>(R.id.Yd)
        sinaIcon = view.findViewById<ImageView>(R.id.Xl)
        loginLayout = view.findViewById<ViewGroup>(R.id.z)
        agreementCheckBox = view.findViewById<CheckBox>(R.id.t1)
        userAgreementView = view.findViewById<TextView>(R.id.fk)
        privacyPolicyView = view.findViewById<TextView>(R.id.Gd)
        quickLoginView = view.findViewById<TextView>(R.id.db)
        quickLoginView?.setText(R.string.f)
        closeButton = view.findViewById<View>(R.id.a0)
        clearCodeButton = view.findViewById<View>(R.id.s7)
        clearPhoneButton = view.findViewById<View>(R.id.t7)
        // Most click handlers first pass through ClickThrottle.isFastClick, so a repeated tap is
        // dropped instead of firing twice.
        sendCodeView!!.setOnClickListener { v -> sendVerifyCode(v) }
        quickLoginView!!.setOnClickListener { v -> quickLogin(v) }
        loginButton!!.setOnClickListener { v -> loginButtonClick(v) }
        closeButton!!.setOnClickListener { v -> goBack(v) }
        weixinIcon!!.setOnClickListener({ v ->
            this.onPlatformIconClick(
                v
            )
        })
        qqIcon!!.setOnClickListener({ v -> this.onPlatformIconClick(v) })
        sinaIcon!!.setOnClickListener({ v ->
            this.onPlatformIconClick(
                v
            )
        })
        userAgreementView!!.setOnClickListener { v -> openUserAgreement(v) }
        privacyPolicyView!!.setOnClickListener { v -> openPrivacyPolicy(v) }
        // The clear buttons are optional in the layout, so their listeners are attached only when
        // found.
        if (clearCodeButton != null) {
            clearCodeButton!!.setOnClickListener({ v -> codeInput?.setText("") })
        }
        if (clearPhoneButton != null) {
            clearPhoneButton!!.setOnClickListener({ v -> phoneInput?.setText("") })
        }
        // Only in preview channels, a long press on the QQ or WeChat icon fills a fixed phone and
        // code, ticks the agreement and submits, so the code-check path runs without typing; the
        // WeChat variant uses a different number. Returning true consumes the long press in every
        // channel.
        qqIcon!!.setOnLongClickListener({ v ->
            if (ChannelHelper.isPreview()) {
                phoneInput!!.setText("13900000000")
                codeInput!!.setText("123456")
                agreementCheckBox!!.setChecked(true)
                loginButton!!.performClick()
            }
            true
        })
        weixinIcon!!.setOnLongClickListener({ v ->
            if (ChannelHelper.isPreview()) {
                phoneInput!!.setText("13900000001")
                codeInput!!.setText("123456")
                agreementCheckBox!!.setChecked(true)
                loginButton!!.performClick()
            }
            true
        })
    }

    fun openPrivacyPolicy(view: View?) {
        PageJumper.openPrivacyPolicy(false, null, null, false)
    }

    fun openUserAgreement(view: View?) {
        PageJumper.openUserInstruction(null, null, false)
    }

    /**
     * Hands the trimmed phone text to the account login page so the user does not retype it.
     */
    fun quickLogin(view: View?) {
        if (ClickThrottle.isFastClick(view)) {
            return
        }
        hideSoftInput()
        phoneNumber = phoneInput!!.getText().toString().trim { it <= ' ' }
        PageJumper.openAccountPasswordLogin(phoneNumber)
    }

    fun goBack(view: View?) {
        if (ClickThrottle.isFastClick(view)) {
            return
        }
        // recordPageLeave receives the host activity; goBack itself does nothing else.
        recordPageLeave(getActivity())
    }

    fun loginButtonClick(view: View?) {
        if (ClickThrottle.isFastClick(view)) {
            return
        }
        submitLogin()
    }

    /**
     * The throttle is keyed by view ID here. Each of the three branches checks the network first
     * and the agreement second; if the box is unticked, the dialog's agree path calls
     * thirdPartyLogin with the same platform string. An unrecognised ID does nothing.
     */
    fun onPlatformIconClick(view: View) {
        if (ClickThrottle.isFastClick(view.getId())) {
            return
        }
        if (view.getId() == R.id.Yd) {
            if (!App.isNetConnected()) {
                ToastUtil.show(R.string.k4)
                return
            }
            if (!agreementCheckBox!!.isChecked()) {
                showAgreementDialog {
                    thirdPartyLogin(
                        "QQ"
                    )
                }
                return
            }

            thirdPartyLogin("QQ")
        } else if (view.getId() == R.id.Yl) {
            if (!App.isNetConnected()) {
                ToastUtil.show(R.string.k4)
                return
            }
            if (!agreementCheckBox!!.isChecked()) {
                showAgreementDialog {
                    thirdPartyLogin(
                        "WEIXIN"
                    )
                }
                return
            }

            thirdPartyLogin("WEIXIN")
        } else if (view.getId() == R.id.Xl) {
            if (!App.isNetConnected()) {
                ToastUtil.show(R.string.k4)
                return
            }
            if (!agreementCheckBox!!.isChecked()) {
                showAgreementDialog {
                    thirdPartyLogin(
                        "SINA"
                    )
                }
                return
            }

            thirdPartyLogin("SINA")
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        loginLayout!!.setVisibility(View.VISIBLE)
        phoneInput!!.setCursorVisible(true)
        // phoneNumber is read in onCreate, before any view exists, so the prefill and the enabling
        // of the send button wait until here.
        if (!TextUtils.isEmpty(phoneNumber)) {
            phoneInput!!.setText(phoneNumber)
            phoneInput!!.setSelection(phoneNumber!!.length)
            sendCodeView!!.setEnabled(true)
            sendCodeView!!.setTextColor(getResources().getColor(R.color.F0))
        }
        codeInput!!.setCursorVisible(true)
        // The listener consumes only real Enter key events; an IME action delivered with a null
        // event returns false and gets default handling.
        phoneInput!!.setOnEditorActionListener { v, actionId, event -> event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER }
        codeInput!!.setOnEditorActionListener { v, actionId, event -> event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER }
        phoneInput!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // An empty field disables sending, but only when no countdown is running, so editing
            // during a count cannot unlock the button early.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (!isCounting) {
                    sendCodeView!!.setEnabled(s.length > 0)
                }
            }

            override fun afterTextChanged(s: Editable) {
                if (clearPhoneButton != null) {
                    clearPhoneButton!!.setVisibility(if (s.length > 0) View.VISIBLE else View.GONE)
                }

                // Longer input is cut to 11 characters. setText fires this watcher again, but the
                // second pass sees exactly 11 and stops; for example, pasting 13 digits keeps the
                // first 11 with the cursor at the end.
                val maxlength = 11
                if (s.length > maxlength) {
                    val truncated = StringBuffer(s.subSequence(0, maxlength))
                    phoneInput!!.setText(truncated)
                    phoneInput!!.setSelection(truncated.length)
                }
            }
        })

        codeInput!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(limitedLength: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(limitedLength: CharSequence, start: Int, before: Int, count: Int) {
                // The login button follows the code field: enabled when it has any text, disabled
                // when empty.
                loginButton!!.setEnabled(limitedLength.length > 0)
                if (clearCodeButton != null) {
                    clearCodeButton!!.setVisibility(if (limitedLength.length > 0) View.VISIBLE else View.GONE)
                }
            }

            override fun afterTextChanged(limitedLength: Editable) {
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The value comes from the Intent extras copied in newInstance; a missing key gives an
        // empty string, which the isEmpty check in onActivityCreated skips.
        phoneNumber = getArguments()?.getString("key_phone_number", "")
        presenter = PhoneLoginAndRegisterPresenter(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter!!.unSubscribe()
        // Cancelling the pending tick stops updateCountdown from running after this fragment's
        // views are destroyed.
        if (countdownDisposable != null && !countdownDisposable!!.isDisposed()) {
            countdownDisposable!!.dispose()
        }
    }

    override fun onVericodeReady(vericode: Vericodek) {
        verifyToken = vericode.vericodek
    }

    override fun onCheckVerCodeSuccess(vercode: CheckVerCode) {
        // The result is judged by the string code "200". On success with userInfo, both branches
        // save the user and leave the page; a new user is also flagged in InputStateHolder and
        // sent to the nickname page. A success without userInfo does nothing.
        if (TextUtils.equals(vercode.code, "200")) {
            val data = vercode.data
            val userInfo = data?.userInfo
            if (userInfo != null) {
                if (FlagChecks.isNewUser(userInfo)) {
                    InputStateHolder.justRegistered = true
                    UserManager.saveUser(userInfo)
                    PageJumper.openSetNickName("2", "")
                    recordPageLeave(activity)
                } else {
                    ToastUtil.show(R.string.x3)
                    UserManager.saveUser(userInfo)
                    recordPageLeave(activity)
                }
            }
        } else {
            // On failure only the server's desc is shown; an empty desc gives no feedback at all.
            if (!TextUtils.isEmpty(vercode.desc)) {
                ToastUtil.showText(vercode.desc)
            }
        }
    }

    override fun onGetVerCodeSuccess(vercode: GetVerCode) {
        // The desc is shown in both cases, but only a "200" reply starts the countdown.
        if (TextUtils.equals(vercode.code, "200")) {
            if (!TextUtils.isEmpty(vercode.desc)) {
                ToastUtil.showText(vercode.desc)
            }
            startCountdown()
        } else {
            if (!TextUtils.isEmpty(vercode.desc)) {
                ToastUtil.showText(vercode.desc)
            }
        }
    }

    override fun onUserInfoLoaded(mineUsers: MineUsers) {
        val data = mineUsers.data
        if (data != null) {
            val currentUserInfo = data.userInfo
            if (currentUserInfo != null) {
                // A user who already has a mobile number is saved and the page closes. Without
                // one, OneKeyLoginManager.initAuth gets two routes, one-key login or bind phone,
                // each carrying the third-party user info. recordPageLeave runs right after the
                // initAuth call in either case.
                if (!TextUtils.isEmpty(currentUserInfo.mobile)) {
                    UserManager.saveUser(currentUserInfo)
                    if (!TextUtils.isEmpty(mineUsers.desc)) {
                        ToastUtil.showText(mineUsers.desc)
                    }
                    recordPageLeave(activity)
                } else {
                    hideSoftInput()
                    OneKeyLoginManager.initAuth({
                        PageJumper.openLoginOneKeyDefault(
                            "3",
                            currentUserInfo.threePartyLogin,
                            currentUserInfo
                        )
                    }, {
                        PageJumper.openBindPhone(
                            "5",
                            "3",
                            currentUserInfo.threePartyLogin,
                            false,
                            currentUserInfo
                        )
                    }, true)
                    recordPageLeave(activity)
                }
            }
        }
    }

    override fun initImmersionBar() {
        immersionBar.titleBar(rootLayout).statusBarDarkFont(true).init()
    }

    override fun setupSwipeBack(savedInstanceState: Bundle?) {
        super.setupSwipeBack(savedInstanceState)
        // The icon update waits 100 ms through the presenter after swipe-back setup instead of
        // running at once.
        presenter!!.delayRun(100L) {
            LoginGate.updateLoginButtons(
                weixinIcon,
                qqIcon,
                sinaIcon
            )
        }
    }

    private fun sendVerifyCode(anchor: View?) {
        if (ClickThrottle.isFastClick(anchor)) {
            return
        }
        if (!App.isNetConnected()) {
            ToastUtil.show(R.string.k4)
            return
        }
        // The field is updated even when validation then fails, so a later quickLogin or prefill
        // sees the last typed value.
        phoneNumber = phoneInput!!.getText().toString().trim { it <= ' ' }
        if (!ValidationUtils.isPhoneNumber(phoneNumber)) {
            ToastUtil.show(R.string.t5)
            return
        }

        // Focus and the keyboard move to the code field right away, without waiting for the
        // request's result.
        presenter!!.sendVerCode("6", phoneNumber, verifyToken, "1", "", "")
        codeInput!!.requestFocus()
        showSoftInput(codeInput)
    }

    private fun submitLogin() {
        hideSoftInput()
        // The agreement is checked before the network, so an unticked box shows the dialog even
        // offline. Agreeing ticks the box and calls submitLogin again, which then passes this
        // check.
        if (!agreementCheckBox!!.isChecked()) {
            showAgreementDialog { this.submitLogin() }
            return
        }
        if (!App.isNetConnected()) {
            ToastUtil.show(R.string.k4)
            return
        }
        // Unlike sendVerifyCode, the phone is kept in a local and the phoneNumber field is not
        // updated.
        val phone = phoneInput!!.getText().toString().trim { it <= ' ' }
        if (!ValidationUtils.isPhoneNumber(phone)) {
            ToastUtil.show(R.string.t5)
            return
        }

        // The code itself is not validated here; the presenter receives it as typed, only trimmed.
        code = codeInput!!.getText().toString().trim { it <= ' ' }
        presenter!!.checkVerCode(
            "6",
            phone,
            code,
            "0000",
            "1",
            ""
        )
    }

    /**
     * Each call shows the current count, then, if above zero, decrements and schedules itself one
     * second later. From 60 the button shows 60, 59 down to 1, and on the next call shows 0, sees
     * zero and immediately restores the resend text, colour and enabled state. That makes 61 calls
     * over about 60 seconds.
     */
    private fun updateCountdown() {
        sendCodeView!!.setText(getString(R.string.Z6, countdownSeconds))
        if (countdownSeconds > 0) {
            countdownSeconds = countdownSeconds - 1
            countdownDisposable = RxCacheHelper.postMillis(
                1000L
            ) { updateCountdown() }
            // The flag is set on every scheduled tick, so the phone watcher stays locked out for
            // the whole count.
            isCounting = true
        } else {
            sendCodeView!!.setTextColor(getResources().getColor(R.color.F0))
            sendCodeView!!.setText(getResources().getString(R.string.V1))
            sendCodeView!!.setEnabled(true)
            isCounting = false
            // At zero no new tick was scheduled, so this only covers a disposable still active
            // from an earlier round.
            if (countdownDisposable != null && !countdownDisposable!!.isDisposed()) {
                countdownDisposable!!.dispose()
            }
        }
    }

    private fun showAgreementDialog(continueAction: () -> Unit) {
        val dialog = HintAgreementDialogFragment()
        // Only onAgree does anything: it ticks the box and runs the deferred action; onDisagree
        // leaves the box unticked and runs nothing.
        dialog.setListener(object : HintAgreementDialogFragment.EmptyListener() {
            override fun onDisagree() {
            }

            // onAgree ticks the box and resumes the deferred action. onDisagree does nothing, so
            // that choice leaves the box unticked and nothing runs.
            override fun onAgree() {
                agreementCheckBox!!.setChecked(true)
                continueAction()
            }
        })

        dialog.show(getChildFragmentManager(), HintAgreementDialogFragment::class.java.getSimpleName())
    }

    /**
     * Any running countdown is cancelled first, so a second successful request restarts from 60
     * instead of running two tick chains.
     */
    private fun startCountdown() {
        if (countdownDisposable != null && !countdownDisposable!!.isDisposed()) {
            countdownDisposable!!.dispose()
        }
        sendCodeView!!.setTextColor(getResources().getColor(R.color.c1))
        sendCodeView!!.setEnabled(false)
        countdownSeconds = 60
        updateCountdown()
    }

    companion object {
        @JvmStatic
        fun newInstance(argument: Intent): PhoneLoginAndRegisterFragment {
            // All Intent extras become the fragment arguments, which is how "key_phone_number"
            // reaches onCreate.
            val arguments = argument.getExtras()
            val loginFragment = PhoneLoginAndRegisterFragment()
            loginFragment.setArguments(arguments)
            return loginFragment
        }
    }
}
