/*
 * Builds shareable news-detail poster images off the main thread. Each suspend function loads a
 * cover picture through Glide and inflates a poster layout. It fills the layout with the title,
 * date parts and a QR code of the share URL, then renders the root view to a 1125 by 2001 bitmap.
 * The PNG is written to a temp file, stored in the share cache under a key string, and the cached
 * file is returned in PosterResult.Success. Any exception becomes PosterResult.Failure, after
 * closing the stream if it was opened.
 */
package com.galnonia.newsapp.share.poster

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.LayoutInflater
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import app.cache.CacheManager
import com.galnonia.newsapp.util.AppUtils
import cn.bratetia.android.util.QrCodeUtils
import com.galnonia.newsapp.body.ShareBody
import com.galnonia.newsapp.databinding.BigCoverShareViewBinding
import com.galnonia.newsapp.databinding.ShareNormalNewsDetailPosterBinding
import com.galnonia.newsapp.lib.image.glide.GlideHelper
import com.galnonia.newsapp.util.ui.BitmapUtils
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.PosterResult

@SuppressLint("SetTextI18n")
suspend fun getShareBigNormNewsDetailPoster(
    shareInfo: ShareBody
): PosterResult = withContext(Dispatchers.IO) {
    var fos: FileOutputStream? = null
    try {
        // The cache key joins a "big" prefix with the title, big picture and QR URL, so a change
        // in any of them gives a new key, and the prefix keeps it apart from keys built by
        // getShareNormNewsDetailPoster.
        val url =
            "big${shareInfo.title}${shareInfo.bigSharePic}${shareInfo.qrCodeShareUrl}"
        CacheManager.getShareCache().getFile(url, ".png")

        // submit().get() blocks until the bitmap is decoded, which is why the body runs on
        // Dispatchers.IO; a failed load throws and ends in Failure.
        val picBitmap = GlideHelper.withContext(AppUtils.getApp())
            .asBitmap()
            .load(shareInfo.bigSharePic)
            .submit()
            .get()
        val binding =
            BigCoverShareViewBinding.inflate(LayoutInflater.from(AppUtils.getApp()))
        val drawable =
            RoundedBitmapDrawableFactory.create(
                AppUtils.getApp().resources,
                picBitmap
            )
        drawable.cornerRadius = 4f
        binding.ivCover.setImageDrawable(drawable)
        binding.tvTitle.text = shareInfo.title
        val dateStr = SpannableStringBuilder(shareInfo.dateInfo?.year?.toString())
        // Missing month or day falls back to an empty string, so the slashes still appear between
        // the year, month and day parts.
        dateStr.append("/").append("${shareInfo.dateInfo?.month ?: ""}")
            .append("/").append("${shareInfo.dateInfo?.day ?: ""}")
        binding.tvDate.text = dateStr
        binding.tvWeek.text = shareInfo.dateInfo?.week
        val layoutParams = binding.ivQrCode.layoutParams
        val qrImg = shareInfo.qrCodeShareUrl
        // The QR bitmap is sized from the QR view's layout params, so it takes whatever width and
        // height the inflated layout declares, drawn white on a transparent background.
        val qrCodeBitmap = QrCodeUtils.encodeQrBitmap(
            qrImg, layoutParams.width,
            layoutParams.height, "UTF-8", "H", "0",
            Color.WHITE, Color.TRANSPARENT
        )
        binding.ivQrCode.setImageBitmap(qrCodeBitmap)
        // The blur is applied only on API 31 and above, with radius 0 horizontally and 10
        // vertically; older devices render vEffect unblurred.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            //窗口模糊只有在Android12以上系统才支持
            val renderEffect = RenderEffect
                .createBlurEffect(0f, 10f, Shader.TileMode.CLAMP)
            binding.vEffect.setRenderEffect(renderEffect)
        }

        // The view is captured at a fixed 1125 by 2001 size, independent of the device screen.
        val bitmap = BitmapUtils.captureViewBitmap(binding.root, 1125, 2001)

        // 保存截图
        val file = File(CacheManager.getTempDir(), "${url.hashCode()}.png")
        fos = FileOutputStream(file)
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
        fos.flush()
        fos.close()
        // After the bitmap is saved under the key, the file is read back from the share cache and
        // returned as the result.
        CacheManager.getShareCache().saveFile(url, ".png", file)
        //saveFile存储后获取文件地址返回
        val post = CacheManager.getShareCache().getFile(url, ".png")
        PosterResult.Success(post)
    } catch (e: Exception) {
        e.printStackTrace()
        // The stream may have been opened before the failure, so it is closed here, and any error
        // from closing is ignored.
        try {
            fos?.close()
        } catch (e: Exception) {
        }
        PosterResult.Failure(e)
    }
}

@SuppressLint("SetTextI18n")
suspend fun getShareNormNewsDetailPoster(
    shareInfo: ShareBody,
    coverHeight: Int = 0

): PosterResult =
    withContext(Dispatchers.IO) {
        var fos: FileOutputStream? = null
        try {
            val startTime = System.currentTimeMillis()
            val url =
                "normal${shareInfo.title}${shareInfo.coverPic}${shareInfo.qrCodeShareUrl}"
            CacheManager.getShareCache().getFile(url, ".png")
            val picBitmap = GlideHelper.withContext(AppUtils.getApp())
                .asBitmap()
                .load(shareInfo.coverPic)
                .submit()
                .get()
            // Time spent loading the cover is logged in milliseconds since startTime.
            val coveTime = System.currentTimeMillis() - startTime
            Log.d("startTime", "coveTime:" + coveTime)
            val binding =
                ShareNormalNewsDetailPosterBinding.inflate(LayoutInflater.from(AppUtils.getApp()))
            // A coverHeight of 0 keeps the layout's own cover height; any other value, such as
            // 600, overrides ivCover's height with 600 pixels.
            if (coverHeight != 0) {
                val layoutParams = binding.ivCover.layoutParams
                layoutParams.height = coverHeight
                binding.ivCover.layoutParams = layoutParams
            }
            binding.ivCover.setImageBitmap(picBitmap)
            binding.tvTitle.text = shareInfo.title
            val dateStr = SpannableStringBuilder(shareInfo.dateInfo?.year?.toString())
            // Year and month are joined with a dot, while day and week go to their own views.
            dateStr.append(".").append("${shareInfo.dateInfo?.month ?: ""}")
            binding.tvYearMonth.text = dateStr
            binding.tvDay.text = shareInfo.dateInfo?.day
            binding.tvWeek.text = shareInfo.dateInfo?.week
            val layoutParams = binding.ivQrCode.layoutParams
            val qrImg = shareInfo.qrCodeShareUrl
            // This variant draws the QR code black on a transparent background, with 0 as the
            // background colour.
            val qrCodeBitmap = QrCodeUtils.encodeQrBitmap(
                qrImg, layoutParams.width,
                layoutParams.height, "UTF-8", "H", "0",
                Color.BLACK, 0
            )
            binding.ivQrCode.setImageBitmap(qrCodeBitmap)

            val bitmap = BitmapUtils.captureViewBitmap(binding.root, 1125, 2001)

            // 保存截图
            val file = File(CacheManager.getTempDir(), "${url.hashCode()}.png")
            fos = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.flush()
            fos.close()
            CacheManager.getShareCache().saveFile(url, ".png", file)
            //saveFile存储后获取文件地址返回
            val post = CacheManager.getShareCache().getFile(url, ".png")
            // Total time from start to cached file is logged in milliseconds.
            val endTime = System.currentTimeMillis() - startTime
            Log.d("startTime", "endTime:" + endTime)
            PosterResult.Success(post)

        } catch (e: Exception) {
            e.printStackTrace()
            try {
                fos?.close()
            } catch (e: Exception) {
            }
            PosterResult.Failure(e)
        }

    }
