/*
 * Builds a shareable PNG poster for a news flash on the IO dispatcher. It inflates a poster layout
 * and fills in the date and time, an optional picture, the title, the summary, a stock grid with
 * two stocks per row, and a QR code. It then captures the root view as a bitmap and writes it to a
 * temp file. The temp file is handed to the share cache under a key built from hash codes, and the
 * cached file is returned in PosterResult.Success. Any exception yields PosterResult.Failure
 * instead. bindStockItems fills one grid row and is called once for each pair of stocks.
 */
package com.galnonia.newsapp.share.poster

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.galnonia.newsapp.util.AppUtils
import cn.bratetia.android.util.PosterFileStore
import cn.bratetia.android.util.QrCodeUtils
import com.galnonia.newsapp.body.NewsFlashStockBody
import com.galnonia.newsapp.body.NewsFlashTimeBody
import com.galnonia.newsapp.body.ShareBody
import com.galnonia.newsapp.databinding.ShareNewsFlashGalnoniaPosterBinding
import com.galnonia.newsapp.databinding.ShareNewsFlashPosterBinding
import com.galnonia.newsapp.lib.image.glide.GlideHelper
import com.galnonia.newsapp.util.ui.FontUtils
import com.galnonia.newsapp.util.ui.BitmapUtils
import app.cache.CacheManager
import result.PosterResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

suspend fun getNewsFlashTimePointPoster(
    body: NewsFlashTimeBody,
) = withContext(Dispatchers.IO) {
    // A missing share body fails early, before any file or view is touched.
    val shareBody: ShareBody = body.shareInfo
        ?: return@withContext PosterResult.Failure(IllegalArgumentException("share body is null, bug can not null"))

    var out: FileOutputStream? = null
    try {
        // Equal share bodies with equal URLs produce the same key, so they map to the same temp
        // name and cache entry.
        val key = "newsflash${shareBody.hashCode()}${shareBody.qrCodeShareUrl.hashCode()}"
        val suffix = ".png"
        val utils: PosterFileStore = CacheManager.getShareCache()
        val temp = File(CacheManager.getTempDir(), "${key.hashCode()}${suffix}")
        // Removes a leftover file from an earlier run that used the same key.
        if (temp.exists()) temp.delete()

        // ==== 绘制到shareBitmap及之前的工作
        val binding = ShareNewsFlashPosterBinding.inflate(
            LayoutInflater.from(AppUtils.getApp())
        )

        shareBody.dateInfo?.let {
            // 年月日时间
            binding.parentTime.visibility = View.VISIBLE
            val sBuilder = StringBuffer()
            // A year of 0 counts as absent. For example, year 0, month "05" and day "12" give
            // "05/12". A missing day leaves a trailing slash, such as "05/".
            if (it.year != 0) {
                sBuilder.append(it.year).append("/")
            }
            if (!it.month.isNullOrEmpty()) {
                sBuilder.append(it.month).append("/")
            }
            if (!it.day.isNullOrEmpty()) {
                sBuilder.append(it.day)
            }

            binding.year.text = sBuilder.toString()
            val time = "${it.hour}:${it.minute}"
            // The string always contains ":", so its length is 1 only when hour and minute both
            // render as empty text.
            if (time.length == 1) {
                binding.time.visibility = View.GONE
            } else {
                binding.time.visibility = View.VISIBLE
                binding.time.text = time
            }
            if (it.week.isNullOrEmpty()) {
                binding.week.visibility = View.GONE
            } else {
                binding.week.visibility = View.VISIBLE
                binding.week.text = it.week
            }
        } ?: run {
            // INVISIBLE rather than GONE keeps the space the date block occupies.
            binding.parentTime.visibility = View.INVISIBLE
        }
        // The font is applied even when the date block is hidden.
        binding.year.typeface = FontUtils.loadDinFont()
        binding.time.typeface = FontUtils.loadDinFont()
        binding.week.typeface = FontUtils.loadDinFont()

        if (shareBody.quickPic.isNullOrBlank()) {
            binding.image.visibility = View.GONE
        } else {
            val futureTarget = GlideHelper.withContext(AppUtils.getApp())
                .asBitmap()
                .load(shareBody.quickPic)
                .submit()

            binding.image.visibility = View.VISIBLE
            // Blocks this IO thread until Glide delivers the bitmap. A failed load throws into the
            // catch, so the whole poster fails instead of dropping the picture.
            val iBitmap = futureTarget.get()
            // The ratio width is capped at 590 and the height is scaled to match. An 800x600 bitmap
            // gives "590:442.5".
            val imageWidth = kotlin.math.min(iBitmap.width, 590)
            (binding.image.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "${imageWidth}:${iBitmap.height * imageWidth.toFloat() / iBitmap.width}"
            binding.image.setImageBitmap(iBitmap)
        }

        // 快讯标题
        binding.txtTitle.text = shareBody.title
        // 快讯内容
        binding.context.text = (shareBody.summary ?: "")

        // 个股，每行两只
        val stockList = body.stockList
        if (stockList.isNullOrEmpty()) {
            binding.cnsParent.visibility = View.GONE
        } else {
            binding.cnsParent.visibility = View.VISIBLE
            // Clears any children the inflated layout already holds before the rows are added.
            binding.cnsParent.removeAllViews()
            val itemCount = stockList.size
            var index = 0
            // Steps two at a time. With 5 stocks the rows are (0,1), (2,3) and (4,null).
            while (index < itemCount) {
                val galnoNiaView = ShareNewsFlashGalnoniaPosterBinding.inflate(
                    LayoutInflater.from(AppUtils.getApp())
                )
                // The placeholder flag is true only on the last row, when index + 2 >= itemCount.
                // With 5 stocks, index 2 gives false and index 4 gives true. With 4 stocks, index
                // 2 gives true.
                val stock1 = stockList[index]
                val stock2 = if (index + 1 >= itemCount) null else stockList[index + 1]
                // 最后一行隐藏占位
                bindStockItems(
                    galnoNiaView,
                    stock1,
                    stock2,
                    !(index + 1 < itemCount && index + 2 < itemCount),
                )
                binding.cnsParent.addView(galnoNiaView.root)
                index += 2
            }
        }

        // 二维码图片
        val qrWidth = binding.qrCode.layoutParams.width
        val qrHeight = binding.qrCode.layoutParams.height
        // The share URL is encoded at the width and height taken from the QR view's layout params.
        val qrCodeBitmap = QrCodeUtils.encodeQrBitmap(shareBody.qrCodeShareUrl, qrWidth, qrHeight, "UTF-8", "H", "0", Color.WHITE, Color.TRANSPARENT)
        binding.qrCode.setImageBitmap(qrCodeBitmap)

        // 将绘制工作写入图片
        val shareBitmap = BitmapUtils.captureView(binding.root, 750)
        out = FileOutputStream(temp)
        // PNG is lossless, so the quality argument of 100 has no effect.
        shareBitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        out.flush()
        out.close()
        // The caller receives the cache's copy looked up by key and suffix, not the temp file.
        utils.saveFile(key, suffix, temp)
        val file = utils.getFile(key, suffix)

        return@withContext PosterResult.Success(file)
    } catch (e: Exception) {
        e.printStackTrace()
        // Closes the stream if the failure happened after it was opened but before the normal
        // close.
        runCatching { out?.close() }.onFailure { it.printStackTrace() }
        return@withContext PosterResult.Failure(e)
    }
}

@SuppressLint("SetTextI18n")
suspend fun bindStockItems(binding: ShareNewsFlashGalnoniaPosterBinding, stock1: NewsFlashStockBody?, stock2: NewsFlashStockBody?, hidePlaceHolder: Boolean) {
    // Positive changes are shown in red, negative in green and zero in grey.
    val rColor = Color.parseColor("#ffe50012")
    val gColor = Color.parseColor("#ff30d158")
    val tColor = Color.parseColor("#ff666666")

    if (stock1 != null) {
        binding.prev.visibility = View.VISIBLE
        binding.name1.text = stock1.companyName
        // A null percentage is treated as 0, so it shows as a grey "0.00%".
        val value = stock1.increasePercent ?: 0f
        binding.value1.text = String.format("%.2f", value) + "%"
        if (value > 0f) {
            binding.value1.setTextColor(rColor)
        } else if (value < 0f) {
            binding.value1.setTextColor(gColor)
        } else {
            binding.value1.setTextColor(tColor)
        }
    } else {
        // INVISIBLE keeps the cell's space, so a lone stock still sits in the left column.
        binding.prev.visibility = View.INVISIBLE
    }

    if (stock2 != null) {
        binding.next.visibility = View.VISIBLE
        binding.name2.text = stock2.companyName
        val value = stock2.increasePercent ?: 0f
        binding.value2.text = String.format("%.2f", value) + "%"
        if (value > 0f) {
            binding.value2.setTextColor(rColor)
        } else if (value < 0f) {
            binding.value2.setTextColor(gColor)
        } else {
            binding.value2.setTextColor(tColor)
        }
    } else {
        binding.next.visibility = View.INVISIBLE
    }

    // The row's placeholder is shown on every row except the last.
    binding.placeholder.visibility = if (hidePlaceHolder) View.GONE else View.VISIBLE
}
