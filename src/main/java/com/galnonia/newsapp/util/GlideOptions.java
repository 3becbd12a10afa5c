/*
 * Extends Glide's RequestOptions with crop and fit helpers that apply this project's TopCrop,
 * BottomCrop and CenterCrop bitmap transforms, plus Glide's own FitCenter. Both transform
 * overrides narrow the inherited return type to GlideOptions, so these helpers can be chained.
 * Several pairs do the same thing under two names, and a static factory builds a colour-filter
 * transform from a fixed app colour.
 */
package com.galnonia.newsapp.util;

import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cn.bratetia.android.util.AppContext;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;
import com.galnonia.newsapp.R;
import com.galnonia.newsapp.lib.image.bitmap.BottomCrop;
import com.galnonia.newsapp.lib.image.bitmap.CenterCrop;
import com.galnonia.newsapp.lib.image.bitmap.ColorFilterTransformation;
import com.galnonia.newsapp.lib.image.bitmap.TopCrop;

/**
 * 文件名：GlideOptions
 * 功能：用于创建Glide的RequestOptions扩展
 */
public class GlideOptions extends RequestOptions {

    /**
     * 不做任何变换，直接返回自身
     */
    @CheckResult
    public GlideOptions useOriginal() {
        // Applies no options and returns the same instance.
        return this;
    }

    /**
     * 图像截取算法，基于 ImageView 的 TopCrop Scale Type。
     */
    @CheckResult
    public GlideOptions topCrop() {
        return transform(new TopCrop());
    }

    /**
     * 同 topCrop
     */
    @CheckResult
    public GlideOptions centerTopCrop() {
        // Same transform as topCrop.
        return transform(new TopCrop());
    }

    @Override
    @NonNull
    public GlideOptions transform(@NonNull Transformation<Bitmap> transformation) {
        // Narrows the inherited return type so chained calls keep access to the GlideOptions
        // helpers.
        return (GlideOptions) super.transform(transformation);
    }

    @Override
    @NonNull
    public GlideOptions transform(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideOptions) super.transform(transformations);
    }

    /**
     * 图像截取算法，基于 ImageView 的 BottomCrop Scale Type。
     */
    @CheckResult
    public GlideOptions bottomCrop() {
        return transform(new BottomCrop());
    }

    @CheckResult
    public GlideOptions bottomCropFit() {
        // Same transform as bottomCrop.
        return transform(new BottomCrop());
    }

    @Override
    public GlideOptions centerCrop() {
        // Replaces Glide's built-in centerCrop with the project's CenterCrop transform;
        // centerCropBitmap applies the same one.
        return transform(new CenterCrop());
    }

    @CheckResult
    public GlideOptions centerCropBitmap() {
        return transform(new CenterCrop());
    }

    @CheckResult
    public GlideOptions fitCenterBitmap() {
        // Applies the same transformation as fitCenter() below.
        return transform(new com.bumptech.glide.load.resource.bitmap.FitCenter());
    }

    @Override
    public GlideOptions fitCenter() {
        // Same result as fitCenterBitmap: one FitCenter transform passed through the narrowed
        // transform.
        return transform(new com.bumptech.glide.load.resource.bitmap.FitCenter());
    }

    /**
     * 创建使用 R.color.c 颜色的变换
     */
    public static ColorFilterTransformation createPlaceholder() {
        // Reads the colour from the application context, so AppContext must already be set up
        // before this is called.
        return new ColorFilterTransformation(ContextCompat.getColor(AppContext.getAppContext(), R.color.c));
    }
}
