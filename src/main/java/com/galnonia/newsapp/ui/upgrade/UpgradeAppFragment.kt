/*
 * Shows an upgrade prompt as a non-cancelable dialog whose text and buttons depend on an upgrade
 * type. Factory.create puts the type, download URL, update text and version name into the
 * arguments. onViewCreated reads them back, binds the layout, fills the views for the type and
 * wires the buttons. The download button hands the URL to DownloadService.startDownload. Closing
 * can save the offered version name to AppPrefs, which UpgradeChecker later compares to decide
 * whether to prompt again, and then calls the listener.
 */
package com.galnonia.newsapp.ui.upgrade

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentManager
import app.prefs.AppPrefs
import cn.bratetia.android.toast.ToastUtil
import com.galnonia.newsapp.R
import com.galnonia.newsapp.base.dialog.CompatDialogFragment
import com.galnonia.newsapp.databinding.FragmentUpgradeAppBinding
import display.DisplayUtils

class UpgradeAppFragment : CompatDialogFragment() {

    private lateinit var binding: FragmentUpgradeAppBinding
    /**
     * Set through setOnUpgradeListener before the dialog is shown; it stays null for the forced
     * type.
     */
    private var listener: OnUpgradeListener? = null
    /**
     * Replaced in onViewCreated from the arguments before any view uses it.
     */
    private var upgradeType = 1
    private var versionName: String? = null

    private fun bindClickListeners() {
        binding.mImgBtnClose.setOnClickListener(::onCloseClick)
        binding.mBtnDownloadApk.setOnClickListener(::onDownloadClick)
        // A view keeps only one click listener, so this replaces the onCloseClick handler set
        // above, and the close button runs onDismissClick.
        binding.mImgBtnClose.setOnClickListener(::onDismissClick)
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onDownloadClick(view: View) {
        ToastUtil.showToast("开始下载，下载后请根据引导完成安装")
        // An absent URL becomes an empty string rather than null.
        val url = arguments?.getString("downloadUrl").orEmpty()
        DownloadService.startDownload(url)
        // Only type 2 closes after starting; type 0 has no close button, so its dialog stays up
        // while the download runs.
        if (upgradeType == 2) {
            dismiss()
        }
    }

    private fun onDismissClick(view: View) {
        if (binding.mCheckboxAgreePrivacyPolicy.isChecked) {
            // Saved only when the checkbox is ticked, so UpgradeChecker skips the optional prompt
            // for this same version next time.
            AppPrefs.LEAVE_VERSION_NAME = versionName
        }
        // The listener runs before dismiss, so the caller can move on while the dialog is closing.
        listener?.onDismissed()
        dismiss()
    }

    // 0: app unusable until upgraded, 1: optional upgrade, 2: current feature needs an upgrade
    @SuppressLint("SetTextI18n")
    private fun updateViewsByType() {
        // Any other type leaves the texts and close button as the layout defines them.
        when (upgradeType) {
            0 -> {
                binding.mTxtVersionName.text = "APP版本过低"
                binding.mTxtVersionDesc.text = "当前无法继续使用APP，\n需立即升级。"
                binding.mTxtVersionDesc.gravity = Gravity.CENTER
                binding.mImgBtnClose.visibility = View.GONE
            }

            1 -> {
                // A null info string keeps the layout's default description.
                arguments?.getString("info")?.let { binding.mTxtVersionDesc.text = it }
                versionName?.let {
                    // The version is appended right after the prefix, so a version of 2.3.0 reads
                    // as the prefix followed by 2.3.0.
                    binding.mTxtVersionName.text = SpannableStringBuilder("发现新版本").append(it)
                }
                binding.mImgBtnClose.visibility = View.VISIBLE
            }

            2 -> {
                binding.mImgBtnClose.visibility = View.VISIBLE
                binding.mTxtVersionName.text = "APP版本过低"
                binding.mTxtVersionDesc.text = "当前功能无法使用，立即升级体验最新功能"
                binding.mTxtVersionDesc.gravity = Gravity.CENTER
            }

        }
    }

    /**
     * binding must be assigned first, because both calls after it read it.
     */
    fun bindView(view: View) {
        binding = FragmentUpgradeAppBinding.bind(view)
        updateViewsByType()
        bindClickListeners()
    }

    /**
     * Returns the fragment so the call can be chained with showUpgradeDialog.
     */
    fun setOnUpgradeListener(listener: OnUpgradeListener): UpgradeAppFragment {
        this.listener = listener
        return this
    }

    fun showUpgradeDialog(manager: FragmentManager) {
        show(manager, "upgrade")
    }

    override fun getLayoutId(): Int = R.layout.fragment_upgrade_app

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With this off, back presses and outside touches cannot dismiss the dialog; only its
        // buttons can.
        this.isCancelable = false
        // The fallback 0 applies only when arguments are null; a missing key also yields 0 from
        // getInt.
        upgradeType = arguments?.getInt("upgradeType") ?: 0
        versionName = arguments?.getString("versionName")
        bindView(view)
        dialog?.window?.apply {
            val attr = attributes
            // 271 dp is converted to pixels for the screen density, and the transparent background
            // lets the layout's own shape show.
            attr.width = DisplayUtils.dp2px(271F, requireContext())
            attributes = attr
            setBackgroundDrawable(ColorDrawable(0))
        }
    }

    fun interface OnUpgradeListener {

        fun onDismissed()

    }

    companion object Factory {

        /**
         * Defaults are empty strings, so the forced case, which passes only a URL, gets no info or
         * version name.
         */
        fun create(
            upgradeType: Int,
            downloadUrl: String? = "",
            info: String? = "",
            versionName: String? = ""
        ): UpgradeAppFragment {
            val bundle = Bundle()
            bundle.putInt("upgradeType", upgradeType)
            bundle.putString("downloadUrl", downloadUrl)
            bundle.putString("versionName", versionName)
            bundle.putString("info", info)
            return UpgradeAppFragment().apply { arguments = bundle }
        }

    }

}
