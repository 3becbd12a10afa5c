/*
 * Copies an image file into a MediaStore entry. saveImageToGallery gets a destination URI from
 * MediaSaver, and copyToUri checks that URI and the source file before streaming the bytes through
 * copyStream. MediaSaver then finalizes the entry before the URI is returned. getInsertUri is a
 * separate helper that inserts an empty image row directly.
 */
package com.galnonia.newsapp.util

import android.app.Activity
import android.content.ContentValues
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import cn.bratetia.android.util.AppContext
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

object ImageSaver {
    /**
     * Throws if the URI is null, the source file is missing or the resolver gives no output
     * stream; copy failures propagate after the finally block runs.
     */
    private fun copyToUri(sourceFile: File, insertUri: Uri?) {
        if (insertUri == null) throw NullPointerException("insertUri is null")
        if (!sourceFile.exists()) throw Exception("sourceFile is not found")
        val resolver = AppContext.getApp().contentResolver
        var fis: FileInputStream? = null
        var ops: OutputStream? = null
        try {
            //将文件拷贝到URI文件管理器
            ops = resolver.openOutputStream(insertUri)
            if (ops == null) throw NullPointerException("insertUri openOutputStream not found")
            fis = FileInputStream(sourceFile)
            // copyStream also closes both streams in its own finally block.
            copyStream(ops, fis)
        } finally {
            try {
                fis?.close()
                ops?.close()
            } catch (e: Exception) {
                // Errors from closing are printed and not rethrown, so they never hide the result
                // of the copy.
                e.printStackTrace()
            }
        }
    }

    private fun copyStream(os: OutputStream?, inputStream: InputStream?) {
        if (null == os || null == inputStream) {
            throw NullPointerException("os is null or inputStream is null")
        }
        try {
            val buffer = ByteArray(4096)
            var count: Int
            // Reads up to 4096 bytes per pass until read returns -1, so a 10000-byte file is
            // written as 4096, 4096 and 1808 bytes.
            while (inputStream.read(buffer).also { count = it } != -1) {
                os.write(buffer, 0, count)
                os.flush()
            }
        } finally {
            try {
                os.close()
                inputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * A null URI from MediaSaver makes copyToUri throw, so the !! below is reached only with a
     * real URI.
     */
    fun saveImageToGallery(sourceFile: File, imageName: String, mimeType: String = "image/*"): Uri {
        val insertUri = MediaSaver.insertImageUri(
            AppContext.getApp(), imageName, mimeType = mimeType
        )
        copyToUri(sourceFile, insertUri)
        MediaSaver.finalizeMediaEntry(AppContext.getApp(), insertUri!!)
        return insertUri
    }

    @Suppress("DEPRECATION")
    fun getInsertUri(activity: Activity): Uri? {
        // Uses the external images collection when shared storage is mounted and the internal one
        // otherwise; insert returns null if the provider cannot create the row.
        return if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            activity.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues()
            )
        } else {
            activity.contentResolver.insert(
                MediaStore.Images.Media.INTERNAL_CONTENT_URI, ContentValues()
            )
        }
    }
}
