/*
 * Keeps a downloaded bundle of web files under the HTML cache directory in line with the URL
 * stored in the saved welcome info, and tracks whether that bundle can be used. It is a lazily
 * created singleton whose constructor marks the bundle ready if the dist subdirectory has any
 * entries. checkUpdate deletes a ready bundle when the URL is empty, accepts an existing archive
 * named after the URL, or otherwise starts a Retrofit download. The download's body is written and
 * moved into the root directory on an io thread. Each finished attempt sets the ready flag and
 * releases the WebView pool.
 */
package com.galnonia.newsapp.lib.web;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import cn.bratetia.android.util.IoUtils;
import cn.bratetia.android.util.StringEncoder;

import com.galnonia.newsapp.bean.WelcomeInfo;
import com.galnonia.newsapp.network.ApiClient;
import com.galnonia.newsapp.network.PaperService;
import com.galnonia.newsapp.ui.post.news.base.web.WebViewPool;

import app.cache.CacheManager;
import app.cache.RxCacheHelper;
import app.prefs.AppPrefs;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WebDistManager {
    /**
     * Subdirectory of the root directory; any entry in it marks the bundle as present at startup.
     */
    public static final String DIST_DIR_NAME = "dist";
    private static final String logTag = "d";
    private static volatile WebDistManager instance;
    /**
     * Becomes true from a non-empty dist directory at construction, from a current archive in
     * checkUpdate, or from a successful download. It is also written from the Rx subscriber.
     */
    private boolean distReady;

    private WebDistManager() {
        File rootDir = getRootDir();
        File distDir = new File(rootDir, DIST_DIR_NAME);
        // A missing dist directory leaves the flag false. File.list returns null when the path is
        // not a directory, and that case is also treated as not ready.
        if (distDir.exists()) {
            String[] files = distDir.list();
            distReady = files != null && files.length != 0;
        }
    }

    /**
     * file is the archive path named after the encoded URL; its parent is the root directory that
     * gets wiped before writing.
     */
    private void download(String url, File file) {
        File rootDir = file.getParentFile();
        ApiClient.getInstance().getGsonService(PaperService.class)
                .downloadFile(url)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(@NonNull Call<ResponseBody> call,
                                           @NonNull Response<ResponseBody> response) {
                        // Writes the downloaded archive and unpacks it into the root directory off the main thread
                        RxCacheHelper.createObservable(() -> {
                                    // A null body yields false, which makes the subscriber clear
                                    // the root directory.
                                    if (response.body() != null) {
                                        // The whole root directory is cleared first, which removes
                                        // the old bundle and any older archive. isReady still
                                        // reports the old state until the subscriber runs.
                                        IoUtils.clearFile(rootDir);
                                        IoUtils.createFile(file);
                                        if (IoUtils.writeStreamToFile(file, response.body().byteStream())) {
                                            try {
                                                IoUtils.moveFile(file, rootDir);
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                                return false;
                                            }
                                            return true;
                                        }
                                    }
                                    return false;
                                })
                                .subscribeOn(Schedulers.io())
                                .subscribe(result -> {
                                    // The pool is released after every finished attempt, whether
                                    // or not it succeeded.
                                    distReady = result;
                                    WebViewPool.getInstance().releasePool();
                                    // On false the root directory is emptied again. If the
                                    // observable errors instead, only the archive is deleted and
                                    // distReady keeps its previous value.
                                    if (!result) {
                                        IoUtils.clearFile(rootDir);
                                    }
                                }, e -> IoUtils.deleteFile(file));
                        // Logs as soon as the write is scheduled, before it has finished.
                        Log.d(logTag, response.toString());
                    }

                    @Override
                    public void onFailure(@NonNull Call<ResponseBody> call,
                                          @NonNull Throwable t) {
                        // With the archive gone, the next checkUpdate finds no file for that URL
                        // and tries the download again. distReady is left as it was.
                        IoUtils.deleteFile(file);
                        Log.d(logTag, t.toString());
                    }
                });
    }

    /**
     * Double-checked locking on a volatile field, so the constructor's disk scan runs once per
     * process.
     */
    public static WebDistManager getInstance() {
        if (instance == null) {
            synchronized (WebDistManager.class) {
                if (instance == null) {
                    instance = new WebDistManager();
                }
            }
        }
        return instance;
    }

    /**
     * Without saved welcome info, neither the files nor the flag change.
     */
    public void checkUpdate() {
        WelcomeInfo welcomeInfo = AppPrefs.getWelcomeInfo();
        if (welcomeInfo == null) {
            return;
        }
        String distUrlAndroid = welcomeInfo.getDistUrlAndroid();
        if (TextUtils.isEmpty(distUrlAndroid)) {
            // Acts only if a bundle is currently marked ready. The flag is cleared before the pool
            // is released and the files are deleted.
            if (distReady) {
                distReady = false;
                WebViewPool.getInstance().releasePool();
                IoUtils.clearFile(getRootDir());
            }
        } else {
            // The archive file is named after the encoded URL, so an existing file means it is current
            String encodeFileName = StringEncoder.encodeFileName(distUrlAndroid);
            File rootDir = getRootDir();
            File zipFile = new File(rootDir, encodeFileName);
            // Example: the URL changes from A to B. No file named after B exists, so a download
            // starts, and that download's clear of the root directory also removes A's archive and
            // bundle.
            if (!zipFile.exists()) {
                download(distUrlAndroid, zipFile);
            } else {
                // An existing archive counts as ready without its contents being checked.
                distReady = true;
            }
        }
    }

    /**
     * Both the dist subdirectory and the downloaded archive live here.
     */
    public File getRootDir() {
        return CacheManager.htmlDir();
    }

    /**
     * May change on an io thread once a download finishes.
     */
    public boolean isReady() {
        return distReady;
    }
}
