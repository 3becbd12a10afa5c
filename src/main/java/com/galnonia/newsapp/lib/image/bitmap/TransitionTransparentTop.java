/*
 * A Glide transformation that passes each bitmap to BitmapTransforms.transitionTransparentTop with
 * a scale and a row range, ignoring the output size. Only scale can differ between instances made
 * here. It is appended to the disk cache key and compared by equals and hashCode, so requests with
 * different scales get separate cache entries.
 */
package com.galnonia.newsapp.lib.image.bitmap;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class TransitionTransparentTop extends BitmapTransformation {
    private static final String cacheKey = "com.galnonia.newsapp.lib.image.bitmap.TransitionTransparentTop";

    private static final byte[] cacheKeyBytes = cacheKey.getBytes(Key.CHARSET);

    float scale = 0.3333333f;
    /**
     * rangeStart and rangeEnd are passed to the transform as they are; only scale enters the cache
     * key and equality.
     */
    int rangeStart = 0;
    int rangeEnd = -1;

    public TransitionTransparentTop() {
    }

    public TransitionTransparentTop(float scale) {
        this.scale = scale;
    }

    @Deprecated
    public TransitionTransparentTop(Context context) {
    }

    @Deprecated
    public TransitionTransparentTop(BitmapPool bitmapPool) {
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(cacheKeyBytes);
        // Appends the scale as four big-endian bytes of its IEEE 754 bits, so 0.5f adds 3F 00 00
        // 00 after the class-name key.
        messageDigest.update(ByteBuffer.allocate(4).putFloat(scale).array());
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return BitmapTransforms.transitionTransparentTop(pool, toTransform, scale, rangeStart, rangeEnd);
    }

    @Override
    public boolean equals(Object o) {
        // Float.compare counts NaN as equal to itself and tells 0.0f from -0.0f, matching the
        // floatToIntBits value used in hashCode.
        return o instanceof TransitionTransparentTop
                && Float.compare(((TransitionTransparentTop) o).scale, scale) == 0;
    }

    @Override
    public int hashCode() {
        // Mixing in the raw float bits makes instances with different scales usually hash
        // differently.
        return 524277093 ^ Float.floatToIntBits(scale);
    }
}
