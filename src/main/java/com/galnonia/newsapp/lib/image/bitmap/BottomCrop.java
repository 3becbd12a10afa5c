/*
 * A Glide bitmap transformation that hands each bitmap to BitmapTransforms.cropBottom with the
 * requested output size. It holds no settings, so all instances are interchangeable: the disk
 * cache key is a fixed string, equals accepts any BottomCrop, and hashCode is a constant.
 */
package com.galnonia.newsapp.lib.image.bitmap;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class BottomCrop extends BitmapTransformation {
    private static final String cacheKey = "BottomCrop";

    /**
     * Encoded once with Glide's key charset, so every digest update adds the same bytes.
     */
    private static final byte[] cacheKeyBytes = cacheKey.getBytes(Key.CHARSET);

    public BottomCrop() {
    }

    /**
     * The argument is ignored; this behaves like the no-argument constructor.
     */
    @Deprecated
    public BottomCrop(Context context) {
    }

    @Deprecated
    public BottomCrop(BitmapPool bitmapPool) {
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(cacheKeyBytes);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return BitmapTransforms.cropBottom(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BottomCrop;
    }

    @Override
    public int hashCode() {
        // A constant is consistent with equals, which treats every instance as equal.
        return 310417275;
    }
}
