/*
 * A Glide bitmap transformation that passes each bitmap to BitmapTransforms.cropCenter with the
 * requested output size. Having no settings, it uses a fixed disk cache key, an equals that
 * accepts any CenterCrop and a constant hash, so every instance yields the same cache identity.
 */
package com.galnonia.newsapp.lib.image.bitmap;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class CenterCrop extends BitmapTransformation {
    private static final String cacheKey = "CenterCrop";

    /**
     * Computed once with Glide's key charset so the digest always receives identical bytes.
     */
    private static final byte[] cacheKeyBytes = cacheKey.getBytes(Key.CHARSET);

    public CenterCrop() {
    }

    /**
     * The argument is ignored, the same as with the no-argument constructor.
     */
    @Deprecated
    public CenterCrop(Context context) {
    }

    @Deprecated
    public CenterCrop(BitmapPool bitmapPool) {
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(cacheKeyBytes);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return BitmapTransforms.cropCenter(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CenterCrop;
    }

    @Override
    public int hashCode() {
        // Fixed because equals treats every CenterCrop as the same.
        return -1140022107;
    }
}
