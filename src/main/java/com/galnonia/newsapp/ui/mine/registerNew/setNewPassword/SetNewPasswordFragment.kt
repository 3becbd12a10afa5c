/*
 * Runs the same password-setting flow as SetFirstNewPasswordFragment, with its own layout and an
 * optional clear button. The code type argument chooses the title and tip visibility. The
 * presenter created in onCreate receives the typed password and answers through onPasswordSet,
 * which shows any description and leaves the page. onDestroyView unsubscribes it and, for type 1,
 * switches InputStateHolder off and notifies. bindViews must run before onActivityCreated, whose
 * handlers dereference the view fields with !!; only clearButton is treated as possibly absent.
 */
package com.galnonia.newsapp.ui.mine.registerNew.setNewPassword

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import cn.bratetia.android.toast.ToastUtil
import com.galnonia.newsapp.App
import com.galnonia.newsapp.R
import com.galnonia.newsapp.base.BaseFragment
import com.galnonia.newsapp.bean.BaseInfo
import com.galnonia.newsapp.lib.click.ClickThrottle
import app.login.InputStateHolder

class SetNewPasswordFragment : BaseFragment(), SetNewPasswordContract.View2 {
    var titleView: TextView? = null

    var passwordInput: EditText? = null

    var submitButton: Button? = null

    var tipLayout: ViewGroup? = null

    var backButton: View? = null

    var rootView: View? = null

    var clearButton: View? = null

    /**
     * ClickThrottle drops fast repeat taps, and with no network only a toast is shown, so
     * submitNewPassword is called only for an accepted tap while connected.
     */
    fun onSubmitClick(view: View?) {
        if (ClickThrottle.isFastClick(view)) {
            return
        }
        if (!App.isNetConnected()) {
            ToastUtil.showRes(R.string.network_unavailable)
            return
        }
        val password = passwordInput!!.text.toString()
        presenter!!.submitNewPassword(password, "")
    }

    fun onCloseClick(view: View?) {
        if (ClickThrottle.isFastClick(view)) {
            return
        }
        recordPageLeave(activity)
    }

    override fun bindViews(bindSource: View) {
        super.bindViews(bindSource)
        titleView = bindSource.findViewById<TextView>(R.id.title_view)
        passwordInput = bindSource.findViewById<EditText>(R.id.password_input)
        submitButton = bindSource.findViewById<Button>(R.id.submit_button)
        tipLayout = bindSource.findViewById<ViewGroup>(R.id.tip_layout)
        backButton = bindSource.findViewById<View>(R.id.back_button)
        rootView = bindSource.findViewById<View>(R.id.root_view)
        clearButton = bindSource.findViewById<View>(R.id.clear_button)
        submitButton!!.setOnClickListener { onSubmitClick(it) }
        backButton!!.setOnClickListener { onBackClick(it) }
        tipLayout!!.setOnClickListener { onCloseClick(it) }
        // Setting empty text fires the TextWatcher, which then disables submit because 0 is under
        // 6 and hides this button.
        clearButton?.setOnClickListener { passwordInput?.setText("") }
    }

    override fun initImmersionBar() {
        immersionBar.titleBar(rootView).statusBarDarkFont(true).init()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_set_new_password
    }

    /**
     * Presenter success callback; a null or empty description skips the toast, but the page is
     * still left either way.
     */
    override fun onPasswordSet(baseInfo: BaseInfo) {
        if (!TextUtils.isEmpty(baseInfo.getDesc())) ToastUtil.showText(baseInfo.getDesc())
        recordPageLeave(activity)
    }

    companion object {
        @JvmStatic
        fun newInstance(intent: Intent): SetNewPasswordFragment {
            val extras = intent.extras
            val tagFragment = SetNewPasswordFragment()
            // The intent's extras become the arguments; if there are none, arguments stay null and
            // onCreate uses code type 1.
            tagFragment.arguments = extras
            return tagFragment
        }
    }

    private var codeType: Int = 0

    private var presenter: SetNewPasswordPresenter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Defaults to 1 both when the key is absent and when no arguments bundle was set.
        codeType = arguments?.getInt("key_my_code_type", 1) ?: 1
        presenter = SetNewPasswordPresenter(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Non-null because onCreate assigned it; unsubscribing keeps presenter results from
        // reaching destroyed views.
        presenter!!.unSubscribe()
        // Only type 1 (after a login) releases the action waiting for it; type 2 leaves it.
        if (codeType == 1) {
            InputStateHolder.enabled = false
            InputStateHolder.notifyChanged()
        }
    }

    override fun isSwipeBackEnabled(): Boolean {
        return false
    }

    private var loading = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        loading = false
        // Values other than 1 or 2 leave the title and tip as set in the layout.
        when (codeType) {
            1 -> {
                titleView!!.text = getString(R.string.code_type_first_title)
                tipLayout!!.visibility = View.VISIBLE
            }

            2 -> {
                titleView!!.text = getString(R.string.code_type_second_title)
                tipLayout!!.visibility = View.INVISIBLE
            }
        }
        showSoftInput(passwordInput)

        passwordInput!!.isCursorVisible = true
        passwordInput!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Example: 5 characters keeps submit disabled; 6 through 12 enable it, including
                // the text written back by truncation.
                submitButton!!.isEnabled = s.length >= 6
                // Show the clear button only while there is input
                clearButton?.visibility =
                    if (s.isNotEmpty()) View.VISIBLE else View.GONE
            }

            // Limit the password to 12 characters
            override fun afterTextChanged(s: Editable) {
                val stringBuilder = StringBuilder(s)
                // Example: pasting 15 characters keeps the first 12; setText re-enters this
                // watcher with length 12, which is not over the limit, so recursion ends after one
                // pass, and the cursor is moved to the end.
                if (s.length > 12) {
                    val truncated = StringBuffer(stringBuilder.subSequence(0, 12))
                    passwordInput!!.setText(truncated)
                    passwordInput!!.setSelection(truncated.length)
                }
            }
        })
    }

    /**
     * Uses the same throttle check as onCloseClick, and both leave the page through
     * recordPageLeave.
     */
    fun onBackClick(view: View?) {
        if (ClickThrottle.isFastClick(view)) {
            return
        }
        recordPageLeave(activity)
    }
}
