/*
 * Sends shares through the UMeng social SDK's ShareAction, reading one nullable field of
 * shareProxy per target. Each handler wraps the image URL in a UMImage, falling back to the
 * bundled share_default_icon when the URL is null or empty. That image either becomes the
 * thumbnail of a UMWeb link or, for Sina, is posted directly with text. Outcomes go to
 * ShareBuilder.getShareListener(). consumer.onComplete is called once share() has been issued, or
 * once the Sina coroutine has been launched, not when the platform reports back. WeChat and Weibo
 * handlers return early with a toast if the app is missing.
 */
package com.galnonia.newsapp.share.listener

import callback.ShareConsumer
import cn.bratetia.android.toast.ToastUtil
import cn.bratetia.android.util.AppContext
import cn.bratetia.android.util.ClipboardUtils
import com.galnonia.newsapp.R
import com.galnonia.newsapp.share.ShareActions
import com.galnonia.newsapp.share.ShareBuilder
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class ShareNormalListener(
    private val shareProxy: ShareActions,
    private val consumer: ShareConsumer
) : ShareListener {

    /**
     * Used only by onClickSina. It is created on first access, runs blocks on the main thread, and
     * a SupervisorJob keeps failures isolated.
     */
    private val scope by lazy { CoroutineScope(Dispatchers.Main + SupervisorJob()) }

    override fun onClickWechatMoments() {
        // Without WeChat installed, the method returns before any share, and consumer is not
        // completed.
        if (!AppContext.isAppInstalled("com.tencent.mm")) {
            ToastUtil.showResId(R.string.wechat_not_installed)
            return
        }
        shareProxy.run {
            posterConfig?.run {
                // The top activity serves as the context for both the UMImage and the ShareAction.
                val activity = AppContext.topActivity()
                // An imageUrl of null or "" picks the bundled default icon, while any other value
                // is loaded from the URL.
                val umImage =
                    if (imageUrl.isNullOrEmpty()) UMImage(activity, R.mipmap.share_default_icon) else UMImage(
                        activity,
                        imageUrl
                    )
                // This thumb is built straight from imageUrl, without the default-icon fallback
                // used for umImage.
                umImage.setThumb(UMImage(activity, imageUrl))
                ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .withMedia(UMWeb(if (url?.contains("?") == true) "$url&${System.currentTimeMillis()}" else "$url?${System.currentTimeMillis()}").apply {
                        setThumb(umImage)
                        // this@run is the innermost run receiver, posterConfig, so the title comes
                        // from the config and not from UMWeb itself.
                        title = this@run.title
                        // A null or empty description is replaced with a single space, so the
                        // field is never left empty.
                        description = if (this@run.description.isNullOrEmpty()) " " else this@run.description
                    })
                    .setCallback(ShareBuilder.getShareListener()).share()
                consumer.onComplete()
            } ?: run {
                ToastUtil.show("分享失败")
            }
        }
    }

    override fun onClickCopyLink() {
        shareProxy.shareContent?.run {
            ClipboardUtils.setText(url)
            ToastUtil.showResId(R.string.link_copied)
            consumer.onComplete()
        } ?: run {
            ToastUtil.show("链接复制失败")
        }
    }

    override fun onClickWechat() {
        if (!AppContext.isAppInstalled("com.tencent.mm")) {
            ToastUtil.showResId(R.string.wechat_not_installed)
            return
        }
        shareProxy.run {
            posterConfig?.run {
                val activity = AppContext.topActivity()
                val umImage =
                    if (imageUrl.isNullOrEmpty()) UMImage(activity, R.mipmap.share_default_icon) else UMImage(
                        activity,
                        imageUrl
                    )
                // Unlike the Moments share, the url is passed to UMWeb unchanged, with no
                // timestamp added.
                ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN)
                    .withMedia(UMWeb(url).apply {
                        setThumb(umImage)
                        title = this@run.title
                        description = if (this@run.description.isNullOrEmpty()) " " else this@run.description
                    })
                    .setCallback(ShareBuilder.getShareListener()).share()
                consumer.onComplete()
            } ?: run {
                ToastUtil.show("分享失败")
            }
        }
    }

    override fun onClickSina() {
        // Checks for Weibo's package. If it is missing, only a toast is shown and the consumer is
        // not completed.
        if (!AppContext.isAppInstalled("com.sina.weibo")) {
            ToastUtil.showResId(R.string.weibo_not_installed)
            return
        }
        shareProxy.run {
            shareData?.run {
                // launch on Dispatchers.Main dispatches rather than running inline. When called on
                // the main thread, the share below therefore runs after this method, and
                // consumer.onComplete, have returned.
                scope.launch {
                    val activity = AppContext.topActivity()
                    val umImage =
                        if (imageUrl.isNullOrEmpty()) UMImage(activity, R.mipmap.share_default_icon) else UMImage(
                            activity,
                            imageUrl
                        )
                    // Posts the image itself together with text instead of a web link card.
                    ShareAction(activity).setPlatform(SHARE_MEDIA.SINA)
                        .withMedia(umImage)
                        .withText(text)
                        .setCallback(ShareBuilder.getShareListener()).share()
                }
                consumer.onComplete()
            } ?: run {
                ToastUtil.show("分享失败")
            }
        }
    }

    override fun onClickQQ() {
        shareProxy.run {
            // No installed-app check is made for QQ. A null imageData shows the failure toast and
            // skips completion.
            imageData?.run {
                val activity = AppContext.topActivity()
                val umImage =
                    if (imageUrl.isNullOrEmpty()) UMImage(activity, R.mipmap.share_default_icon) else UMImage(
                        activity,
                        imageUrl
                    )
                // Shared as a UMWeb link whose thumbnail is umImage, including its default-icon
                // fallback.
                ShareAction(activity).setPlatform(SHARE_MEDIA.QQ)
                    .withMedia(UMWeb(url).apply {
                        setThumb(umImage)
                        title = this@run.title
                        description = if (this@run.description.isNullOrEmpty()) " " else this@run.description
                    })
                    .setCallback(ShareBuilder.getShareListener()).share()
                consumer.onComplete()
            } ?: run {
                ToastUtil.show("分享失败")
            }
        }
    }

    override fun onReset() {
    }

}
