/*
 * A Glide transformation that tints each bitmap with one color through
 * BitmapTransforms.applyColorFilter, ignoring the requested output width and height. The color is
 * built into the cache key string. That string feeds both the disk cache digest and hashCode.
 */
package com.galnonia.newsapp.lib.image.bitmap;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * 着色滤镜
 */
public class ColorFilterTransformation extends BitmapTransformation {

    private final String cacheKey;
    private final byte[] cacheKeyBytes;
    private final int color;

    public ColorFilterTransformation(final int color) {
        this.color = color;
        // The int is printed in signed decimal, so opaque black 0xFF000000 gives the key
        // ColorFilter(color=-16777216).
        cacheKey = "ColorFilter(color=" + color + ")";
        cacheKeyBytes = cacheKey.getBytes();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(cacheKeyBytes);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return BitmapTransforms.applyColorFilter(color, pool, toTransform);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ColorFilterTransformation;
    }

    @Override
    public int hashCode() {
        // Derived from the key string, so the hash depends on the color.
        return cacheKey.hashCode();
    }

}
