/*
 * Shows a zoomable picture loaded from a URL with Glide, and reports to one optional listener
 * whether the load worked or failed. Callers set the listener and call setImageUrl, and each Glide
 * callback checks the listener at the moment it fires.
 */
package com.galnonia.newsapp.common.pictures.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * A zoomable gallery picture loaded from a URL, telling its listener whether it could be shown.
 */
public class ZoomImageView extends PhotoView {

    public enum ErrorType {
        LOAD_FAILED
    }

    public interface ImageLoadListener {
        void onInitOK();

        void onInitError(ErrorType errorType);
    }

    /**
     * Read when Glide calls back, not when the load starts, so a listener set just after
     * setImageUrl still hears a result that has not arrived yet.
     */
    private ImageLoadListener mListener;

    public ZoomImageView(Context context) {
        super(context);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageLoadListener(ImageLoadListener listener) {
        mListener = listener;
    }

    public void setImageUrl(String url) {
        Glide.with(getContext()).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                if (mListener != null) {
                    mListener.onInitError(ErrorType.LOAD_FAILED);
                }
                // Returning false lets Glide carry on with its own failure handling.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (mListener != null) {
                    mListener.onInitOK();
                }
                // Returning false lets Glide put the drawable on this view itself; returning true
                // would leave the view without the picture.
                return false;
            }
        }).into(this);
    }
}
