/*
 * A bottom-sheet dialog that asks the user to turn on notifications and cannot be dismissed by
 * back press or an outside tap. Its window is stretched to the full screen size once the dialog
 * starts. The OK button opens the system notification settings and then closes the dialog, while
 * the cancel button only closes it. The base class inflates the layout from getLayoutResId and
 * creates the binding from the class returned by getGenericClass.
 */
package com.galnonia.newsapp.ui.dialog.push

import android.os.Bundle
import android.view.View
import cn.bratetia.android.fragment.CompatBottomSheetDialog
import display.DisplayUtils
import com.galnonia.newsapp.R
import com.galnonia.newsapp.databinding.DialogAlterPermissionNotificationBinding
import com.galnonia.newsapp.util.AppUtils

class CompatNotificationPermissionDialog : CompatBottomSheetDialog<DialogAlterPermissionNotificationBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.a)
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog is created, so the size is set in onStart rather
        // than in onCreate.
        val window = dialog?.window
        if (window != null) {
            val lp = window.attributes
            lp.height = DisplayUtils.getScreenHeight(requireContext())
            lp.width = DisplayUtils.getScreenWidth(requireContext())
            window.attributes = lp
        }

    }

    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        // With cancelable off, the two buttons below are the only way to close the dialog.
        setCancelable(false)
        binding?.apply {
            ok.setOnClickListener {
                AppUtils.openNotificationSettings(requireContext())
                // dismissAllowingStateLoss avoids an IllegalStateException if the state has
                // already been saved while the settings screen is being launched.
                dismissAllowingStateLoss()
            }
            cancel.setOnClickListener { dismissAllowingStateLoss() }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.W
    }

    override fun getGenericClass(): Class<DialogAlterPermissionNotificationBinding> {
        return DialogAlterPermissionNotificationBinding::class.java
    }

}
