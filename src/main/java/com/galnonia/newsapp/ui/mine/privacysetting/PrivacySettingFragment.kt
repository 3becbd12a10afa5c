/*
 * Shows a privacy settings screen with four permission rows: storage or media, camera, microphone
 * and phone state. Each row has a label that shows whether that permission group is granted. The
 * view binding is created in attachToSwipeBack, and every later step goes through a null check, so
 * nothing happens while the binding is absent. onResume re-reads each group's state and writes the
 * granted text (p6) or the not-granted text (b2). A row tap compares its label with b2 to decide
 * whether to request the permission or just show a toast.
 */
package com.galnonia.newsapp.ui.mine.privacysetting

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import cn.bratetia.android.util.PermissionUtils

import com.galnonia.newsapp.R
import com.galnonia.newsapp.common.PageJumper
import com.galnonia.newsapp.databinding.FragmentPrivacySettingBinding
import com.galnonia.newsapp.ui.mine.common.MineBaseFragment
import com.galnonia.newsapp.util.AppUtils
import com.galnonia.newsapp.util.PermissionHelper
import com.tbruyelle.rxpermissions2.RxPermissions

class PrivacySettingFragment : MineBaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): PrivacySettingFragment {
            val args = Bundle()
            val fragment = PrivacySettingFragment()
            fragment.setArguments(args)
            return fragment
        }
    }

    /**
     * Stays null until attachToSwipeBack binds the root view. Every use below goes through ?.let
     * or ?., so calls made before binding change nothing.
     */
    private var binding: FragmentPrivacySettingBinding? = null

    override fun getLayoutId(): Int = R.layout.L1

    /**
     * Uses the bound toolbar frame as the title bar with dark status bar icons. Without a binding,
     * no immersion bar setup is applied.
     */
    override fun initImmersionBar() {
        binding?.let {
            immersionBar.titleBar(it.includedToolbar.titleBarFrame)
                .statusBarDarkFont(true)
                .init()
        }
    }

    override fun attachToSwipeBack(view: View?): View {
        // A null view leaves the binding null, which turns all later label updates and click
        // wiring into no-ops.
        binding = view?.let { FragmentPrivacySettingBinding.bind(it) }
        return super.attachToSwipeBack(view)
    }

    override fun bindViews(bindSource: View) {
        super.bindViews(bindSource)
        // All four permission rows follow the same pattern. A request is made only when the label
        // reads b2, the not-granted text written by refreshPermissionState. Any other label just
        // shows a toast.
        binding?.let { b ->
            b.rlStorageSpace.setOnClickListener { v ->
                val label = b.tvStorageSpaceOpen.text
                if (TextUtils.equals(label, getString(R.string.b2))) {
                    // Storage calls RxPermissions directly with the storage-or-media set, while
                    // the other rows go through PermissionHelper.requestPermissions. The
                    // subscriber gets one boolean for the whole requested set.
                    var rxPermissions = RxPermissions(requireActivity())
                    rxPermissions.request(
                        *PermissionHelper.getStorageOrMediaPermissions()
                    ).subscribe { granted ->
                        if (granted) {
                            // Updates the label at once instead of waiting for the next onResume
                            // refresh, so a second tap shows the toast rather than asking again.
                            b.tvStorageSpaceOpen.setText(R.string.p6)
                        } else {
                            // After a plain denial, the label stays b2 so the user can tap again.
                            // The toast appears only when PermissionUtils reports the set as
                            // permanently denied.
                            if (PermissionUtils.hasPermanentlyDenied(
                                    requireActivity(),
                                    *PermissionHelper.getStorageOrMediaPermissions()
                                )
                            ) {
                                AppUtils.showDefaultToast()
                            }
                        }
                    }
                } else {
                    AppUtils.showDefaultToast()
                }
            }

            b.rlCamera.setOnClickListener { v ->
                val label = b.tvCameraOpen.text
                if (TextUtils.equals(label, getString(R.string.b2))) {
                    // The string code is passed to PermissionHelper unchanged. In the callback, a
                    // denial is checked against CAMERA_PERMISSIONS, which is the same set
                    // refreshPermissionState uses for this row.
                    PermissionHelper.requestPermissions(
                        requireActivity(),
                        "2"
                    ) { grant ->
                        if (grant) {
                            b.tvCameraOpen.setText(R.string.p6)
                        } else {
                            if (PermissionUtils.hasPermanentlyDenied(
                                    requireActivity(),
                                    *PermissionHelper.CAMERA_PERMISSIONS
                                )
                            ) {
                                AppUtils.showDefaultToast()
                            }
                        }
                    }
                } else {
                    AppUtils.showDefaultToast()
                }
            }

            b.rlMicrophone.setOnClickListener { v ->
                val label = b.tvMicrophoneOpen.text
                if (TextUtils.equals(label, getString(R.string.b2))) {
                    // Same flow as the camera row, with a different code and AUDIO_PERMISSIONS for
                    // the permanent-denial check.
                    PermissionHelper.requestPermissions(
                        mActivity,
                        "4"
                    ) { grant ->
                        if (grant) {
                            b.tvMicrophoneOpen.setText(R.string.p6)
                        } else {
                            if (PermissionUtils.hasPermanentlyDenied(
                                    requireActivity(),
                                    *PermissionHelper.AUDIO_PERMISSIONS
                                )
                            ) {
                                AppUtils.showDefaultToast()
                            }
                        }
                    }
                } else {
                    AppUtils.showDefaultToast()
                }
            }

            b.rlPhoneState.setOnClickListener { v ->
                val label = b.tvPhoneOpen.text
                if (TextUtils.equals(label, getString(R.string.b2))) {
                    // Same flow again, with PHONE_STATE_PERMISSIONS used both here and in
                    // refreshPermissionState.
                    PermissionHelper.requestPermissions(
                        requireActivity(),
                        "5"
                    ) { grant ->
                        if (grant) {
                            b.tvPhoneOpen.setText(R.string.p6)
                        } else {
                            if (PermissionUtils.hasPermanentlyDenied(
                                    requireActivity(),
                                    *PermissionHelper.PHONE_STATE_PERMISSIONS
                                )
                            ) {
                                AppUtils.showDefaultToast()
                            }
                        }
                    }
                } else {
                    AppUtils.showDefaultToast()
                }
            }

            // Opens the privacy policy page whatever the permission labels say.
            b.privacyPolicy.setOnClickListener { v ->
                PageJumper.openPrivacyPolicy(false, null, null, false)
            }
        }
    }

    override fun setupSwipeBack(bundle: Bundle?) {
        super.setupSwipeBack(bundle)
        // Sets the toolbar title after the base swipe-back setup. Nothing happens when the binding
        // is null.
        binding?.includedToolbar?.title?.setText(R.string.j6)
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on every resume picks up permission changes made while this screen was
        // paused, for example in system settings.
        refreshPermissionState()
    }

    /**
     * Uses the application context for its checks. Each group's label becomes p6 when isGranted
     * reports that set as granted, and b2 otherwise. The row click handlers depend on b2 meaning
     * not granted.
     */
    private fun refreshPermissionState() {
        binding?.let { b ->
            var context = appContext

            //相册权限
            if (PermissionUtils.isGranted(
                    context,
                    *PermissionHelper.getStorageOrMediaPermissions()
                )
            ) {
                b.tvStorageSpaceOpen.setText(R.string.p6)
            } else {
                b.tvStorageSpaceOpen.setText(R.string.b2)
            }

            //拍照权限
            if (PermissionUtils.isGranted(
                    context,
                    *PermissionHelper.CAMERA_PERMISSIONS
                )
            ) {
                b.tvCameraOpen.setText(R.string.p6)
            } else {
                b.tvCameraOpen.setText(R.string.b2)
            }

            //麦克风权限
            if (PermissionUtils.isGranted(
                    context,
                    *PermissionHelper.AUDIO_PERMISSIONS
                )
            ) {
                b.tvMicrophoneOpen.setText(R.string.p6)
            } else {
                b.tvMicrophoneOpen.setText(R.string.b2)
            }

            //手机状态权限
            if (PermissionUtils.isGranted(
                    context,
                    *PermissionHelper.PHONE_STATE_PERMISSIONS
                )
            ) {
                b.tvPhoneOpen.setText(R.string.p6)
            } else {
                b.tvPhoneOpen.setText(R.string.b2)
            }
        }
    }
}
