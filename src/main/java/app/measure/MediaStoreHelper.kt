/*
 * Creates MediaStore entries or target files for downloads, images, audio and video in shared
 * storage, and takes one of two paths depending on the API level. From Android Q on, each create
 * call inserts a row with a relative path and IS_PENDING set to 1. The caller then writes the
 * content and calls finalizeMedia to clear the flag, which makes the item visible. Below Q, the
 * create calls make directories on disk and store an absolute DATA path in the row, and
 * finalizeMedia records the file size and asks the media scanner to index the URI. The optional
 * OutputFilePath and OutputFileTaker arguments hand the chosen location back to the caller.
 */
package app.measure

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import cn.bratetia.android.logger.Logger
import com.galnonia.newsapp.util.os.OutputFilePath
import com.galnonia.newsapp.util.os.OutputFileTaker
import java.io.File

object MediaStoreHelper {

    /**
     * Subfolder used under each public directory when the caller passes no folder argument.
     */
    private const val DEFAULT_FOLDER = "mediafiles"

    /**
     * Call this only after the content behind uri has been written. On Q and later it clears the
     * pending flag that the create methods set, and until then other apps do not see the item.
     */
    @JvmStatic
    fun finalizeMedia(context: Context, uri: Uri, file: File? = null) {
        val contentValues = ContentValues()
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Without a file the size update is skipped and only the scan broadcast is sent.
            if (file != null) {
                contentValues.put(MediaStore.MediaColumns.SIZE, file.length())
                context.contentResolver.update(uri, contentValues, null, null)
            }
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
        } else {
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
            context.contentResolver.update(uri, contentValues, null, null)
        }
    }

    /**
     * Returns a MediaStore row URI from Q on. Below Q it returns a file URI that has no MediaStore
     * row. When path is given, it receives the relative path on Q and the absolute file path below
     * Q.
     */
    @JvmStatic
    fun createDownloadUri(
        context: Context,
        fileName: String,
        folder: String? = DEFAULT_FOLDER,
        path: OutputFilePath? = null
    ): Uri? {
        val values = ContentValues()
        values.put(MediaStore.Downloads.MIME_TYPE, "*/*")
        // MediaStore dates are in seconds, so the milliseconds are divided down; for example,
        // 12_345 ms becomes 12.
        val systemTime = System.currentTimeMillis() / 1000
        values.put(MediaStore.MediaColumns.DATE_ADDED, systemTime)
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, systemTime)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // A null or empty folder puts the file straight in Download, and folder "reports"
            // gives Download/reports.
            val relativePath = if (folder.isNullOrEmpty()) {
                Environment.DIRECTORY_DOWNLOADS
            } else {
                "${Environment.DIRECTORY_DOWNLOADS}${File.separator}${folder}"
            }
            values.put(MediaStore.Downloads.DISPLAY_NAME, fileName)
            values.put(MediaStore.Downloads.RELATIVE_PATH, relativePath)
            values.put(MediaStore.Downloads.IS_PENDING, 1)
            val uri =
                MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
            path?.path = "${relativePath}${File.separator}${fileName}"
            return context.contentResolver.insert(uri, values)
        } else {
            var downloadDir =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            // Only null skips the subfolder here, while the Q branch also treats an empty name as
            // no folder.
            folder?.let {
                downloadDir = File(downloadDir, it)
            }
            if (!downloadDir.exists()) {
                downloadDir.mkdirs()
            }
            val file = File(downloadDir, fileName)
            path?.path = file.path
            return Uri.fromFile(file)
        }
    }

    /**
     * Unlike the other create methods, below Q this picks a free name so nothing is overwritten,
     * and it returns null when the folder cannot be created. The taker receives the chosen File
     * only below Q.
     */
    @JvmStatic
    fun insertImage(
        context: Context,
        fileName: String,
        folder: String? = DEFAULT_FOLDER,
        mimeType: String = "image/*",
        taker: OutputFileTaker? = null
    ): Uri? {
        val values = ContentValues()
        values.put(MediaStore.Images.Media.MIME_TYPE, mimeType)
        val systemTime = System.currentTimeMillis() / 1000
        values.put(MediaStore.MediaColumns.DATE_ADDED, systemTime)
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, systemTime)
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            values.put(
                MediaStore.Images.Media.RELATIVE_PATH,
                if (folder.isNullOrEmpty()) Environment.DIRECTORY_PICTURES
                else "${Environment.DIRECTORY_PICTURES}${File.separator}${folder}"
            )
            values.put(MediaStore.Images.Media.IS_PENDING, 1)
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        } else {
            val picturesDir = Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            val targetDir = if (folder == null) picturesDir else File(picturesDir, folder)
            if (!targetDir.exists()) {
                if (!targetDir.mkdirs()) {
                    return null
                }
            }
            var targetFile = File(targetDir, fileName)
            // The base name and extension are split so a counter can go between them: if photo.jpg
            // is taken, photo(1).jpg is tried next, then photo(2).jpg.
            val filename = targetFile.nameWithoutExtension
            val extension = targetFile.extension
            var queryUri =
                findImageUriByPath(context, targetFile.absolutePath)
            var index = 1
            // Append "(n)" to the name until no existing file or media entry uses it
            while (queryUri != null) {
                val newName = filename + "(${index++}).$extension"
                targetFile = File(targetDir, newName)
                queryUri =
                    findImageUriByPath(context, targetFile.absolutePath)
            }
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, targetFile.name)
            val absolutePath = targetFile.absolutePath
            Logger.log("save file: $absolutePath")
            // The DATA column is deprecated, but it is what ties a row to an absolute path below
            // Q.
            @Suppress("DEPRECATION")
            values.put(MediaStore.MediaColumns.DATA, absolutePath)
            taker?.file = targetFile
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }
        // Returns the result of insert as it is, so the result can be null and callers must check
        // it.
        return context.contentResolver.insert(uri, values)
    }

    /**
     * Reports whether a path is already in use below Q. An existing readable file gives a file
     * URI. Otherwise, a MediaStore image row whose DATA equals the path gives a content URI built
     * from its _ID. Returns null on Q and later, when the query yields no cursor, or when nothing
     * matches.
     */
    private fun findImageUriByPath(
        context: Context,
        path: String
    ): Uri? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return null
        }
        val file = File(path)
        if (file.canRead() && file.exists()) {
            Logger.log("query: path: $path exists")
            return Uri.fromFile(file)
        }
        val queryUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(
            MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DATA
        )
        val where = "${MediaStore.Images.ImageColumns.DATA} == ?"
        val selection = arrayOf(path)
        val cursor =
            context.contentResolver.query(queryUri, projection, where, selection, null)
                ?: return null
        // use closes the cursor on both the early return and the fall-through.
        cursor.use {
            // Only the first matching row is read.
            if (it.moveToNext()) {
                val index = it.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID)
                val imageId = it.getLong(index)
                val contentUri =
                    ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageId)
                Logger.log("query: path: $path exists uri: $contentUri")
                return contentUri
            }
        }
        return null
    }

    /**
     * Follows the same flow as insertImage but has no free-name search and no taker. From Q it
     * files under Music and below Q under DCIM, and an existing file with the same name is not
     * renamed.
     */
    fun insertAudio(
        context: Context,
        fileName: String,
        folder: String? = DEFAULT_FOLDER
    ): Uri? {
        val values = ContentValues()
        values.put(MediaStore.Audio.Media.MIME_TYPE, "audio/*")
        val systemTime = System.currentTimeMillis() / 1000
        values.put(MediaStore.MediaColumns.DATE_ADDED, systemTime)
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, systemTime)
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Audio.Media.DISPLAY_NAME, fileName)
            val path = if (folder.isNullOrEmpty()) {
                Environment.DIRECTORY_MUSIC
            } else {
                "${Environment.DIRECTORY_MUSIC}${File.separator}${folder}"
            }
            values.put(MediaStore.Audio.Media.RELATIVE_PATH, path)
            values.put(MediaStore.Audio.Media.IS_PENDING, 1)
            MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        } else {
            var dcimDir = Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
            folder?.let {
                dcimDir = File(dcimDir, folder)
            }
            if (!dcimDir.exists()) {
                dcimDir.mkdirs()
            }
            val targetFile = File(dcimDir, fileName)
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            val absolutePath = targetFile.absolutePath
            Logger.log("save file: $absolutePath")
            @Suppress("DEPRECATION")
            values.put(MediaStore.MediaColumns.DATA, absolutePath)
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        }
        return context.contentResolver.insert(uri, values)
    }

    /**
     * Video goes under DCIM on every API level, and like insertAudio it neither renames on a name
     * clash nor reports the chosen file.
     */
    fun insertVideo(
        context: Context,
        fileName: String,
        folder: String? = DEFAULT_FOLDER
    ): Uri? {
        val values = ContentValues()
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/*")
        val systemTime = System.currentTimeMillis() / 1000
        values.put(MediaStore.MediaColumns.DATE_ADDED, systemTime)
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, systemTime)
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Video.Media.DISPLAY_NAME, fileName)
            val path = if (folder.isNullOrEmpty()) {
                Environment.DIRECTORY_DCIM
            } else {
                "${Environment.DIRECTORY_DCIM}${File.separator}${folder}"
            }
            values.put(MediaStore.Video.Media.RELATIVE_PATH, path)
            values.put(MediaStore.Video.Media.IS_PENDING, 1)
            MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        } else {
            var dcimDir = Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
            folder?.let {
                dcimDir = File(dcimDir, folder)
            }
            if (!dcimDir.exists()) {
                dcimDir.mkdirs()
            }
            val targetFile = File(dcimDir, fileName)
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            val absolutePath = targetFile.absolutePath
            Logger.log("save file: $absolutePath")
            @Suppress("DEPRECATION")
            values.put(MediaStore.MediaColumns.DATA, absolutePath)
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        }
        return context.contentResolver.insert(uri, values)
    }
}
