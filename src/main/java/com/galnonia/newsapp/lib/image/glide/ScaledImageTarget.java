package com.galnonia.newsapp.lib.image.glide;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.ImageViewTarget;

/**
 * Puts a loaded image into its view, showing the loading image while it loads and the error image,
 * or else the fallback image, when it fails. A resource id of 0 leaves Glide's own drawable.
 */
public class ScaledImageTarget extends ImageViewTarget<Drawable> {
    private int loadingResId;
    private int errorResId;
    private int fallbackResId;

    public ScaledImageTarget(ImageView view) {
        super(view);
    }

    public void setLoadingResId(int loadingResId) {
        this.loadingResId = loadingResId;
    }

    public void setErrorResId(int errorResId) {
        this.errorResId = errorResId;
    }

    public void setFallbackResId(int fallbackResId) {
        this.fallbackResId = fallbackResId;
    }

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {
        super.onLoadStarted(placeholder);
        if (loadingResId != 0) {
            view.setImageResource(loadingResId);
        }
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        int resId = errorResId != 0 ? errorResId : fallbackResId;
        if (resId != 0) {
            view.setImageResource(resId);
        }
    }

    @Override
    protected void setResource(@Nullable Drawable resource) {
        view.setImageDrawable(resource);
    }
}
