/*
 * Dialog pinned to the bottom of the screen that lists feedback tags for one piece of content;
 * tapping a tag sends a dislike report through FeedbackController. newInstance stores the content
 * ID and tag list in the fragment arguments. setupDialogListeners reads them back and connects a
 * NewsFeedbackAdapter to the RecyclerView. ItemClickListener closes the dialog and runs
 * onDismissListener once the server reports success.
 */
package com.galnonia.newsapp.ui.dialog.feedback

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import cn.bratetia.android.toast.ToastUtil
import com.galnonia.newsapp.R
import com.galnonia.newsapp.base.dialog.CompatDialogFragment
import com.galnonia.newsapp.body.RecTagBody
import com.galnonia.newsapp.databinding.DialogNewsFeedbackBinding
import listener.OnItemClickListener

class NewsFeedbackDialog : CompatDialogFragment() {

    /**
     * Created lazily with this fragment's lifecycle, so no controller exists until a tag is
     * tapped.
     */
    val controller: FeedbackController by lazy { FeedbackController(lifecycle) }

    /**
     * Invoked only after a successful dislike, not on other ways the dialog closes.
     */
    var onDismissListener: (() -> Unit)? = null

    lateinit var binding: DialogNewsFeedbackBinding

    fun showDialog(manager: FragmentManager) {
        show(manager, "NewsFeedbackDialog")
    }

    override fun getLayoutId(): Int = R.layout.u0

    override fun onBindView(view: View?) {
        super.onBindView(view)
        // binding must be set here before setupDialogListeners reads it, because reading an unset
        // lateinit property throws.
        binding = DialogNewsFeedbackBinding.bind(view!!)
    }

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    override fun setupDialogListeners(bundle: Bundle?) {
        super.setupDialogListeners(bundle)
        // This key string must match the one written in newInstance. A missing argument or an ID
        // of 0 makes the dialog dismiss itself instead of showing the list.
        var contId = arguments?.getLong("key_cont_id") ?: 0L
        val recTagList = arguments?.getSerializable(KEY_REC_DATA) as ArrayList<RecTagBody>?
        if (contId != 0L && recTagList != null) {
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
            NewsFeedbackAdapter(recTagList).also {
                binding.recyclerView.adapter = it
                it.itemClickListener = ItemClickListener(recTagList, this, contId)
            }
        } else {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setWindowAnimations(R.style.G)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // 初始浮在底部
            setGravity(Gravity.BOTTOM)
            // 宽度铺满
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    private class ItemClickListener(
        private val recList: ArrayList<RecTagBody>,
        private val dialog: NewsFeedbackDialog,
        private val contId: Long
    ) : OnItemClickListener {
        override fun onItemClick(view: View, position: Int) {
            when {
                // Skips NO_POSITION (-1), which bindingAdapterPosition returns for a holder that
                // is no longer bound.
                position < 0 -> return
                else -> {
                    val recTagBody: RecTagBody = recList[position]
                    dialog.controller.sendDislike(contId, recTagBody.tagValue) {
                        // The server's description is shown whether or not the report succeeded;
                        // on failure the dialog stays open.
                        ToastUtil.showToast(it.desc)
                        if (it.isOk) {
                            dialog.dismiss()
                            dialog.onDismissListener?.let { block -> block() }
                        }
                    }
                }
            }
        }
    }

    companion object {

        private const val KEY_REC_DATA = "recData"

        fun newInstance(contId: Long, recTagList: ArrayList<RecTagBody>): NewsFeedbackDialog {
            val args =
                Bundle().apply {
                    putLong("key_cont_id", contId)
                    putSerializable(KEY_REC_DATA, recTagList)
                }
            return NewsFeedbackDialog().apply { arguments = args }
        }
    }
}
