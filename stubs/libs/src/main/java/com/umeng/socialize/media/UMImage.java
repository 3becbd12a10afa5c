// Stand-in for Umeng share (com.umeng.umsdk:share-core), which the registry doesn't serve.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

/** An image to share: a resource id, a URL or a file, with its thumbnail and compression settings. */
public class UMImage {
    public enum CompressStyle { SCALE, QUALITY }

    public final Object source;
    public UMImage thumb;
    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    public CompressStyle compressStyle = CompressStyle.SCALE;

    public UMImage(Context context, int resId) {
        source = resId;
    }

    public UMImage(Context context, String url) {
        source = url;
    }

    public UMImage(Context context, File file) {
        source = file;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
