/*
 * A Glide bitmap transformation that first fits the image into the target size like FitCenter and
 * then blurs it with the RenderScript blur intrinsic at half that size. The fixed class-name cache
 * key keeps blurred results separate from plain ones in Glide's disk cache.
 */
package com.galnonia.newsapp.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.FitCenter;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * @description 高斯模糊效果
 */
public class GlideTransformationGaussianBlur extends FitCenter {

    private Context context;

    public GlideTransformationGaussianBlur(Context context) {
        this.context = context;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap bitmap, int outWidth, int outHeight) {
        Bitmap result = super.transform(pool, bitmap, outWidth, outHeight);
        // Radius 25 is the largest the blur intrinsic accepts; for a 400x300 target the blur runs
        // on, and returns, a 200x150 bitmap.
        result = blurBitmap(context, result, 25f, (int) (outWidth * 0.5), (int) (outHeight * 0.5));
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Every instance writes the same key because the radius and scale are constants, so no
        // parameters need to be part of it.
        messageDigest.update("com.galnonia.newsapp.util.GlideTransformationGaussianBlur".getBytes(Charset.forName("UTF-8")));
    }

    public Bitmap blurBitmap(Context context, Bitmap image, float radius, int width, int height) {
        Bitmap bitmap = Bitmap.createScaledBitmap(image, width, height, false);
        Bitmap outputBitmap = Bitmap.createBitmap(bitmap);
        final RenderScript rs = RenderScript.create(context);
        final ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        final Allocation tmpIn = Allocation.createFromBitmap(rs, bitmap);
        final Allocation tmpOut = Allocation.createFromBitmap(rs, outputBitmap);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            theIntrinsic.setRadius(radius);
        }
        theIntrinsic.setInput(tmpIn);
        theIntrinsic.forEach(tmpOut);
        tmpOut.copyTo(outputBitmap);
        // The allocations, script and RenderScript context are all destroyed because each call
        // creates fresh ones.
        tmpIn.destroy();
        tmpOut.destroy();
        theIntrinsic.destroy();
        rs.destroy();
        return outputBitmap;
    }
}
