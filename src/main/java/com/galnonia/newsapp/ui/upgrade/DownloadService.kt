/*
 * Downloads an APK update through the system DownloadManager into the app's external Downloads
 * folder under one fixed file name, then installs it once that download finishes. startDownload
 * removes the download tracked in downloadId, enqueues a new request, stores its id and registers
 * a completion receiver. The receiver reads the status row for that id and, on success, installs
 * the file and unregisters itself. downloadId and registered are the shared state that ties these
 * calls together.
 */
package com.galnonia.newsapp.ui.upgrade

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment
import android.webkit.MimeTypeMap
import cn.bratetia.android.util.AppContext
import java.io.File

object DownloadService {

    private const val apkFileName = "shangzheng.apk"
    /**
     * Lazy, so the system service is looked up through the app-wide context only on first use.
     */
    private val downloadManager: DownloadManager by lazy {
        AppContext.context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    }

    private val downloadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE == intent.action) {
                val query = DownloadManager.Query()
                // Filtering by downloadId means only the tracked download's row is read; if that
                // id has no row, moveToFirst returns false and nothing happens.
                query.setFilterById(downloadId)
                val cursor = downloadManager.query(query)
                if (cursor.moveToFirst()) {
                    // A finished but failed download leaves the receiver registered and installs
                    // nothing.
                    if (DownloadManager.STATUS_SUCCESSFUL == cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))) {
                        installApk()
                        unregisterDownloadReceiver()
                    }
                }
                // Closed after both checks, whether or not a row was found.
                cursor.close()
            }
        }
    }
    /**
     * Stays -1 until the first enqueue and is overwritten by each new request.
     */
    private var downloadId = -1L

    fun startDownload(url: String) {
        cancelPreviousDownload()
        enqueueDownload(url)
    }

    private fun cancelPreviousDownload() {
        try {
            // On the first call the id is still -1; any exception here is swallowed, so a failed
            // removal never stops the new download from being queued.
            downloadManager.remove(downloadId)
        } catch (_: Exception) { }
    }

    private fun enqueueDownload(url: String) {
        val request = DownloadManager.Request(Uri.parse(url))
        request.setAllowedOverRoaming(false)
        // The MIME type comes from the URL's extension, so a URL ending in ".apk" maps to the
        // Android package type; an unknown extension gives null.
        val mimeString = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url))
        request.setMimeType(mimeString)
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
        request.setVisibleInDownloadsUi(true)
        // installApk rebuilds this exact path from the same directory and apkFileName, so the two
        // must stay in step.
        request.setDestinationInExternalFilesDir(AppContext.context, Environment.DIRECTORY_DOWNLOADS, apkFileName)
        downloadId = downloadManager.enqueue(request)
        // Registered only after downloadId holds the new id, so the completion broadcast is
        // matched against this request.
        registerDownloadReceiver()
    }

    private fun installApk() {
        val downloadDir = AppContext.context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        val apkFile = File(downloadDir, apkFileName)
        if (isUpdateOfThisApp(apkFile)) {
            AppContext.installApk(apkFile, "com.galnonia.newsapp.fileProvider")
        }
    }

    // The installer only accepts an update of this package when it is signed with the same key,
    // so the downloaded archive must declare this app's own package name.
    private fun isUpdateOfThisApp(apkFile: File): Boolean {
        val context = AppContext.context
        val archiveInfo = context.packageManager.getPackageArchiveInfo(apkFile.absolutePath, 0)
        // getPackageArchiveInfo returns null when the file cannot be read as a package, which
        // skips the install.
        return archiveInfo != null && archiveInfo.packageName == context.packageName
    }

    /**
     * Guards unregisterReceiver, which throws for a receiver that is not registered.
     */
    private var registered = false
    private fun registerDownloadReceiver() {
        val filter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        AppContext.context.registerReceiver(downloadReceiver, filter)
        registered = true
    }

    private fun unregisterDownloadReceiver() {
        if (registered) {
            AppContext.context.unregisterReceiver(downloadReceiver)
            registered = false
        }
    }

}
