/*
 * Starts share or save actions for a single poster or image, reading the data from the
 * ShareActions proxy when the user taps. Each platform handler checks that the target app is
 * installed and that a file path exists, and shows a toast and returns if not. It then launches a
 * main-thread coroutine that wraps the file in a UMImage and sends it through a ShareAction with
 * ShareBuilder's shared listener. Saving copies the file into the gallery instead, and both paths
 * call consumer.onSuccess once the action has started.
 */
package com.galnonia.newsapp.share.listener

import android.graphics.Bitmap
import cn.bratetia.android.toast.ToastUtil
import cn.bratetia.android.util.AppContext
import com.galnonia.newsapp.R
import com.galnonia.newsapp.share.ShareActions
import com.galnonia.newsapp.share.ShareBuilder
import com.galnonia.newsapp.share.ShareController
import com.galnonia.newsapp.util.ImageSaver
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import callback.ShareConsumer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.io.File

class ShareSingleListener constructor(
    private val shareProxy: ShareActions,
    private val consumer: ShareConsumer
) : ShareListener {

    /**
     * Built on first use, this scope runs on the main dispatcher, where the current Activity is
     * read. SupervisorJob keeps one failed launch from cancelling the others in the scope.
     */
    private val scope by lazy { CoroutineScope(Dispatchers.Main + SupervisorJob()) }

    override fun saveImage() {
        val shareContext = shareProxy.getShareContext()
        // A null context and a null or empty path both stop here with the same toast, so the let
        // below only runs for a non-null context.
        if (shareContext?.path.isNullOrEmpty()) {
            return ToastUtil.showToast(R.string.E7)
        }
        shareContext?.let {
            val path = it.path
            // This still catches a path made only of whitespace, such as " ", which passed the
            // empty check above.
            if (path.isNullOrBlank()) {
                ToastUtil.showToast("保存失败")
                return
            }
            val file = File(path)
            // The timestamp prefix gives each save a distinct name, for example 12345_poster.png,
            // so repeated saves of the same file don't clash. The posters are PNG files, and the
            // media store takes only a concrete image type.
            ImageSaver.saveImageToGallery(
                file,
                "${System.currentTimeMillis()}_${file.name}",
                "image/png"
            )
            ToastUtil.showToast("保存成功，请前往相册查看")
            consumer.onSuccess()
            return
        }

        ToastUtil.showToast("保存失败")
    }

    override fun onClickWechatMoments() {
        // Without this package installed, only a toast is shown and the poster config is never
        // read.
        if (!AppContext.isInstalled("com.tencent.mm")) {
            return ToastUtil.showToast(R.string.B7)
        }
        val posterConfig = shareProxy.getPosterConfig()
        // A null config or a null or empty path returns here, so config.path is non-null when it
        // is read with !! inside the coroutine.
        if (posterConfig?.path.isNullOrEmpty()) return ToastUtil.showToast(R.string.E7)
        posterConfig?.let { config ->
            scope.launch {
                AppContext.currentActivity().run {
                    // The poster file also serves as its own thumbnail, and PNG with QUALITY
                    // compression is requested.
                    val image = UMImage(this, File(config.path!!)).also { image ->
                        image.setThumb(UMImage(this, File(config.path!!)))
                        image.compressFormat = Bitmap.CompressFormat.PNG
                        image.compressStyle = UMImage.CompressStyle.QUALITY
                    }
                    ShareAction(this).also {
                        it.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        it.withMedia(image)
                        it.setCallback(ShareBuilder.getShareListener())
                    }.share()
                }
            }
            // This is called as soon as the coroutine is launched, before the platform reports
            // anything; the real result goes to ShareBuilder's listener.
            consumer.onSuccess()
            return
        }

        ToastUtil.showToast("分享失败")
    }

    override fun onClickWechat() {
        if (!AppContext.isInstalled("com.tencent.mm")) {
            return ToastUtil.showToast(R.string.B7)
        }
        val posterConfig = shareProxy.getPosterConfig()
        if (posterConfig?.path.isNullOrEmpty()) return ToastUtil.showToast(R.string.E7)
        posterConfig?.let { config ->
            scope.launch {
                AppContext.currentActivity().run {
                    val image = UMImage(this@run, File(config.path!!)).also { image ->
                        image.setThumb(UMImage(this@run, File(config.path!!)))
                        image.compressFormat = Bitmap.CompressFormat.PNG
                        image.compressStyle = UMImage.CompressStyle.QUALITY
                    }
                    ShareAction(this@run).also {
                        // Only the platform differs from onClickWechatMoments; the checks, image
                        // setup and callback are the same.
                        it.setPlatform(SHARE_MEDIA.WEIXIN)
                        it.withMedia(image)
                        it.setCallback(ShareBuilder.getShareListener())
                    }.share()
                }
            }
            consumer.onSuccess()
            return
        }

        ToastUtil.showToast("分享失败")
    }

    override fun onClickSina() {
        if (!AppContext.isInstalled("com.sina.weibo")) {
            return ToastUtil.showToast(R.string.C7)
        }
        // Unlike the poster handlers, an empty path is allowed here. Only null share data leads to
        // the failure toast.
        shareProxy.getShareData()?.let { data ->
            scope.launch {
                AppContext.currentActivity().run {
                    // Falls back to the bundled image when no picture path is given
                    val image = if (data.path.isNullOrEmpty()) {
                        UMImage(this@run, R.mipmap.a)
                    } else {
                        UMImage(this@run, File(data.path!!))
                    }
                    ShareAction(this@run).also { share ->
                        share.setPlatform(SHARE_MEDIA.SINA)
                        share.withMedia(image)
                        share.withText(data.text)
                        share.setCallback(ShareBuilder.getShareListener())
                    }.share()
                }
            }
            consumer.onSuccess()
            return
        }
        ToastUtil.showToast("分享失败")
    }

    override fun onClickQQ() {
        // The check passes when any one of the packages from ShareController is installed.
        if (!AppContext.isAnyInstalled(*ShareController.getQqPackages())) {
            return ToastUtil.showToast(R.string.u7)
        }
        val imageData = shareProxy.getImageData()
        if (imageData?.path.isNullOrEmpty()) return ToastUtil.showToast(R.string.E7)
        imageData?.let { data ->
            scope.launch {
                val activity = AppContext.currentActivity()
                // This handler uses the proxy's image data rather than the poster config, and
                // sends the file with no thumbnail or compression settings.
                val image = UMImage(activity, File(data.path!!))
                ShareAction(activity)
                    .setPlatform(SHARE_MEDIA.QQ)
                    .withMedia(image)
                    .setCallback(ShareBuilder.getShareListener())
                    .share()
            }
            consumer.onSuccess()
            return
        }

        ToastUtil.showToast("分享失败")
    }

    /**
     * This has no work to do; a share already launched in the scope keeps running.
     */
    override fun onCancel() {

    }
}
