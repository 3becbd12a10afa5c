/*
 * Downloads an app update APK through the system DownloadManager and installs it once the file is
 * on disk. downloadVersion reuses or skips a previous download by the stored id. It then builds a
 * target path under the app-specific external Downloads directory, and either installs a file that
 * already exists there or enqueues a new download. startDownload stores the new id and registers a
 * completion receiver. That receiver queries the same id, installs from apkPath on success, and
 * then unregisters. The singleton state in downloadId, apkPath and receiverRegistered is shared
 * between these steps.
 */
package com.galnonia.newsapp.ui.upgrade

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.text.TextUtils
import android.webkit.MimeTypeMap

import cn.bratetia.android.toast.ToastUtil
import com.galnonia.newsapp.util.AppUtils
import cn.bratetia.android.util.FileUtils

import com.galnonia.newsapp.body.VersionBody

import java.io.File

object DownloadManagerUtils {

    private val downloadManager by lazy {
        AppUtils.getApp().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    }
    /**
     * Set by downloadVersion before enqueueing and read later by the receiver, so a newer call
     * changes which file the completion handler installs.
     */
    private var apkPath: String? = null
    //下载id
    private var downloadId: Long = -1
    //下载的广播接收器
    private val downloadCompleteReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE == action) {
                val query: DownloadManager.Query = DownloadManager.Query()
                // Only the most recently enqueued id is checked; the id carried in the broadcast
                // intent is not read.
                query.setFilterById(downloadId)
                with(downloadManager.query(query)) {
                    if (this.moveToFirst()) {
                        // 检查下载状态
                        val status = this.getInt(getColumnIndex(DownloadManager.COLUMN_STATUS))
                        // 下载完成
                        if (DownloadManager.STATUS_SUCCESSFUL == status) {
                            //直接安装
                            installApk(apkPath)
                            // The receiver stays registered for failed downloads and is only
                            // removed after a successful one.
                            unregisterDownloadReceiver()
                        }
                    }
                    // The cursor is closed whether or not a row was found.
                    this.close()
                }
            }
        }
    }
    //是否注册了广播
    private var receiverRegistered = false

    /**
     * 下载版本
     */
    fun downloadVersion(versionInfo: VersionBody) {
        // -1 means no download has been enqueued by this object yet.
        if (downloadId != -1L) {
            // queryDownloadStatus throws when the id no longer has a row, for example after the
            // download was removed, so the catch drops the stale id.
            try {
                //检查之前的下载是否还在进行
                val downloadStatus = queryDownloadStatus(downloadId)
                //防止重复下载
                if (downloadStatus == DownloadManager.STATUS_RUNNING || downloadStatus == DownloadManager.STATUS_PENDING) {
                    return
                }
            } catch (e: Exception) {
                //查询失败则移除之前的下载
                downloadManager.remove(downloadId)
                downloadId = -1
            }
        }
        val downloadUrl = versionInfo.downloadAddress
        val fileName = versionInfo.versionName
        if(downloadUrl.isNullOrEmpty() || fileName.isNullOrEmpty()){
            return
        }
        // For versionName "2.1" this gives "galnonia_2.1.apk", stored under the app's external
        // Download folder.
        val fileSaveFullName = buildFileName(fileName)
        val fileSavePath = buildFilePath(fileSaveFullName)
        // Rejects names such as "../x" whose canonical path leaves the Download folder, and paths
        // built from a null external dir.
        if (!isInDownloadDir(fileSavePath)) {
            return
        }
        apkPath = fileSavePath
        // An existing file with this name is treated as a complete download and installed without
        // fetching again.
        if(FileUtils.isFileExists(apkPath)){
            //文件已经存在
            installApk(apkPath!!)
        }else{
            //文件不存在
            FileUtils.delete(apkPath)
            if(downloadId != -1L){
                //检测之前发起的下载
                val downloadStatus = queryDownloadStatus(downloadId)
                // Running and pending states already returned above, so only these end states
                // start a fresh download; any other status starts nothing.
                if(downloadStatus == DownloadManager.STATUS_FAILED || downloadStatus == DownloadManager.STATUS_PAUSED || downloadStatus == DownloadManager.STATUS_SUCCESSFUL){
                    //下载失败、暂停中或已完成，则移除之前的下载，开始一个新的下载
                    downloadManager.remove(downloadId)
                    startDownload(downloadUrl, fileSaveFullName)
                }
            }else{
                //没有发起过下载，发起一个下载
                startDownload(downloadUrl!!, fileSaveFullName)
            }
        }

    }

    // 根据版本号构建文件名
    private fun buildFileName(versionName: String): String {
        return "galnonia_$versionName.apk"
    }

    //构建文件路径
    private fun buildFilePath(fileName: String): String {
        // If getExternalFilesDir returns null, the string begins with "null", which
        // isInDownloadDir then rejects.
        return AppUtils.getApp().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath + File.separator + fileName
    }

    //文件路径需位于下载目录之内
    private fun isInDownloadDir(filePath: String): Boolean {
        val baseDir = AppUtils.getApp().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: return false
        // The trailing separator stops a sibling folder such as "Download2" from passing the
        // prefix check.
        val basePath = baseDir.canonicalPath + File.separator
        return File(filePath).canonicalPath.startsWith(basePath)
    }

    // 开始下载
    private fun startDownload(url: String, fileName: String) {
        val request = DownloadManager.Request(Uri.parse(url)).apply {
            //不允许漫游时下载
            setAllowedOverRoaming(false)
            // 设置下载文件的MIME类型
            setMimeType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url)))
            // 设置下载通知的可见性
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
            // 设置下载文件在下载目录中的可见性
            setVisibleInDownloadsUi(true)
            // 设置下载文件的保存目录和文件名
            setDestinationInExternalFilesDir(AppUtils.getApp(), Environment.DIRECTORY_DOWNLOADS, fileName)
        }
        // 开始下载
        downloadId = downloadManager.enqueue(request)
        // The receiver is registered on every enqueue, and receiverRegistered records that it
        // needs unregistering.
        registerDownloadReceiver()
        ToastUtil.showToast("开始下载，下载后请根据引导完成安装")
    }

    // 注册BroadcastReceiver监听下载完成
    private fun registerDownloadReceiver () {
        val filter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        AppUtils.getApp().registerReceiver(downloadCompleteReceiver, filter)
        receiverRegistered = true
    }

    // 取消注册BroadcastReceiver
    private fun unregisterDownloadReceiver () {
        // The flag avoids unregistering a receiver that is not registered, which the platform
        // rejects with an exception.
        if(receiverRegistered){
            AppUtils.getApp().unregisterReceiver(downloadCompleteReceiver)
            receiverRegistered = false
        }
    }

    // 安装APK文件
    private fun installApk(apkPath: String?) {
        if(TextUtils.isEmpty(apkPath)){
            return
        }
        val apkFile: File = File(apkPath!!)
        if(apkFile.exists().not()){
            return
        }
        AppUtils.installApp(apkFile, "com.galnonia.newsapp.fileProvider")
    }

    //查询下载状态
    fun queryDownloadStatus(downloadId: Long): Int {
        val query: DownloadManager.Query = DownloadManager.Query().setFilterById(downloadId)
        val cursor: Cursor = downloadManager.query(query)
        // The result of moveToFirst is ignored, so an unknown id makes getInt throw; only the
        // first check in downloadVersion catches this.
        cursor.moveToFirst()
        val downloadStatus: Int = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
        cursor.close()
        return downloadStatus
    }
}
