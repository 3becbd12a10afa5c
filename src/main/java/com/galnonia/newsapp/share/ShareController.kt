/*
 * Wires a row of share icons to the share action that fits the hosting dialog fragment. The
 * constructor picks a ShareListener from the proxy's concrete type, then installs a click handler
 * on the adapter that routes each tap by the icon's ShareType. Saving an image takes a separate
 * path: it asks for storage permission through the proxy's activity and, if refused, either offers
 * a dialog that opens the app settings screen or shows a toast. The consumer goes to the chosen
 * listener and is also called directly when permission is refused.
 */
package com.galnonia.newsapp.share

import android.content.DialogInterface

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment

import cn.bratetia.android.logger.Logger
import cn.bratetia.android.toast.ToastUtil
import cn.bratetia.android.util.AppContext
import cn.bratetia.android.util.PermissionUtils

import com.galnonia.newsapp.R
import com.galnonia.newsapp.share.adapter.ShareIconAdapter
import com.galnonia.newsapp.share.body.ShareIconBody
import com.galnonia.newsapp.share.body.ShareType
import com.galnonia.newsapp.share.listener.ShareListener
import com.galnonia.newsapp.share.listener.ShareNormalListener
import com.galnonia.newsapp.share.listener.ShareSingleListener
import com.galnonia.newsapp.util.PermissionHelper

import callback.ShareConsumer

class ShareController {

    /** Proxy fragment instance. */
    private val shareProxy: ShareActions

    private val listener: ShareListener

    /** Consumer event for share icon. */
    private val consumer: ShareConsumer

    companion object {

        /** Wechat application package. */
        const val WECHAT_PACKAGE = "com.tencent.mm"

        /** Weibo application package. */
        const val WEIBO_PACKAGE = "com.sina.weibo"

        /** qq application package. */
        private val QQ_PACKAGES = arrayOf(
            "com.tencent.mobileqq",
            "com.tencent.mobileqqi",
            "com.tencent.qqlite",
            "com.tencent.minihd.qq",
            "com.tencent.tim"
        )

        /**
         * Hands back the array itself, not a copy, so any write to its elements is seen by every
         * later caller.
         */
        fun getQqPackages(): Array<String> = QQ_PACKAGES
    }

    /**
     * @param adapter The [ShareIconAdapter]
     * @param shareProxy The proxy fragment [ShareActions]
     * @param consumer The [ShareConsumer] handed to the share listener
     */
    constructor(
        adapter: ShareIconAdapter,
        shareProxy: ShareActions,
        consumer: ShareConsumer
    ) {
        // controller param config.
        this.shareProxy = shareProxy
        this.consumer = consumer

        // controller listener init.
        listener = when (shareProxy) {
            is ShareMoreCardDialogFragment -> {
                Logger.log("ShareMoreListener")
                ShareNormalListener(shareProxy, consumer)
            }

            is SharePreviewCardDialogFragment -> {
                Logger.log("ShareSingleListener")
                ShareSingleListener(shareProxy, consumer)
            }

            is ShareNormalDialogFragment -> {
                Logger.log("ShareNormalListener")
                ShareNormalListener(shareProxy, consumer)
            }

            is SharePosterCardDialogFragment -> {
                Logger.log("ShareSingleListener")
                ShareSingleListener(shareProxy, consumer)
            }

            else -> throw RuntimeException("参数错误，fragmentProxy:${shareProxy::class.simpleName}")
        }

        // controller share icon click listener.
        adapter.listener = object : ShareIconAdapter.OnIconClickListener {
            // Types with no branch fall to the empty else and the tap does nothing; position is
            // unused.
            override fun onIconClick(body: ShareIconBody, position: Int) {
                when (body.type) {
                    ShareType.WECHAT -> listener.onClickWechat()
                    ShareType.MOMENT -> listener.onClickWechatMoments()
                    ShareType.SINA -> listener.onClickSina()
                    ShareType.QQ -> listener.onClickQQ()
                    ShareType.LINK -> listener.onClickCopyLink()
                    // Local save does not go to the listener straight away; it first passes
                    // through the permission request.
                    ShareType.LOCAL -> saveImage()
                    else -> {}
                }
            }
        }
    }

    /** 保存图片到本地 */
    private fun saveImage() {
        // The permission request needs a host activity, so a proxy that isn't an
        // AppCompatDialogFragment cannot save and gets a failure toast instead.
        if (shareProxy is AppCompatDialogFragment) {
            PermissionHelper.requestPermissions(shareProxy.requireActivity(), "3") {
                onPermissionResult(it)
            }
        } else {
            ToastUtil.show("保存失败")
        }
    }

    /**
     * Only a granted request reaches the listener's save.
     */
    private fun onPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            listener.saveImage()
        } else {
            // The consumer is called before any dialog or toast appears.
            consumer.accept()
            // The settings dialog is only built for a current activity that isn't finishing;
            // otherwise control falls through to the toast.
            AppContext.currentActivity()?.takeIf { !it.isFinishing }?.let {
                if (PermissionUtils.hasPermanentlyDenied(
                        it, *PermissionHelper.getStorageOrMediaPermissions()
                    )
                ) {
                    AlertDialog.Builder(it)
                        .setTitle(R.string.g5)
                        .setMessage(R.string.r5)
                        .setPositiveButton(R.string.b2) { dialog, which -> openAppSettings(dialog, which) }
                        .setNegativeButton(R.string.O) { dialog, which -> cancelSettings(dialog, which) }
                        .show()
                    // Returning here keeps the toast below from showing along with the settings
                    // dialog.
                    return
                }
            }
            ToastUtil.show(R.string.u1)
        }
    }

    /**
     * The which argument is ignored; the dialog closes before the settings screen opens.
     */
    private fun openAppSettings(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        AppContext.startActivity(AppContext.getAppSettingsIntent())
    }

    private fun cancelSettings(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
