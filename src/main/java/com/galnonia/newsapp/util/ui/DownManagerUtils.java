/*
 * Downloads and installs an app update APK through the system DownloadManager. downloadApk records
 * the expected MD5 and the target path. It then installs an existing complete file, tracks a
 * matching running task, restarts a paused, failed or finished task, or enqueues a new one. A
 * completion receiver queries the tracked task and installs the file when the task succeeded, and
 * release unregisters it. downloadApk must run first so that apkPath and apkMd5 are set when the
 * receiver fires.
 */
package com.galnonia.newsapp.util.ui;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import cn.bratetia.android.toast.ToastUtil;
import cn.bratetia.android.util.AppContext;
import cn.bratetia.android.util.FileUtils;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.bean.VersionInfo;

import java.io.File;

public class DownManagerUtils {
    private final Context context;
    private final DownloadManager downloadManager;
    private String apkPath;
    private String apkMd5 = "";
    /**
     * Id of the tracked DownloadManager task. It stays null until a download is enqueued or
     * adopted, and it decides which branch the receiver takes.
     */
    public Long downloadId;
    public int downloadStatus;
    /**
     * Guards unregisterReceiver so that release and repeated completion handling do not unregister
     * the same receiver twice.
     */
    private boolean receiverRegistered;
    private final BroadcastReceiver completeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Every completion broadcast re-queries the tracked id instead of reading the id from
            // the intent. Without an id, the file at apkPath is installed only if it parses as a
            // package and its MD5 matches.
            if (downloadId != null) {
                queryDownloadStatus();
            } else if (!TextUtils.isEmpty(apkPath)) {
                if (isApkValid(apkPath) && isApkMd5Matched(apkPath)) {
                    installApk(apkPath);
                    unregisterCompleteReceiver();
                }
            }
        }
    };


    public DownManagerUtils(Context context) {
        this.context = context;
        this.downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    private void startDownload(String address, String apkFileName) {
        // 创建下载请求
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(address));
        request.setAllowedOverRoaming(false);
        // The MIME type comes from the URL's file extension; an unknown extension gives null.
        String mimeString = MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(address));
        request.setMimeType(mimeString);
        // 下载过程中通知栏有通知消息
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setVisibleInDownloadsUi(true);
        // Saves under the public Downloads directory with the same name that getApkFilePath
        // builds, so apkPath points at this download.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, apkFileName);
        downloadId = downloadManager.enqueue(request);
        // The receiver is registered after the new id is stored, so its first query uses this
        // task.
        registerCompleteReceiver();
        ToastUtil.show(context.getString(R.string.j1));
    }

    public static void installApk(String apkFilePath) {
        if (TextUtils.isEmpty(apkFilePath)) {
            return;
        }
        File apkFile = new File(apkFilePath);
        if (!apkFile.exists()) {
            return;
        }
        // Passes the file to AppContext.installApk together with the app's FileProvider authority
        // string.
        AppContext.installApk(apkFile, "com.galnonia.newsapp.fileProvider");
    }

    private void registerCompleteReceiver() {
        context.registerReceiver(completeReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        receiverRegistered = true;
    }

    private void unregisterCompleteReceiver() {
        if (receiverRegistered) {
            context.unregisterReceiver(completeReceiver);
            receiverRegistered = false;
        }
    }

    public boolean isApkValid(String filePath) {
        boolean valid = false;
        try {
            // Any exception thrown while parsing the archive counts as invalid.
            if (context.getPackageManager().getPackageArchiveInfo(filePath, 1) != null) {
                valid = true;
            }
        } catch (Exception ignored) {}
        return valid;
    }

    private boolean isApkMd5Matched(String filePath) {
        // An empty expected MD5 accepts any file.
        return TextUtils.isEmpty(apkMd5) || apkMd5.equals(FileUtils.getFileMd5(filePath));
    }

    public int queryDownloadStatus() {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        // The status is stored only when the cursor has a row; otherwise downloadStatus keeps its
        // previous value and that value is returned.
        if (cursor.moveToFirst()
                && (downloadStatus = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)))
                == DownloadManager.STATUS_SUCCESSFUL) {
            // On success, the APK is installed only if a path is known and its MD5 matches, but
            // the receiver is unregistered either way.
            if (!TextUtils.isEmpty(apkPath) && isApkMd5Matched(apkPath)) {
                installApk(apkPath);
            }
            unregisterCompleteReceiver();
        }
        cursor.close();
        return downloadStatus;
    }

    public void downloadApk(VersionInfo versionInfo) {
        if (versionInfo != null) {
            String address = versionInfo.getAddress();
            String apkFileName = getApkFileName(versionInfo.getVersionName());
            String md5;
            // A null MD5 becomes empty, which turns off the MD5 check everywhere.
            if (versionInfo.getMd5str() == null) {
                md5 = "";
            } else {
                md5 = versionInfo.getMd5str();
            }
            apkMd5 = md5;
            apkPath = getApkFilePath(apkFileName);
            boolean fileExists = FileUtils.isFileExists(apkPath);
            boolean md5Matched = fileExists
                    && (TextUtils.isEmpty(md5) || md5.equals(FileUtils.getFileMd5(apkPath)));
            // A complete file is already downloaded
            if (fileExists && md5Matched) {
                // A file that matches but does not parse as a package is not installed; the
                // receiver is registered so that a later completion broadcast can try again.
                if (isApkValid(apkPath)) {
                    installApk(apkPath);
                } else {
                    registerCompleteReceiver();
                }
                return;
            }
            // The file exists but failed the MD5 check, so it is treated as partial, and
            // DownloadManager entries are searched for a task with the same URI.
            if (fileExists) {
                Cursor cursor = downloadManager.query(new DownloadManager.Query());
                // On an empty result isAfterLast is already true, so found becomes false and the
                // partial file is deleted.
                cursor.moveToFirst();
                boolean found = true;
                while (true) {
                    if (cursor.isAfterLast()) {
                        found = false;
                        break;
                    }
                    if (!TextUtils.equals(cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_URI)), address)) {
                        cursor.moveToNext();
                        continue;
                    }
                    long id = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID));
                    int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    // Restart a paused or failed download of the same address
                    if (status == DownloadManager.STATUS_PAUSED || status == DownloadManager.STATUS_FAILED) {
                        downloadManager.remove(id);
                        startDownload(address, apkFileName);
                    } else if (status == DownloadManager.STATUS_SUCCESSFUL) {
                        downloadManager.remove(id);
                        FileUtils.deleteFile(apkPath);
                        startDownload(address, apkFileName);
                    } else {
                        downloadId = id;
                        registerCompleteReceiver();
                    }
                    // Only the first task with the same URI is handled.
                    break;
                }
                cursor.close();
                // Partial file without a matching download task
                if (!found) {
                    FileUtils.deleteFile(apkPath);
                    startDownload(address, apkFileName);
                }
                return;
            }
            startDownload(address, apkFileName);
        }
    }

    public static String getApkFilePath(String name) {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()
                + File.separator + name;
    }

    public static String getApkFileName(String name) {
        // For the name "x" this gives "appupdate_x.apk".
        return "appupdate_" + name + ".apk";
    }

    public void release() {
        unregisterCompleteReceiver();
    }
}
