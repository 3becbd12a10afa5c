/*
 * Implements Banner's image loader by handing each path, a URL or a resource id, to Glide.
 * Requests are tied to the context given at construction, not to the one passed with each call.
 */
package com.galnonia.newsapp.view;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galnonia.newsapp.view.banner.Banner;

/**
 * Loads the banner's pictures (URLs or resource ids) with Glide.
 */
public class GlideImageLoader implements Banner.ImageLoader {
    private final Context mContext;

    public GlideImageLoader(Context context) {
        mContext = context;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(mContext).load(path).into(imageView);
    }
}
