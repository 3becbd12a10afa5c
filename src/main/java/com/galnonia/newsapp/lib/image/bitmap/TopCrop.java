/*
 * A Glide bitmap transformation that forwards each bitmap to BitmapTransforms.cropTop with the
 * requested output size. With no settings, its disk cache key is a fixed string, equals accepts
 * any TopCrop and hashCode returns a constant, so all instances share one cache identity.
 */
package com.galnonia.newsapp.lib.image.bitmap;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class TopCrop extends BitmapTransformation {
    private static final String cacheKey = "TopCrop";

    /**
     * Encoded once with Glide's key charset, so each digest update feeds the same bytes.
     */
    private static final byte[] cacheKeyBytes = cacheKey.getBytes(Key.CHARSET);

    public TopCrop() {
    }

    /**
     * The argument is ignored; the result matches the no-argument constructor.
     */
    @Deprecated
    public TopCrop(Context context) {
    }

    @Deprecated
    public TopCrop(BitmapPool bitmapPool) {
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(cacheKeyBytes);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return BitmapTransforms.cropTop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TopCrop;
    }

    @Override
    public int hashCode() {
        // Constant, in line with equals treating every TopCrop as equal.
        return 524277093;
    }
}
