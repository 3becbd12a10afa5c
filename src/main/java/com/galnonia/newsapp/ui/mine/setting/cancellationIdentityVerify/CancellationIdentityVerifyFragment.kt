/*
 * Checks the user's identity with an SMS code before the account is permanently cancelled.
 * initInput reads the stored mobile number, wires the input box and asks the presenter for a
 * vericodek token. The first token to arrive triggers sending a code, while later tokens only
 * replace verifyToken. A successful send starts a 60-second countdown on the send button, which
 * asks for a fresh token near its end. Submitting sends the trimmed input to be checked, and a
 * passing check asks the presenter to log off, after which onLogoffSucceeded opens the main
 * activity. The presenter subscription and the timer are released in onDestroyView.
 */
package com.galnonia.newsapp.ui.mine.setting.cancellationIdentityVerify

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.cache.RxCacheHelper
import cn.bratetia.android.toast.ToastUtil
import com.galnonia.newsapp.App
import com.galnonia.newsapp.R
import com.galnonia.newsapp.base.BaseFragment
import com.galnonia.newsapp.bean.CheckVerCode
import com.galnonia.newsapp.bean.GetVerCode
import com.galnonia.newsapp.bean.Vericodek
import com.galnonia.newsapp.common.PageJumper
import com.galnonia.newsapp.lib.click.ClickThrottle
import user.UserManager
import io.reactivex.disposables.Disposable

// 永久注销身份验证页
class CancellationIdentityVerifyFragment : BaseFragment(), IdentityVerifyContract.IdentityVerifyView {
    companion object Factory {
        @JvmStatic
        fun newInstance(): CancellationIdentityVerifyFragment {
            val fragment = CancellationIdentityVerifyFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    var titleBar: ViewGroup? = null

    var titleView: TextView? = null

    var codeInput: EditText? = null

    var sendCodeButton: TextView? = null

    var phoneHint: TextView? = null

    var submitButton: Button? = null

    /**
     * Created in onCreate and used with !! throughout, so no callback here may run before
     * onCreate.
     */
    private var presenter: IdentityVerifyPresenterImpl? = null

    // 倒计时秒数
    private var countdownSeconds = 0
    /**
     * Handle of the next scheduled tick; it is disposed before a restart, when the count reaches
     * zero, and in onDestroyView.
     */
    private var countdownDisposable: Disposable? = null
    /**
     * Latest vericodek token; requestCode sends a code only when it is exactly 12 characters long,
     * and otherwise asks for a new token.
     */
    private var verifyToken: String? = null
    /**
     * Set only when the stored user has a non-empty mobile number; otherwise null is passed to the
     * presenter.
     */
    private var phone: String? = null
    private var trimmedCode: String? = null
    private var backButton: View? = null

    /**
     * The same type value goes to both sendVerCode and checkVerCode.
     */
    private val verifyType = "1" // 注销验证
    // 首次拿到vericodek时自动发送验证码
    private var firstVericodek = true


    /**
     * Each call shows the current count, decrements it and schedules itself one second later.
     * Starting at 60, the button shows 60, 59, … 1. On the call where the count is 0, the button
     * shows 0, then its normal text is restored at once and the button is enabled again.
     */
    private fun tickCountdown() {
        // 发送验证码下方内容
        sendCodeButton!!.text = getString(R.string.Z6, countdownSeconds)
        if (countdownSeconds > 0) {
            countdownSeconds--
            countdownDisposable = RxCacheHelper.postMillis(1000.toLong()) { tickCountdown() }
            // 剩余3秒重新请求一次verifyToken
            if (countdownSeconds == 3) {
                // After a decrement to 3 (the button showing 4), a fresh token is requested so one
                // is ready when the button is re-enabled.
                presenter!!.requestVericodek()
            }
        } else {
            // 恢复发送验证码文字
            sendCodeButton!!.text = resources.getString(R.string.V1)
            // 恢复发送验证码按钮可点击
            sendCodeButton!!.setEnabled(true)
            // 取消计时器
            if (countdownDisposable != null && !countdownDisposable!!.isDisposed) {
                countdownDisposable!!.dispose()
            }
        }
    }

    /**
     * Any running countdown is disposed first, so repeated sends never leave two timers ticking on
     * the button.
     */
    private fun startCountdown() {
        // 调用计时器
        if (countdownDisposable != null && !countdownDisposable!!.isDisposed) {
            countdownDisposable!!.dispose()
        }

        // 无法点击发送验证码
        sendCodeButton!!.setEnabled(false)
        // 记录倒计时
        countdownSeconds = 60
        // 发送验证码下方内容:重新获取验证码(60s)
        tickCountdown()
    }


    @SuppressLint("ClickableViewAccessibility")
    private fun initInput() {
        val userInfo = UserManager.getUserInfo()
        if (userInfo != null) {
            val mobile = userInfo.mobile
            if (!TextUtils.isEmpty(mobile)) {
                phone = mobile
                // Masks the middle digits, e.g. "12345678901" becomes "123****8901"; a number
                // shorter than 11 characters makes substring throw.
                val phoneNoEncrypt = mobile.substring(0, 3) + "****" + mobile.substring(7, 7 + 4)
                phoneHint!!.text = getString(R.string.q0, phoneNoEncrypt)
            }
        }
        // The masked number stays hidden until onGetVerCodeSuccess reports a sent code.
        phoneHint!!.visibility = View.INVISIBLE
        codeInput!!.isCursorVisible = true
        // Routes keyboard actions to handleEditorAction, which swallows Enter key events.
        codeInput!!.setOnEditorActionListener { view: TextView, actionId: Int, event: KeyEvent? ->
            handleEditorAction(view, actionId, event)
        }

        codeInput!!.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Any non-empty text enables submit, including text of only spaces; submitCode
                // trims it before sending.
                submitButton!!.isEnabled = s.isNotEmpty()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}
        })

        // The first request is made here; its answer arrives in onVericodeReady and sends the
        // first code automatically.
        presenter!!.requestVericodek()
    }

    override fun onVericodeReady(data: Vericodek) {
        verifyToken = data.vericodek
        // Only the first token sends a code automatically; tokens requested by the countdown or
        // after a failed send just replace verifyToken.
        if(firstVericodek) {
            firstVericodek = false
            requestCode(null)
        }
    }

    /**
     * 发送验证码成功
     *
     * @param getVerCode
     */
    override fun onGetVerCodeSuccess(getVerCode: GetVerCode) {
        // The countdown and the masked hint start only on code "200"; a failure instead asks for a
        // new token.
        if (TextUtils.equals(getVerCode.code, "200")) {
            // 发送验证码成功
            if (!TextUtils.isEmpty(getVerCode.desc)) {
                ToastUtil.showText(getVerCode.desc)
            }
            startCountdown()
            phoneHint!!.visibility = View.VISIBLE
        } else {
            // 发送验证码失败
            if (!TextUtils.isEmpty(getVerCode.desc)) {
                ToastUtil.showText(getVerCode.desc)
            }

            // 重新获取verifyToken
            presenter!!.requestVericodek()
        }
    }


    /**
     * 验证验证码是否成功
     *
     * @param checkVerCode
     */
    override fun onCheckVerCodeSuccess(checkVerCode: CheckVerCode) {
        // Only code "200" moves on to logging off; on failure the user stays on the page with the
        // input intact.
        if (TextUtils.equals(checkVerCode.code, "200")) {
            // 验证码验证成功，提示信息
            if (!TextUtils.isEmpty(checkVerCode.desc)) {
                ToastUtil.showText(checkVerCode.desc)
            }

            presenter!!.logoff()
        } else {
            // 验证码验证失败，提示信息
            if (!TextUtils.isEmpty(checkVerCode.desc)) {
                ToastUtil.showText(checkVerCode.desc)
            }
        }
    }

    /**
     * 注销成功
     */
    override fun onLogoffSucceeded() {
        // Records leaving the page before jumping to the main activity, then shows the success
        // toast.
        recordPageLeave(activity)
        PageJumper.openMainActivity()
        ToastUtil.showSuccess(getString(R.string.R))
    }

    override fun getLayoutId(): Int {
        return R.layout.U0
    }

    override fun isSwipeBackEnabled(): Boolean {
        return false
    }

    override fun initImmersionBar() {
        immersionBar.statusBarDarkFont(true).titleBar(titleBar).init()
    }

    override fun setupSwipeBack(savedInstanceState: Bundle?) {
        super.setupSwipeBack(savedInstanceState)
        titleView!!.text = getString(R.string.n9)
        // initInput runs from setupSwipeBack, so the views and the presenter must already exist at
        // that point.
        initInput()
    }

    override fun bindViews(bindSource: View) {
        super.bindViews(bindSource)
        titleBar = bindSource.findViewById(R.id.fl_title_bar)
        titleView = bindSource.findViewById(R.id.tvTitle)
        codeInput = bindSource.findViewById(R.id.edtInput)
        sendCodeButton = bindSource.findViewById(R.id.tvSendCode)
        phoneHint = bindSource.findViewById(R.id.tvHint)
        submitButton = bindSource.findViewById(R.id.btnNext)
        backButton = bindSource.findViewById(R.id.iv_back)
        sendCodeButton!!.setOnClickListener { view ->
            requestCode(view)
        }
        submitButton!!.setOnClickListener { v ->
            submitCode(v)
        }
        backButton!!.setOnClickListener { view ->
            onBackClick(view)
        }
    }

    /**
     * Returns true, consuming the event, only for events with the Enter key code; actions that
     * arrive without a KeyEvent fall through to the default handling.
     */
    private fun handleEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (event != null) {
            when (event.keyCode) {
                KeyEvent.KEYCODE_ENTER -> {
                    return true
                }
            }
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = IdentityVerifyPresenterImpl(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unsubscribes and stops the timer together, so no presenter callback or scheduled tick
        // touches views that no longer exist.
        presenter!!.unSubscribe()
        if (countdownDisposable != null && !countdownDisposable!!.isDisposed) {
            countdownDisposable!!.dispose()
        }
    }

    private fun requestCode(view: View?) {
        // requestCode is also called with a null view from onVericodeReady; ClickThrottle decides
        // how that case is throttled.
        if (ClickThrottle.isFastClick(view)) {
            return
        }

        if (!App.isNetConnected()) {
            ToastUtil.showRes(R.string.k4)
            return
        }

        var needVerifyVericodek = false
        // A missing token, or one that is not exactly 12 characters, causes a token request
        // instead of a send.
        if (verifyToken != null && verifyToken!!.length == 12) {
            needVerifyVericodek = true
        }

        // 获取验证码
        if (needVerifyVericodek) {
            presenter!!.sendVerCode("8", phone, verifyToken, verifyType, "", "")
        } else {
            presenter!!.requestVericodek()
        }
    }

    private fun submitCode(view: View?) {
        // 防重复点击
        if (ClickThrottle.isFastClick(view)) {
            return
        }

        if (!App.isNetConnected()) {
            ToastUtil.showRes(R.string.k4)
            return
        }
        val input: Editable = codeInput!!.text
        val beginIndex = input.toString()
        // Trimming drops spaces and control characters at both ends, e.g. " 1234\n" becomes
        // "1234".
        val trimmedCodesLine = beginIndex.trim { it <= ' ' }
        trimmedCode = trimmedCodesLine
        // 校验验证码
        presenter!!.checkVerCode("8", phone, trimmedCode, "0000", verifyType, "")
    }

    // 返回事件
    fun onBackClick(view: View?) {
        if (ClickThrottle.isFastClick(view)) {
            return
        }

        // Skipped when the fragment is no longer attached and activity is null.
        activity?.apply {
            onBackPressed()
        }
    }
}
