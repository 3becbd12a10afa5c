/*
 * Manages the crash log folder: it checks storage state and runtime permissions, resolves the
 * folder under the public Downloads directory, and deletes old log files. cleanAsync checks its
 * arguments, the permissions and the mount state on the calling thread. It then starts a
 * background thread that runs deleteOldLogs, which walks the folder through clearFilesRecursive.
 * The folder path is built the same way CrashHandler builds it for writing logs.
 */
package cn.bratetia.android.logger

import android.Manifest
import android.content.Context
import android.os.Environment
import androidx.annotation.IntRange
import androidx.core.content.ContextCompat
import android.content.pm.PackageManager
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object LogCleaner {

    /**
     * yyyy-MM-dd strings sort in the same order as the dates they show, so the String comparison
     * in clearFilesRecursive compares calendar days.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE)

    /**
     * Returns without doing anything when no Downloads directory is available or the app folder
     * does not exist yet.
     */
    private fun deleteOldLogs(context: Context, days: Int) {
        val appFolderName = getAppFolderName(context)
        val separator = File.separator
        val parent = getDownloadDirectory()?: return
        val folder = File(parent.absolutePath + separator + appFolderName)
        println(folder.absolutePath)
        if (!folder.exists()) {
            return//无文件直接返回
        }
        clearFilesRecursive(folder, days)
    }

    private fun clearFilesRecursive(file: File, days: Int) {
        val files = file.listFiles()
        // listFiles returns null when the path is not a directory or cannot be read; that entry
        // itself is then deleted.
        if (files == null) {
            file.delete()
        } else {
            files.forEach {
                if (it == null) return@forEach
                // Subdirectories are descended into; only files are removed, and directories are
                // left in place.
                if (it.isDirectory) {
                    clearFilesRecursive(it, days)
                } else if (it.isFile) {
                    val lastModified = it.lastModified()
                    val dirDate = dateFormat.format(Date(lastModified))
                    // 24L makes the product a Long, so days times 86,400,000 ms cannot overflow
                    // Int. With days = 7 the cutoff is 604,800,000 ms back, and a file is deleted
                    // only when its modified day is earlier than the cutoff day; a file from the
                    // cutoff day itself stays.
                    val currDate = dateFormat.format(Date(System.currentTimeMillis() - days * 24L * 60 * 60 * 1000))
                    if (dirDate < currDate) {
                        it.delete()
                    }
                }
            }
        }
    }

    fun isExternalStorageMounted(): Boolean {
        return Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
    }

    /**
     * Throws on a null context or a blank permission instead of returning false.
     */
    fun hasPermission(context: Context?, permission: String): Boolean {
        context ?: throw IllegalStateException("context is null")
        if (permission.isBlank()) {
            throw IllegalArgumentException("permission is blank")
        }
        val status = ContextCompat.checkSelfPermission(context, permission)
        return status == PackageManager.PERMISSION_GRANTED
    }

    fun cleanAsync(@IntRange(from = 1) days: Int, context: Context?) {
        context ?: throw IllegalStateException("context is null")
        // Returns quietly for fewer than 1 day; a null context has already thrown by this point.
        if (days < 1) return// ignore
        val readExternalStorage = hasPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
        val readWriteExternalStorage =
            hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (readExternalStorage and readWriteExternalStorage) {
            if (!isExternalStorageMounted()) {
                println("Environment.MEDIA_MOUNTED != Environment.getExternalStorageState()")
                return
            }
            // The thread is not kept, so callers get no signal when deletion finishes.
            Thread { deleteOldLogs(context, days) }.start()
        } else {
            println("Manifest.permission.PERMISSION_DENIED")
        }
    }

    /**
     * Removes every "com", "cn", ".", "thepaper" and "paper", ignoring case, in that order; for
     * example, com.example.compass becomes .example.pass and then examplepass. The fallback is
     * returned only when packageName is null.
     */
    fun getAppFolderName(context: Context): String {
        return context.packageName?.replace("com",
            "",
            ignoreCase = true
        )
            ?.replace("cn",
                "",
                ignoreCase = true
            )
            ?.replace(".",
                "",
                ignoreCase = true
            )
            ?.replace("thepaper",
                "",
                ignoreCase = true
            )
            ?.replace("paper",
                "",
                ignoreCase = true
            ) ?: "paper"
    }

    fun getDownloadDirectory(): File?{
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
    }

}
