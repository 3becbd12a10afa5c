/*
 * Loads images into ImageViews with Glide through one shared instance. glideLoad passes the source
 * straight to Glide. glideLoadAdaption sets the view's height from its current width and the
 * image's aspect ratio, then shows the drawable.
 */
package com.galnonia.newsapp.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Image loading of the old line.
 */
public class GlideUtil {

    private static final GlideUtil INSTANCE = new GlideUtil();

    public static GlideUtil getInstance() {
        return INSTANCE;
    }

    /** url is a String or a GlideUrl. */
    public void glideLoad(Context context, Object url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /** Loads the image at the view's width, its height following the image's proportions. */
    public void glideLoadAdaption(Context context, String url, final ImageView imageView) {
        // A null context or url skips the load and leaves the view as it was.
        if (context == null || url == null) {
            return;
        }
        // A custom target lets the drawable be measured before it is shown; loading straight into
        // the view would not resize it.
        Glide.with(context).load(url).into(new CustomViewTarget<ImageView, Drawable>(imageView) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // A width of 0 means the view isn't laid out yet, so the height is left alone and
                // the image is simply shown. For example, width 1080 and an 800x600 image give a
                // height of 1080*600/800 = 810, with integer division dropping any fraction.
                int width = imageView.getWidth();
                if (width > 0 && resource.getIntrinsicWidth() > 0) {
                    ViewGroup.LayoutParams lp = imageView.getLayoutParams();
                    lp.height = width * resource.getIntrinsicHeight() / resource.getIntrinsicWidth();
                    imageView.setLayoutParams(lp);
                }
                imageView.setImageDrawable(resource);
            }

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
                // When Glide clears the request, the placeholder replaces the image, and that
                // placeholder may be null.
                imageView.setImageDrawable(placeholder);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                imageView.setImageDrawable(errorDrawable);
            }
        });
    }
}
