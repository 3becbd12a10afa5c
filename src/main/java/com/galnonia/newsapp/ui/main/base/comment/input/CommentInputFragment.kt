/*
 * Shows a full-screen input dialog for writing a comment or a reply on the item identified by
 * sourceId, and sends it through CommentController. Callers create it with newInstance, pass the
 * target through setData and the result handlers through setCallbacks, then open it with
 * showComment. When the dialog is set up, it takes any saved draft for sourceId out of DraftCache,
 * wires the character counter and the send button, and restores text saved across recreation.
 * Tapping the background or pressing back writes the current text back into DraftCache, while
 * onDismiss empties the field.
 */
package com.galnonia.newsapp.ui.main.base.comment.input

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import cn.bratetia.android.toast.ToastUtil
import com.galnonia.newsapp.App
import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.CommentBody
import com.galnonia.newsapp.lib.click.ClickThrottle
import com.galnonia.newsapp.ui.dialog.input.InputFragment
import com.galnonia.newsapp.ui.main.base.comment.controller.CommentController
import com.galnonia.newsapp.util.AppUtils
import com.gyf.immersionbar.ImmersionBar
import com.bratetia.player.util.PlayerUtils
import app.cache.LoginGate

class CommentInputFragment : InputFragment() {

    private var backgroundView: ViewGroup? = null

    private var editText: EditText? = null

    private var sendButton: TextView? = null

    private var wordCountView: TextView? = null

    /**
     * Upper bound shown in the counter text and passed to maxEms; the shown code never changes it
     * from 800.
     */
    private var maxLength = 800
    private var customHint: String? = null
    private var draftText: String? = null

    private var sourceId = 0L
    private var replyComment: CommentBody? = null
    private var isReply = false
    var commentType = 0
    private var onSuccessListener: ((CommentBody?) -> Unit)? = null
    private var onErrorListener: ((Throwable?) -> Unit)? = null

    companion object {
        fun newInstance(): CommentInputFragment {
            return CommentInputFragment().apply { arguments = Bundle() }
        }
    }

    /**
     * A non-empty customHint wins; otherwise the hint depends on whether a nickname is known and
     * on isReply, so there are four possible strings, and the two nickname strings get the
     * nickname as a format argument.
     */
    private fun resolveHint(): String {
        customHint?.let { if (it.isNotEmpty()) return it }
        val nickname = replyComment?.userInfo?.nickname
        return if (nickname.isNullOrEmpty()) {
            getString(if (isReply) R.string.E0 else R.string.D0)
        } else {
            getString(if (isReply) R.string.R6 else R.string.Q6, nickname)
        }
    }

    /**
     * Created with the fragment's lifecycle, so requests made through it are tied to this fragment
     * instance.
     */
    private val controller = CommentController(lifecycle)

    /**
     * Must be called before the dialog is set up, because sourceId picks the draft to restore.
     * When body is null, the comment is sent with parent id 0L.
     */
    fun setData(sourceId: Long, body: CommentBody? = null) {
        this.sourceId = sourceId
        this.replyComment = body
    }

    fun setCallbacks(
        onSuccess: (CommentBody?) -> Unit,
        onError: (Throwable?) -> Unit,
    ) {
        this.onSuccessListener = onSuccess
        this.onErrorListener = onError
    }

    /**
     * PlayerUtils.interruptCurrentFocus runs right after show is requested under the tag
     * "comment".
     */
    fun showComment(fragmentManager: FragmentManager) {
        show(fragmentManager, "comment")
        PlayerUtils.interruptCurrentFocus()
    }

    override fun onBindView(bindSource: View) {
        super.onBindView(bindSource)
        backgroundView = bindSource.findViewById(R.id.F2)
        editText = bindSource.findViewById(R.id.n3)
        sendButton = bindSource.findViewById(R.id.z2)
        wordCountView = bindSource.findViewById(R.id.R2)
    }

    /**
     * Hides the keyboard before the base dismiss, while the edit text is still attached.
     */
    override fun dismiss() {
        hideSoftKeyboard()
        super.dismiss()
    }

    override fun isImmersionEnabled(): Boolean = false

    override fun setupImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).keyboardEnable(true).init()
    }

    override fun setupDialogListeners(savedInstanceState: Bundle?) {
        super.setupDialogListeners(savedInstanceState)
        setupImmersionBar()

        // 初始化按钮
        sendButton!!.isEnabled = false


        // 初始化草稿
        draftText = DraftCache.getDrafts().remove(sourceId)
        // The draft is removed from the cache, not just read, so it is restored only once unless a
        // later background tap or back press stores it again.
        if (!TextUtils.isEmpty(draftText)) {
            editText!!.setText(draftText)
            if (!TextUtils.isEmpty(draftText)) {
                sendButton!!.isEnabled = true
            }
        }

        // 设置输入框
        editText!!.requestFocus()
        editText!!.hint = resolveHint()
        editText!!.maxEms = maxLength
        AppUtils.setMaxLengthFromField(editText)
        // After each edit the counter is formatted with the length and maxLength, for example 12
        // and 800, and send is enabled only when the length is above zero.
        editText!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable) {
                val length = s.length
                wordCountView!!.text = requireActivity().getString(
                    R.string.v2,
                    length,
                    maxLength,
                )
                sendButton!!.isEnabled = length != 0
            }
        })

        showKeyboardOf(editText!!)

        // 监听发送按钮
        sendButton!!.setOnClickListener { v: View? ->
            if (ClickThrottle.isFastClick(v?.id)) return@setOnClickListener
            hideSoftKeyboard()
            // The network check and the empty-text check run only inside the login gate, so a
            // logged-out user never reaches addComment.
            LoginGate.runIfLoggedIn({
                if (!App.isNetConnected()) {
                    showPromptMsg(R.string.l4)
                    return@runIfLoggedIn
                }
                val comment = editText?.text?.toString()
                if (comment.isNullOrEmpty()) {
                    ToastUtil.showToast(R.string.u2)
                    return@runIfLoggedIn
                }

                // The parent id is the replied-to comment's commentId, or 0L when there is no
                // replyComment.
                controller.addComment(
                    sourceId,
                    comment,
                    replyComment?.commentId ?: 0L,
                    commentType,
                    onSuccess = {
                        sendButton!!.isEnabled = true
                        onSuccessListener?.invoke(it)
                        ToastUtil.showToast(R.string.v6)
                        dismiss()
                    },
                    onError = {
                        ToastUtil.showToastText(it.message)
                        sendButton!!.isEnabled = true
                        onErrorListener?.invoke(it)
                    },
                )
                // Runs right after addComment is called; both the success and the error callback
                // enable the button again.
                sendButton!!.isEnabled = false
            }, false)
        }
        // An empty string is also stored, so a tap on the background replaces any older draft for
        // this sourceId.
        backgroundView!!.setOnClickListener { v: View ->
            if (ClickThrottle.isFastClick(v.id)) return@setOnClickListener
            DraftCache.getDrafts()[sourceId] = editText?.text.toString()
            dismiss()
        }

        // 恢复状态
        if (savedInstanceState != null) {
            // Applied after the draft, so text saved across recreation takes priority; setText
            // also triggers the watcher, which refreshes the counter and the send button.
            editText!!.setText(savedInstanceState.getString(EditText::class.java.simpleName))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.k)
    }

    /**
     * Clearing here does not lose drafts, because the background and back paths save the text
     * before they dismiss.
     */
    override fun onDismiss(dialog: DialogInterface) {
        editText?.let {
            it.setText("")
        }
        super.onDismiss(dialog)
    }

    override fun onShow(dialogInterface: DialogInterface?) {
        super.onShow(dialogInterface)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored under the simple class name of EditText, the same key that setupDialogListeners
        // reads back.
        outState.putString(EditText::class.java.simpleName, editText!!.text.toString())
    }

    /**
     * The transparent window at MATCH_PARENT size lets backgroundView fill the screen and receive
     * outside taps. The counter is recomputed here because the watcher only fires on later edits.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog!!.window
        if (window != null) {
            window.setWindowAnimations(getAnimStyle())
            window.setBackgroundDrawable(ColorDrawable(0))
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        showKeyboardOf(editText!!)
        val length = editText!!.text.toString().length
        //设置当前字数显示
        wordCountView!!.text = requireActivity().getString(
            R.string.v2,
            length,
            maxLength,
        )
    }

    override fun onStop() {
        super.onStop()
        hideSoftKeyboard()
    }

    /**
     * Saves the text as a draft for sourceId, then returns false.
     */
    override fun onBackPressed(): Boolean {
        DraftCache.getDrafts()[sourceId] = editText?.text.toString()
        return false
    }

    private fun getAnimStyle(): Int = R.style.H

    override fun getLayoutId(): Int {
        return R.layout.Y0
    }
}
