/*
 * Does the bitmap work for Glide transformations: it scales and crops a bitmap to a target size
 * with a chosen vertical alignment, and tints a bitmap with a color. The three crop entry points
 * differ only in the yAlign they pass to crop. Output bitmaps come from Glide's BitmapPool and use
 * the source's config, or ARGB_8888 when the source reports none.
 */
package com.galnonia.newsapp.lib.image.bitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/** The bitmap work of the Glide transformations in this package. */
final class BitmapTransforms {
    private BitmapTransforms() {
    }

    static Bitmap cropTop(BitmapPool pool, Bitmap src, int width, int height) {
        return crop(pool, src, width, height, 0f);
    }

    static Bitmap cropCenter(BitmapPool pool, Bitmap src, int width, int height) {
        return crop(pool, src, width, height, 0.5f);
    }

    static Bitmap cropBottom(BitmapPool pool, Bitmap src, int width, int height) {
        return crop(pool, src, width, height, 1f);
    }

    /**
     * Scales src to cover width x height. Width overflow is cut evenly from both sides; of the
     * height overflow, the part above yAlign (0 top, 1 bottom) is cut.
     */
    private static Bitmap crop(BitmapPool pool, Bitmap src, int width, int height, float yAlign) {
        // An exact size match returns the source itself, and no bitmap is taken from the pool.
        if (src.getWidth() == width && src.getHeight() == height) {
            return src;
        }
        float scale;
        float dx = 0;
        float dy = 0;
        // Compares the aspect ratios by cross-multiplying. For a 400x200 source and a 100x100
        // target, 40000 > 20000, so the source is wider: scale = 0.5, the scaled width is 200, and
        // dx = -50, which cuts 50 px from each side.
        if (src.getWidth() * height > width * src.getHeight()) {
            scale = (float) height / src.getHeight();
            dx = (width - src.getWidth() * scale) * 0.5f;
        } else {
            scale = (float) width / src.getWidth();
            // For a 100x400 source and a 100x100 target, scale = 1 and the overflow is 300. With
            // yAlign 0.5, dy = -150; with yAlign 1, dy = -300, which keeps the bottom.
            dy = (height - src.getHeight() * scale) * yAlign;
        }
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        // The offsets are snapped to whole pixels before drawing.
        matrix.postTranslate((int) (dx + 0.5f), (int) (dy + 0.5f));
        Bitmap result = pool.get(width, height, configOf(src));
        // Copies the source's hasAlpha setting to the result, so transparency survives the redraw.
        TransformationUtils.setAlpha(src, result);
        new Canvas(result).drawBitmap(src, matrix, new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG));
        return result;
    }

    /** src with every opaque pixel painted in color. */
    static Bitmap applyColorFilter(int color, BitmapPool pool, Bitmap src) {
        Bitmap result = pool.get(src.getWidth(), src.getHeight(), configOf(src));
        Paint paint = new Paint();
        // SRC_ATOP keeps each source pixel's alpha and replaces its color, so transparent pixels
        // stay transparent.
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
        new Canvas(result).drawBitmap(src, 0, 0, paint);
        return result;
    }

    private static Bitmap.Config configOf(Bitmap src) {
        return src.getConfig() != null ? src.getConfig() : Bitmap.Config.ARGB_8888;
    }
}
