/*
 * Writes a shareable PNG into the cache temp directory, either from the launcher icon or from an
 * image loaded by URL through Glide, and runs on the IO dispatcher. Each function returns
 * PosterResult.Success with the file, or a Failure that wraps any exception after the stream is
 * closed.
 */
package com.galnonia.newsapp.share.download

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.cache.CacheManager
import com.galnonia.newsapp.util.AppUtils
import cn.bratetia.android.util.StringEncoder
import com.galnonia.newsapp.R
import com.galnonia.newsapp.lib.image.glide.GlideHelper
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.PosterResult

/**
 * Closes the stream if it is not null and logs a close failure instead of rethrowing it, so catch
 * blocks can call it.
 */
fun closeStream(fos: FileOutputStream?) {
    if (null != fos) {
        try {
            fos.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/**
 * 将应用图标保存为临时目录下的 png 文件，文件已存在时直接返回
 */
internal suspend fun downloadIcon(): PosterResult = withContext(Dispatchers.IO) {
    var fos: FileOutputStream? = null
    return@withContext try {
        val dir: File = CacheManager.getTempDir()
        // The file is named after the icon's resource id, so later calls reuse the cached file.
        val fileName = "${R.mipmap.ic_launcher}.png"
        val tempFile = File(dir, fileName)
        if (tempFile.exists()) return@withContext PosterResult.Success(tempFile)
        val resource = AppUtils.getApp().resources
        val bitmap = BitmapFactory.decodeResource(resource, R.mipmap.ic_launcher)
            ?: throw IllegalStateException("icon decode failed")
        fos = FileOutputStream(tempFile)
        val compressed = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
        fos?.flush()
        fos?.close()
        // Deleting the partial file keeps the exists check above from returning it on a later
        // call.
        if (!compressed) {
            tempFile.delete()
            throw IllegalStateException("icon encode failed")
        }
        PosterResult.Success(tempFile)
    } catch (e: Exception) {
        closeStream(fos)
        PosterResult.Failure(e)
    }
}

internal suspend fun downloadIconOrImage(url: String?): PosterResult = if (url.isNullOrEmpty()) {
    downloadIcon()
} else {
    downloadImageUrl(url)
}

/**
 * 以编码后的 url 作为文件名，下载图片并保存为临时目录下的 png 文件
 */
suspend fun downloadImageUrl(url: String): PosterResult = withContext(Dispatchers.IO) {
    val dir: File = CacheManager.getTempDir()
    // Unlike downloadIcon, this does not check for an existing file, so the file is rewritten on
    // each call.
    val fileName = "${StringEncoder.encode(url)}.png"
    val tempFile = File(dir, fileName)
    var fos: FileOutputStream? = null
    return@withContext try {
        val target = GlideHelper.withContext(AppUtils.getApp()).asBitmap().load(url).submit()
        // get() blocks this IO thread until Glide delivers the bitmap or throws, and a throw lands
        // in the catch.
        val bitmap = target.get()
        fos = FileOutputStream(tempFile)
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
        fos?.flush()
        fos?.close()
        // Releases the Glide target once the bitmap has been written.
        GlideHelper.withContext(AppUtils.getApp()).clear(target)
        PosterResult.Success(tempFile)
    } catch (e: Exception) {
        closeStream(fos)
        PosterResult.Failure(e)
    }
}
