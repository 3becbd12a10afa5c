/*
 * Shows a full-screen dialog of actions for one content item: collect or uncollect, feedback, font
 * size and cancel. create packs the id and flags into arguments, and onCreate reads them back and
 * asks PostMoreToolController for the server's favorite state. That lookup result, the initial
 * argument and each collect callback all end in updateCollectState, which stores isCollected and
 * swaps the collect icon and label. The collect request itself goes to a CollectListener, which
 * can be set directly or taken from the target fragment, and it runs only behind LoginGate.
 */
package com.galnonia.newsapp.ui.dialog.post

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import app.cache.LoginGate
import com.galnonia.newsapp.R
import com.galnonia.newsapp.base.dialog.CompatDialogFragment
import com.galnonia.newsapp.common.PageJumper
import com.galnonia.newsapp.databinding.FragmentImgtxtDialogBinding
import com.galnonia.newsapp.ui.post.live.video.video.VideoLiveActivity
import com.galnonia.newsapp.ui.verticalvideo.VerticalVideoActivity
import kotlin.jvm.JvmStatic

class NewPostMoreToolFragment : CompatDialogFragment() {

    /**
     * The dialog passes its current state, and the host reports the resulting state through
     * hasCollectListener; that value is then shown.
     */
    interface CollectListener {
        fun doCollect(isCollected: Boolean, hasCollectListener: (Boolean) -> Unit)
    }

    /**
     * Read from "key_cont_id" and stays 0 without arguments; used for the favorite lookup and, as
     * text, for the feedback page.
     */
    private var contId: Long = 0
    /**
     * Holds the last known state, so the next collect tap sends whatever was most recently shown.
     */
    private var isCollected = false
    private var showFontSize = false
    private var hideCollected = false
    /**
     * Built lazily on first use in onCreate and bound to this fragment's lifecycle.
     */
    private val controller: PostMoreToolController by lazy { PostMoreToolController(lifecycle) }
    var listener: CollectListener? = null

    fun setCollectListener(listener: CollectListener?) {
        this.listener = listener
    }
    private var binding: FragmentImgtxtDialogBinding? = null

    override fun setupImmersionBar() {
        immersionBar.statusBarDarkFont(true).init()
    }

    override fun setupDialogListeners(savedInstanceState: Bundle?) {
        super.setupDialogListeners(savedInstanceState)
        // Only a target that implements CollectListener replaces the listener; otherwise a
        // listener set earlier through setCollectListener is kept.
        val target = targetFragment
        if (target is CollectListener)
            listener = target
        updateCollectState(isCollected)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.k)

        // Missing values fall back to 0 or false; for example, create(42, true) yields contId 42,
        // isCollected true and hideCollected false.
        contId = arguments?.getLong("key_cont_id") ?: 0
        isCollected = arguments?.getBoolean("key_is_collected") ?: false
        showFontSize = arguments?.getBoolean("key_show_font_size") ?: false
        hideCollected = arguments?.getBoolean("key_is_hide_collected") ?: false
        // The server answer arrives later and overrides the argument value; if it comes before
        // binding exists, only the field changes.
        controller.refreshFavorite(contId) { refreshCollectState(it) }
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // The dialog is asserted non-null here, but window settings are applied only when a window
        // exists.
        val window = dialog!!.window
        if (window != null) {
            window.setWindowAnimations(R.style.G)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // A transparent background with a match-parent layout in both directions lets the
            // layout fill the whole screen.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
    }

    override fun getLayoutId(): Int = R.layout.o1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentImgtxtDialogBinding.bind(view)
        binding?.apply {
            cancel.setOnClickListener(View.OnClickListener {
                dismiss()
            })
            contentLayout.setOnClickListener(View.OnClickListener {
                dismiss()
            })
            collect.setOnClickListener(View.OnClickListener {
                // Taps do nothing without a listener; with one, the request waits on
                // LoginGate.requireLogin, and the callback's state is shown.
                if (listener != null) {
                    LoginGate.requireLogin {
                        listener!!.doCollect(isCollected) {
                            updateCollectState(it)
                        }
                    }
                }
            })

            feedback.setOnClickListener(View.OnClickListener {
                // Opens the feedback page with the fixed "3" and the id as text (for example
                // "42"), then closes.
                PageJumper.openFeedback("3", contId.toString())
                dismiss()
            })
            // When hideCollected is true, the collect entry is removed from the layout instead of
            // being disabled.
            collect.visibility = if (hideCollected) View.GONE else View.VISIBLE
            // The font-size row is hidden when the host is VerticalVideoActivity or
            // VideoLiveActivity; its click handler is still bound.
            if (context is VerticalVideoActivity || context is VideoLiveActivity) {
                rootFontSize.visibility = View.GONE
            }
            bindFontSizeClick()
        }
    }
    private fun refreshCollectState(collect:Boolean){
        updateCollectState(collect)
    }

    private fun bindFontSizeClick() {
        // The context is cast to AppCompatActivity so its supportFragmentManager can show the
        // font-size dialog immediately, before this one is dismissed.
        binding?.rootFontSize?.setOnClickListener {
            //弹出字号选择
            (context as AppCompatActivity).let { activity ->
                FontSizeChangeFragment.newInstance()
                    .showNow(activity.supportFragmentManager, "FontSizeChangeFragment")
                dismiss()
            }
        }
    }

    /** 按收藏态更新弹窗 icon 与文案。 */
    private fun updateCollectState(collect: Boolean) {
        // Safe calls on binding mean that before onViewCreated only the flag is stored and no view
        // changes.
        isCollected = collect
        binding?.collectImg?.setImageResource(
            if (collect) R.drawable.a6 else R.drawable.Z5
        )
        binding?.collectTxt?.setText(
            if (collect) R.string.w0 else R.string.t0
        )
    }

    companion object factory {
        /**
         * Writes the same keys that onCreate reads; isHideCollected defaults to false, so the
         * collect entry shows.
         */
        @JvmStatic
        fun create(
            contId: Long,
            isCollected: Boolean,
            isHideCollected: Boolean = false,
        ): NewPostMoreToolFragment {
            val fragment = NewPostMoreToolFragment()
            val bundle = Bundle()
            bundle.putLong("key_cont_id", contId)
            bundle.putBoolean("key_is_collected", isCollected)
            bundle.putBoolean("key_is_hide_collected", isHideCollected)
            fragment.arguments = bundle
            return fragment
        }
    }
}
