/*
 * A full-screen dialog with a transparent background that lists strings and reports which one was
 * tapped. Callers build it with create(), which puts the list in the arguments under SELECT_LIST,
 * and then open it with show(). onViewCreated reads that list, binds the view and fills the
 * adapter. It wires row taps to the outer listener, or to dismiss() when no listener is set. A tap
 * on the container outside the rows also closes the dialog. The listener is a plain field and is
 * not stored in the arguments.
 */
package com.galnonia.newsapp.ui.dialog.select

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.galnonia.newsapp.R
import com.galnonia.newsapp.base.dialog.CompatDialogFragment
import com.galnonia.newsapp.databinding.DialogIosSelectBinding
import listener.OnItemClickListener

class IosSelectDialog : CompatDialogFragment() {

    var listener: OnItemClickListener? = null

    private var binding: DialogIosSelectBinding? = null

    /**
     * The adapter is created lazily and kept for the life of the fragment.
     */
    private val adapter by lazy { IosSelectAdapter() }

    fun show(manager: FragmentManager) {
        // The simple class name serves as the fragment tag.
        super.show(manager, IosSelectDialog::class.simpleName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.k)
    }

    override fun onStart() {
        super.onStart()
        // Window animation, transparent background and match-parent size are applied in onStart,
        // because the dialog window exists by then.
        dialog?.window?.apply {
            setWindowAnimations(R.style.G)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val list = arguments?.getStringArrayList(SELECT_LIST)
        binding = DialogIosSelectBinding.bind(view).apply {
            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(context)
        }

        // A missing or null list leaves the adapter empty.
        adapter.setItems(list)
        adapter.listener = object : OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // Without an outer listener a tap only closes the dialog
                this@IosSelectDialog.listener?.onItemClick(view, position) ?: dismiss()
            }
        }
        // The container fills the window, so tapping the area around the list closes the dialog.
        binding?.container?.setOnClickListener { dismiss() }
    }

    override fun getLayoutId(): Int {
        return R.layout.q0
    }

    companion object {

        const val SELECT_LIST = "selectList"

        @JvmStatic
        fun create(list: ArrayList<String>?): IosSelectDialog {
            val args = Bundle().apply { putStringArrayList(SELECT_LIST, list) }
            return IosSelectDialog().apply { arguments = args }
        }
    }

}
