/*
 * Shows a full-screen actions dialog for a content item with a string id, using plain findViewById
 * views and a UserStatePresenterImpl. onCreate reads the arguments and asks the presenter for the
 * user's state. That answer comes back through showUserState and applyCollectState into
 * updateCollectState, which stores isCollected and sets the icon and label. Collect taps go to a
 * CollectActionListener taken from the target fragment, and the presenter is unsubscribed in
 * onDestroyView.
 */
package com.galnonia.newsapp.ui.dialog.post

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.galnonia.newsapp.R
import com.galnonia.newsapp.base.dialog.CompatDialogFragment
import com.galnonia.newsapp.common.PageJumper
import io.reactivex.functions.Consumer
import kotlin.jvm.JvmStatic

class PostMoreToolFragment : CompatDialogFragment(), UserStateContract.UserStateView {

    interface CollectActionListener {
        /** 由父页面执行收藏 / 取消收藏，并通过回调把最终态传回弹窗刷新。 */
        fun requestCollect(isCollected: Boolean, callback: Consumer<Boolean>)
    }

    /**
     * Nullable: stays null when the argument is missing, and is passed as-is to the presenter and
     * the feedback page.
     */
    private var contId: String? = null
    private var isCollected = false
    var showFontSize = false
    private var showQrShare = false
    private var showSpecialQrShare = false
    /**
     * Assigned only in setupDialogListeners, from a target fragment that implements
     * CollectActionListener.
     */
    private var listener: CollectActionListener? = null
    var collectIcon: ImageView? = null
    var collectLabel: TextView? = null
    var collectLayout: LinearLayout? = null
    var cancelText: TextView? = null
    private var closeView: View? = null
    private var shareButton: View? = null
    private var presenter: UserStatePresenterImpl? = null
    var visible = true


    override fun onBindView(bindSource: View) {
        super.onBindView(bindSource)
        collectIcon = bindSource.findViewById(R.id.R1)
        collectLabel = bindSource.findViewById(R.id.U1)
        collectLayout = bindSource.findViewById(R.id.O1)
        cancelText = bindSource.findViewById(R.id.V0)
        closeView = bindSource.findViewById(R.id.I2)
        shareButton = bindSource.findViewById(R.id.G3)

        // Each looked-up view is asserted non-null here, so layout o1 must contain all four
        // clickable views.
        cancelText!!.setOnClickListener(View.OnClickListener {
            dismiss()
        })
        closeView!!.setOnClickListener(View.OnClickListener {
            dismiss()
        })
        collectLayout!!.setOnClickListener(View.OnClickListener {
            // Ignored when no listener is set, and no login check wraps this request; the reported
            // state is shown through updateCollectState.
            listener?.requestCollect(isCollected) { response -> updateCollectState(response) }
        })
        shareButton!!.setOnClickListener(View.OnClickListener {
            // Opens the feedback page with the fixed "3" and the raw contId, then dismisses.
            PageJumper.openFeedback("3", contId)
            dismiss()
        })
    }

    override fun setupDialogListeners(savedInstanceState: Bundle?) {
        super.setupDialogListeners(savedInstanceState)
        val target = targetFragment
        if (target is CollectActionListener)
            listener = target
        // updateCollectState dereferences the view fields with !!, so this call relies on
        // onBindView having run first.
        updateCollectState(isCollected)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.k)

        // Missing arguments leave contId null and every flag false.
        contId = arguments?.getString("key_cont_id")
        isCollected = arguments?.getBoolean("key_is_collected") ?: false
        showFontSize = arguments?.getBoolean("key_show_font_size") ?: false
        showQrShare = arguments?.getBoolean("key_show_qr_share") ?: false
        showSpecialQrShare = arguments?.getBoolean("key_show_special_qr_share") ?: false

        presenter = UserStatePresenterImpl(this)

        // The request starts while the fragment is being created, and its answer comes back
        // through showUserState.
        presenter!!.requestUserState(contId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is created in onCreate, so the !! holds after normal creation;
        // unsubscribing here stops its work once the views are released.
        presenter!!.unSubscribe()
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val window = dialog!!.window
        if (window != null) {
            window.setWindowAnimations(R.style.G)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
    }

    override fun getLayoutId(): Int = R.layout.o1

    override fun setupImmersionBar() {
        immersionBar.init()
    }

    /** 控制 icon 切换以及文案显示。 */
    private fun updateCollectState(collect: Boolean) {
        // The state is stored before the views change, so the next collect tap sends the state
        // just shown; E5 means collected and F5 means not collected.
        isCollected = collect
        if (collect) {
            collectIcon!!.setImageResource(R.drawable.E5)
        } else {
            collectIcon!!.setImageResource(R.drawable.F5)
        }
        collectLabel!!.setText(if (collect) R.string.w0 else R.string.t0)
    }

    /** 对外暴露的刷新方法，供父页面在收藏请求完成后直接刷新弹窗。 */
    fun applyCollectState(collect: Boolean) {
        updateCollectState(collect)
    }

    companion object {
        @JvmStatic
        fun newInstance(
            contId: String?,
            collect: Boolean,
            fontSize: Boolean,
            qrShare: Boolean = false,
            specialQrShare: Boolean = false,
        ): PostMoreToolFragment {
            val f = PostMoreToolFragment()
            val bundle = Bundle()
            bundle.putString("key_cont_id", contId)
            bundle.putBoolean("key_is_collected", collect)
            bundle.putBoolean("key_show_font_size", fontSize)
            bundle.putBoolean("key_show_qr_share", qrShare)
            bundle.putBoolean("key_show_special_qr_share", specialQrShare)
            f.arguments = bundle
            return f
        }
    }

    /**
     * Expects a non-null state; a null would throw at the !! before any view changes.
     */
    override fun showUserState(state: Boolean?) {
        applyCollectState(state!!)
    }
}
