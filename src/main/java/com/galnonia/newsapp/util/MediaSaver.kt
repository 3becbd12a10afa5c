/*
 * Creates destination Uris for saving downloads, audio, images and video into shared storage, and
 * finishes those entries after the bytes are written. On API 29 and above, each insert method adds
 * a MediaStore row under a relative path with IS_PENDING set to 1; the caller writes through the
 * returned content Uri and then calls finalizeMediaEntry to clear the flag. Below API 29, the
 * methods create the public directory themselves and either return a file Uri or insert a row
 * whose DATA column holds the absolute path, and finalizeMediaEntry then records the size and asks
 * the media scanner to index it. Image inserts below 29 also rename to avoid clashes, using
 * queryImageUri.
 */
package com.galnonia.newsapp.util

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import cn.bratetia.android.logger.Logger
import java.io.File

object MediaSaver {

    val PICTURES_DIRECTORY = Environment.DIRECTORY_PICTURES
    /**
     * Default subfolder for every insert method; it applies only when the argument is omitted,
     * since an explicit null takes the null-handling paths.
     */
    val DEFAULT_SUBDIR = "\u793a\u4f8b\u8d44\u8baf"

    /**
     *API >= 29
     * 调用 contentResolver.update(pendingUri, pendingUpdateValues, null, null)
     * 清除 IS_PENDING 状态
     * API < 29
     * 手动刷新媒体扫描
     * 调用 contentResolver.update(pendingUri, pendingUpdateSizeValues, null, null) 设置大小
     * 调用 sendBroadcast(Intent(ACTION_MEDIA_SCANNER_SCAN_FILE, pendingUri)) 刷新文件
     */
    fun finalizeMediaEntry(context: Context, uri: Uri, file: File? = null) {

        val contentValues = ContentValues()
        // Below API 29, the size column is written only when a file is passed, and the scan
        // broadcast is sent with the Uri as given. From 29 on, clearing IS_PENDING is the only
        // step, and it makes the row that an insert method created visible to other apps.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (file != null) {
                contentValues.put(MediaStore.MediaColumns.SIZE, file.length())
                context.contentResolver.update(uri, contentValues, null, null)
            }
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            intent.setData(uri)
            context.sendBroadcast(intent)
        } else {
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
            context.contentResolver.update(uri, contentValues, null, null)
        }
    }

    /**
     * On API 29+, this inserts a pending Downloads row and returns whatever the resolver gives,
     * possibly null. Below 29, it inserts nothing and returns a file Uri inside the public
     * Download folder, creating the folder first.
     */
    fun insertDownloadUri(
        context: Context, fileName: String, subdir: String? = DEFAULT_SUBDIR
    ): Uri? {
        val contentValues: ContentValues = ContentValues()
        contentValues.put(
            MediaStore.MediaColumns.MIME_TYPE, "*/*"
        )
        // MediaStore date columns hold seconds, hence the division of the millisecond clock by
        // 1000.
        val dateTaken: Long = System.currentTimeMillis() / 1000
        contentValues.put(MediaStore.MediaColumns.DATE_ADDED, dateTaken)
        contentValues.put(MediaStore.MediaColumns.DATE_MODIFIED, dateTaken)

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            contentValues.put(MediaStore.Downloads.DISPLAY_NAME, fileName)

            // A null or empty subdir puts the file directly in Download; subdir "x" gives
            // "Download/x" with the platform separator.
            val relativePath = if (subdir.isNullOrEmpty()) {
                Environment.DIRECTORY_DOWNLOADS
            } else {
                "${Environment.DIRECTORY_DOWNLOADS}${File.separator}${subdir}"
            }

            contentValues.put(
                /* key = */ MediaStore.Downloads.RELATIVE_PATH,
                /* value = */ relativePath
            )
            contentValues.put(
                /* key = */ MediaStore.Downloads.IS_PENDING,
                /* value = */ 1
            )

            val contentUri = MediaStore.Downloads.getContentUri(
                MediaStore.VOLUME_EXTERNAL_PRIMARY
            )
            context.contentResolver.insert(contentUri, contentValues)
        } else {
            val downloadsDir =
                Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS
                )
            // Here only a null subdir falls back to the Download root.
            val dir = subdir?.run { File(downloadsDir, this) } ?: downloadsDir
            if (!dir.exists())
                dir.mkdirs()
            // Only a path is built; whether the file exists, or is created later, is left to the
            // caller.
            val uri = Uri.fromFile(File(dir, fileName))

            uri
        }
    }

    /**
     * Audio goes to Music/subdir through MediaStore on API 29+, but below 29 it goes into the
     * public DCIM folder, with the row's DATA column pointing at the absolute file path.
     */
    fun insertAudioUri(
        context: Context, fileName: String, subdir: String? = DEFAULT_SUBDIR
    ): Uri? {
        val contentValues: ContentValues = ContentValues()
        contentValues.put(
            MediaStore.MediaColumns.MIME_TYPE, "audio/*"
        )
        val dateTaken: Long = System.currentTimeMillis() / 1000
        contentValues.put(MediaStore.MediaColumns.DATE_ADDED, dateTaken)
        contentValues.put(MediaStore.MediaColumns.DATE_MODIFIED, dateTaken)
        val contentUri : Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The Downloads.* keys are the inherited MediaColumns names, so they are valid for the
            // audio table too.
            contentValues.put(MediaStore.Downloads.DISPLAY_NAME, fileName)
            val relativePath = if (subdir.isNullOrEmpty()) {
                Environment.DIRECTORY_MUSIC
            } else {
                "${Environment.DIRECTORY_MUSIC}${File.separator}${subdir}"
            }

            contentValues.put(
                /* key = */ MediaStore.Downloads.RELATIVE_PATH,
                /* value = */ relativePath
            )
            contentValues.put(
                /* key = */ MediaStore.Downloads.IS_PENDING,
                /* value = */ 1
            )

            MediaStore.Audio.Media.getContentUri(
                MediaStore.VOLUME_EXTERNAL_PRIMARY
            )
        }else {
            val dir = run {
                val downloadsDir =
                    Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DCIM
                    )
                subdir?.run { File(downloadsDir, this) } ?: downloadsDir
            }
            if (!dir.exists())
                dir.mkdirs()
            val file = File(dir, fileName)
            contentValues.put(
                /* key = */ MediaStore.MediaColumns.DISPLAY_NAME,
                /* value = */ fileName
            )
            Logger.log("save file: " + file.absolutePath)
            contentValues.put(
                MediaStore.MediaColumns.DATA, file.absolutePath
            )

            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI

        }
        // Both branches insert a row; the resolver may return null, which is passed through
        // unchanged.
        val uri = context.contentResolver.insert(
            contentUri, contentValues
        )
        return uri
    }


    /**
     * Unlike the other inserts, the MIME type is a parameter. Below API 29, the chosen file is
     * reported through holder, because its name can change to avoid a clash.
     */
    fun insertImageUri(
        context: Context, fileName: String, subdir: String? = DEFAULT_SUBDIR,
        mimeType: String = "image/*", holder: FileHolder? = null
    ): Uri? {
        val contentValues: ContentValues = ContentValues()
        contentValues.put(
            MediaStore.MediaColumns.MIME_TYPE, mimeType
        )
        val dateTaken: Long = System.currentTimeMillis() / 1000
        contentValues.put(MediaStore.MediaColumns.DATE_ADDED, dateTaken)
        contentValues.put(MediaStore.MediaColumns.DATE_MODIFIED, dateTaken)
        val contentUri: Uri?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentValues.put(MediaStore.Downloads.DISPLAY_NAME, fileName)

            // Subdir "x" gives "Pictures/x"; the IS_PENDING flag set next stays until
            // finalizeMediaEntry is called after writing.
            contentValues.put(
                MediaStore.Downloads.RELATIVE_PATH,
                "${PICTURES_DIRECTORY}${File.separator}$subdir"
            )
            contentValues.put(
                MediaStore.Downloads.IS_PENDING,
                1
            )
            contentUri = MediaStore.Images.Media.getContentUri(
                MediaStore.VOLUME_EXTERNAL_PRIMARY
            )
        } else {
            val picturesDir =
                Environment.getExternalStoragePublicDirectory(
                    PICTURES_DIRECTORY
                )

            val subdirFile = File(picturesDir, subdir)

            // If the folder neither exists nor can be created, contentUri stays null and the
            // method returns null without inserting.
            if (subdirFile.exists() || subdirFile.mkdirs()) {

                var newFile = File(subdirFile, fileName)

                val nameNewName = newFile.nameWithoutExtension

                val nameExtension = newFile.extension

                // Renaming loop: if "a.jpg" already exists on disk or in MediaStore, it tries
                // "a(1).jpg", then "a(2).jpg", and so on until queryImageUri finds no match. The
                // base name and extension always come from the first name.
                var uri = queryImageUri(context, newFile.absolutePath)

                var index = 1

                // 已存在同名文件时追加序号
                while (uri != null) {
                    val newName = "$nameNewName($index).$nameExtension"

                    newFile = File(subdirFile, newName)

                    uri = queryImageUri(context, newFile.absolutePath)

                    index += 1
                }

                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, newFile.name)

                val path = newFile.absolutePath

                Logger.log("save file: $path")

                contentValues.put(
                    /* key = */ MediaStore.MediaColumns.DATA,
                    /* value = */ path
                )

                // Set only in this pre-29 branch, so on API 29+ holder.file keeps its previous
                // value.
                holder?.file = newFile

                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

            } else {
                contentUri = null
            }
        }
        // Inserts only when a table Uri was chosen; a null from either the folder failure or the
        // resolver becomes the return value.
        return contentUri?.run {
            context.contentResolver.insert(
                contentUri,
                contentValues
            )
        }
    }

    /**
     * Video goes to DCIM/subdir on every API level: through RELATIVE_PATH and a pending row on
     * 29+, and through an absolute DATA path below that.
     */
    fun insertVideoUri(
        context: Context, fileName: String, subdir: String? = DEFAULT_SUBDIR
    ): Uri? {
        val contentValues: ContentValues = ContentValues()
        contentValues.put(
            MediaStore.MediaColumns.MIME_TYPE, "video/*"
        )
        val dateTaken: Long = System.currentTimeMillis() / 1000
        contentValues.put(MediaStore.MediaColumns.DATE_ADDED, dateTaken)
        contentValues.put(MediaStore.MediaColumns.DATE_MODIFIED, dateTaken)

        val contentUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentValues.put(MediaStore.Downloads.DISPLAY_NAME, fileName)
            val relativePath = if (subdir.isNullOrEmpty()) {
                Environment.DIRECTORY_DCIM
            } else {
                "${Environment.DIRECTORY_DCIM}${File.separator}${subdir}"
            }

            contentValues.put(
                /* key = */ MediaStore.Downloads.RELATIVE_PATH,
                /* value = */ relativePath
            )
            contentValues.put(
                /* key = */ MediaStore.Downloads.IS_PENDING,
                /* value = */ 1
            )

            MediaStore.Video.Media.getContentUri(
                MediaStore.VOLUME_EXTERNAL_PRIMARY
            )
        } else {
            val dir = run {
                val downloadsDir =
                    Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DCIM
                    )
                subdir?.run { File(downloadsDir, this) } ?: downloadsDir
            }
            if (!dir.exists())
                dir.mkdirs()
            val file = File(dir, fileName)
            contentValues.put(
                /* key = */ MediaStore.MediaColumns.DISPLAY_NAME,
                /* value = */ fileName
            )
            Logger.log("save file: " + file.absolutePath)
            contentValues.put(
                MediaStore.MediaColumns.DATA, file.absolutePath
            )

            MediaStore.Video.Media.EXTERNAL_CONTENT_URI

        }
        val uri = context.contentResolver.insert(
            contentUri, contentValues
        )
        return uri
    }

    /**
     * Always null on API 29+, so it never triggers renaming there. Below that, a readable existing
     * file counts as taken even without a MediaStore row; otherwise the Images table is searched
     * for a row whose DATA equals the path.
     */
    private fun queryImageUri(context: Context, path: String): Uri? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return null

        val file = File(path)

        if (file.canRead() && file.exists()) {
            Logger.log("query: path: $path exists")
            return Uri.fromFile(file)
        }
        val contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        context.contentResolver.query(
            contentUri,
            arrayOf(
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA
            ),
            "${MediaStore.MediaColumns.DATA} == ?",
            arrayOf(path),
            null
        )
            ?.use { cursor ->
                while (cursor.moveToNext()) {
                    // The loop returns on the first row, so at most one match is used, and use
                    // closes the cursor on return.
                    val id = cursor.getLong(
                        cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)
                    )
                    val existsUri = ContentUris.withAppendedId(contentUri, id)
                    Logger.log("query: path: $path exists uri: $existsUri")
                    return existsUri
                }
            }
        return null
    }

}
