/*
 * Handles the ShareListener callbacks by reading one nullable field of shareProxy per target and
 * showing a failure toast when that field is null. When the field is present, most handlers start
 * work in a main-thread coroutine scope and then call consumer.onComplete. That call runs right
 * after launch returns, so the consumer never waits for a download to finish. Copy-link writes the
 * URL to the clipboard without any coroutine, and onReset does nothing.
 */
package com.galnonia.newsapp.share.listener

import callback.ShareConsumer
import cn.bratetia.android.toast.ToastUtil
import cn.bratetia.android.util.AppContext
import cn.bratetia.android.util.ClipboardUtils
import com.galnonia.newsapp.R
import com.galnonia.newsapp.share.ShareActions
import com.galnonia.newsapp.share.download.downloadIcon
import com.galnonia.newsapp.share.download.downloadIconOrImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import result.PosterResult
import java.io.File

class ShareMoreListener(
    private val shareProxy: ShareActions,
    private val consumer: ShareConsumer
) : ShareListener {

    /**
     * Created on first access. Dispatchers.Main runs each launched block on the main thread, and
     * SupervisorJob stops one failing child from cancelling the scope or its sibling launches.
     */
    private val scope by lazy { CoroutineScope(Dispatchers.Main + SupervisorJob()) }

    override fun onClickWechatMoments() {
        // WeChat's package name. If it is absent, only a toast is shown and consumer is not
        // notified.
        if (!AppContext.isAppInstalled("com.tencent.mm")) {
            ToastUtil.showResId(R.string.wechat_not_installed)
            return
        }
        shareProxy.posterConfig?.run {
            scope.launch {
                // downloadIconOrImage is a suspend call, so it has to run inside launch. It is
                // passed posterConfig's imageUrl.
                val posterResult = downloadIconOrImage(imageUrl)
            }
            // Reached as soon as launch returns, before the download above has completed.
            consumer.onComplete()
        } ?: run {
            ToastUtil.show("分享失败")
        }
    }

    override fun onClickCopyLink() {
        // When shareContent is null, only the failure toast shows and consumer is never
        // completed.
        shareProxy.shareContent?.run {
            ClipboardUtils.setText(url)
            ToastUtil.showResId(R.string.link_copied)
            consumer.onComplete()
        } ?: run {
            ToastUtil.show("链接复制失败")
        }
    }

    override fun onClickWechat() {
        // Same WeChat check as in onClickWechatMoments. A missing app returns early, and the
        // consumer is not completed.
        if (!AppContext.isAppInstalled("com.tencent.mm")) {
            ToastUtil.showResId(R.string.wechat_not_installed)
            return
        }
        shareProxy.posterConfig?.run {
            scope.launch {
            }
            consumer.onComplete()
        } ?: run {
            ToastUtil.show("分享失败")
        }
    }

    override fun onClickSina() {
        shareProxy.shareData?.run {
            scope.launch {
                // The icon is only fetched when no image url is set
                if (!imageUrl.isNullOrEmpty()) return@launch
                val downResult = downloadIcon()
                if (downResult is PosterResult.Success) {
                    // The cast throws ClassCastException if the Success result's file holds
                    // anything other than a File.
                    val downloadFile = downResult.file as File
                }
            }
            // Runs regardless of the early return inside the coroutine, because that return only
            // ends the launched block.
            consumer.onComplete()
        } ?: run {
            ToastUtil.show("分享失败")
        }
    }

    override fun onClickQQ() {
        // Reads imageData rather than posterConfig or shareData, so a null imageData alone
        // triggers the failure toast.
        shareProxy.imageData?.run {
            scope.launch {
            }
            consumer.onComplete()
        } ?: run {
            ToastUtil.show("分享失败")
        }
    }

    override fun onReset() {
    }
}
