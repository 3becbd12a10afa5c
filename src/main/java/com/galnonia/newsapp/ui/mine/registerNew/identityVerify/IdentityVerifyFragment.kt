/*
 * Verifies the user's current phone number with an SMS code before opening the next page.
 * setupSwipeBack masks the stored mobile number and asks the presenter for a vericodek. The first
 * one that arrives sends the SMS request automatically, and later ones only replace idNumber. A
 * successful send starts a 60 second countdown on the resend label, which fetches a fresh
 * vericodek when 3 seconds remain. Submitting the typed code calls checkVerCode, and on success
 * the user info is saved and the page for codeType opens. The pending timer and the presenter's
 * subscriptions end in onDestroyView.
 */
package com.galnonia.newsapp.ui.mine.registerNew.identityVerify

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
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

class IdentityVerifyFragment : BaseFragment(), IdentityVerifyContract.View2 {

    private var titleView: TextView? = null
    private var loadingView: View? = null

    private var backView: View? = null
    var codeInput: EditText? = null
    var countdownView: TextView? = null
    var phoneView: TextView? = null
    var submitButton: Button? = null

    private var idNumber: String? = null
    private var phone: String? = null
    private var codeType: String? = null
    private var verifyCode: String? = null
    /**
     * Stays "1" for codeType "4", codeType "1" and every other value.
     */
    private var verifyType: String = "1"
    /**
     * Lets only the first vericodek send the SMS request on its own.
     */
    private var autoSend = true

    /**
     * Seconds left before the resend label becomes clickable again.
     */
    private var countdown = 0
    private var timerDisposable: Disposable? = null
    private var initialized = false

    companion object {
        @JvmStatic
        fun create(intent: Intent): IdentityVerifyFragment {
            // The intent extras become the fragment arguments, which onCreate reads for
            // "key_my_code_type".
            val args = intent.extras
            val fragment = IdentityVerifyFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun bindViews(bindSource: View) {
        super.bindViews(bindSource)
        codeInput = bindSource.findViewById(com.galnonia.newsapp.R.id.d7)
        countdownView = bindSource.findViewById(com.galnonia.newsapp.R.id.Q4)
        phoneView = bindSource.findViewById(com.galnonia.newsapp.R.id.M1)
        submitButton = bindSource.findViewById(com.galnonia.newsapp.R.id.z2)
        backView = bindSource.findViewById(com.galnonia.newsapp.R.id.a0)
        titleView = bindSource.findViewById(com.galnonia.newsapp.R.id.oh)
        loadingView = bindSource.findViewById(com.galnonia.newsapp.R.id.S9)
        // The countdown label also acts as the send or resend button.
        countdownView!!.setOnClickListener(View.OnClickListener { view -> this.submitIdNumber(view) })
        submitButton!!.setOnClickListener(View.OnClickListener { view -> this.submitVerifyCode(view) })
        backView!!.setOnClickListener(View.OnClickListener { view -> this.onBackClick(view) })
    }

    private var presenter: IdentityVerifyPresenter? = null

    private fun startCountdown() {
        // The pending tick is cancelled first so that two chains never decrement the same counter.
        if (timerDisposable != null && !timerDisposable!!.isDisposed) {
            timerDisposable!!.dispose()
        }
        countdownView!!.isEnabled = false
        countdown = 60
        updateCountdown()
    }

    /**
     * Each call shows the current value and then schedules the next call. From 60, the label shows
     * 60 down to 1, and on the call where the value is 0 it shows the resend text instead.
     */
    private fun updateCountdown() {
        countdownView!!.text = getString(R.string.Z6, countdown)
        if (countdown > 0) {
            countdown--
            // Tick again after one second
            timerDisposable = RxCacheHelper.postMillis(1000L) { updateCountdown() }
            // This runs while the label reads 4, so a new vericodek is stored before the resend
            // becomes available.
            if (countdown == 3) {
                presenter!!.requestVericodek()
            }
        } else {
            countdownView!!.text = resources.getString(R.string.V1)
            countdownView!!.isEnabled = true
            if (timerDisposable != null && !timerDisposable!!.isDisposed) {
                timerDisposable!!.dispose()
            }
        }
    }

    override fun initImmersionBar() {
        immersionBar.titleBar(loadingView).statusBarDarkFont(true).init()
    }

    /**
     * Success is the string code "200". For a codeType other than "1" or "4", the user info is
     * still saved and the page leave is recorded, but nothing new opens.
     */
    override fun onCheckVerCodeSuccess(checkVerCode: CheckVerCode) {
        if (TextUtils.equals(checkVerCode.getCode(), "200")) {
            if (!TextUtils.isEmpty(checkVerCode.getDesc())) {
                ToastUtil.show(checkVerCode.getDesc())
            }
            val verCodeData = checkVerCode.getData()
            if (verCodeData != null) {
                UserManager.saveUserInfo(verCodeData.getUserInfo())
            }
            if (codeType == "1") {
                PageJumper.openSetPassword(2)
            } else if (codeType == "4") {
                PageJumper.openBindPhone("4", "0", "", false, verCodeData?.getUserInfo())
            }
            recordPageLeave(getActivity())
        } else if (!TextUtils.isEmpty(checkVerCode.getDesc())) {
            ToastUtil.show(checkVerCode.getDesc())
        }
    }

    override fun onGetVerCodeSuccess(getVerCode: GetVerCode) {
        if (TextUtils.equals(getVerCode.getCode(), "200")) {
            if (!TextUtils.isEmpty(getVerCode.getDesc())) {
                ToastUtil.show(getVerCode.getDesc())
            }
            startCountdown()
            phoneView!!.visibility = View.VISIBLE
        } else {
            if (!TextUtils.isEmpty(getVerCode.getDesc())) {
                ToastUtil.show(getVerCode.getDesc())
            }
            // autoSend is already false by this point, so the new vericodek is only stored and the
            // user must tap resend.
            presenter!!.requestVericodek()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        codeType = arguments?.getString("key_my_code_type")
        presenter = IdentityVerifyPresenter(this)
        if (TextUtils.equals(codeType, "4")) {
            verifyType = "1"
        } else if (TextUtils.equals(codeType, "1")) {
            verifyType = "1"
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the presenter's requests and the pending tick so neither touches views that no
        // longer exist.
        presenter!!.unSubscribe()
        if (timerDisposable != null && !timerDisposable!!.isDisposed) {
            timerDisposable!!.dispose()
        }
    }

    fun onBackClick(v: View?) {
        if (ClickThrottle.isFastClick(v)) {
            return
        }
        activity?.onBackPressed()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setupSwipeBack(savedInstanceState: Bundle?) {
        super.setupSwipeBack(savedInstanceState)
        initialized = false
        val user = UserManager.getUserInfo()
        if (user != null) {
            val mobile = user.getMobile()
            if (!TextUtils.isEmpty(mobile)) {
                titleView?.text = "验证原手机号"
                phone = mobile
                // Mask the middle digits of the phone number
                val tel = mobile!!.substring(0, 3) + "****" + mobile.substring(7, 11)
                phoneView!!.text = getString(R.string.r0, tel)
            }
        }
        // Stays hidden until onGetVerCodeSuccess confirms that a code was sent.
        phoneView!!.visibility = View.INVISIBLE
        codeInput!!.isCursorVisible = true
        // Returns true, consuming the event, only for Enter key events. Other editor actions are
        // left to the default handling.
        codeInput!!.setOnEditorActionListener(TextView.OnEditorActionListener { view, actionId, keyEvent ->
            keyEvent != null && keyEvent.keyCode == KeyEvent.KEYCODE_ENTER
        })
        codeInput!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // The submit button is usable only while the input holds at least one character.
                submitButton!!.isEnabled = charSequence.length > 0
            }

            override fun afterTextChanged(editable: Editable) {
            }
        })

        // Starts the chain: the vericodek reply calls onVericodeReady, which sends the first SMS
        // request.
        presenter!!.requestVericodek()
    }

    fun submitVerifyCode(v: View?) {
        if (ClickThrottle.isFastClick(v)) {
            return
        }
        if (!App.isNetConnected()) {
            ToastUtil.showRes(R.string.k4)
            return
        }
        // Strips leading and trailing characters up to and including the space character.
        verifyCode = codeInput!!.text.toString().trim { it <= ' ' }

        presenter!!.checkVerCode("7", phone, verifyCode, "0000", verifyType, "")
    }

    fun submitIdNumber(v: View?) {
        if (ClickThrottle.isFastClick(v)) {
            return
        }
        if (!App.isNetConnected()) {
            ToastUtil.showRes(R.string.k4)
            return
        }
        // Without a 12-character vericodek, only a new one is requested. With autoSend false, that
        // reply does not send, so a further tap is needed.
        if (idNumber == null || idNumber!!.length != 12) {
            presenter!!.requestVericodek()
            return
        }
        presenter!!.sendVerCode("7", phone, idNumber, verifyType, "", "")
    }

    override fun onVericodeReady(vericodek: Vericodek) {
        // Every vericodek replaces the stored one, including the one fetched during the countdown.
        idNumber = vericodek.getVericodek()
        if (autoSend) {
            autoSend = false
            submitIdNumber(null)
        }
    }

    override fun getLayoutId(): Int = R.layout.k1

    override fun isSwipeBackEnabled(): Boolean = false
}
