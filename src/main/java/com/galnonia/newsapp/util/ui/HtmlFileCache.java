/*
 * Resolves a URL to a local HTML file. It first looks in the privacy cache under an ".html"
 * suffix. On a miss it falls back to the image loader's file for that URL and stores the file in
 * the privacy cache. The asynchronous entry runs this lookup inside an Observable and applies the
 * helper's default and error-to-empty transformers.
 */
package com.galnonia.newsapp.util.ui;

import android.text.TextUtils;

import app.cache.CacheManager;
import app.cache.RxCacheHelper;
import app.image.ImageLoader;

import cn.bratetia.android.util.IoUtils;
import cn.bratetia.android.util.PosterFileStore;

import io.reactivex.Observable;

import java.io.File;

public class HtmlFileCache {

    public static File getCachedHtmlFile(String url) {
        // A null or empty URL gives null without touching the cache, and there is no image-loader
        // fallback on this synchronous path.
        return TextUtils.isEmpty(url) ? null : CacheManager.privacyCache().getFile(url, ".html");
    }

    public static Observable<File> loadHtmlFileObservable(String url) {
        return createHtmlFileObservable(url);
    }

    private static File fetchHtmlFile(String url) {
        PosterFileStore privacyCache =  CacheManager.privacyCache();
        File htmlFile = privacyCache.getFile(url, ".html");
        if (!IoUtils.isFileExists(htmlFile)) {
            File cached = ImageLoader.getInstance().getImageFile(url);
            if (cached != null) {
                privacyCache.putFile(url,".html", cached);
            }
            htmlFile = cached;
        }

        // A miss on both caches gives a File with an empty path instead of null, because an
        // Observable cannot emit null.
        return htmlFile == null ? new File("") : htmlFile;
    }

    private static Observable<File> createHtmlFileObservable(String url) {
        return RxCacheHelper.createObservable(() -> fetchHtmlFile(url))
                .compose(RxCacheHelper.defaultTransformer())
                .compose(RxCacheHelper.onErrorEmptyTransformer())
                ;
    }
}
