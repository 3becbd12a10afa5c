/*
 * Carries the settings for one image display: Glide request options from the parent class, plus
 * view-level choices that GlideImageLoader reads back through the getters. These choices include
 * scale type, size, visibility, placeholder, click handling and completion or failure callbacks.
 * Every setter returns this, so a caller builds one chain and hands the finished object to a
 * display call. The overridden Glide methods cast the superclass result back to DisplayOptions, so
 * a chain that mixes Glide calls with the setters here keeps this type.
 */
package com.galnonia.newsapp.lib.image.display;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.galnonia.newsapp.R;
import com.galnonia.newsapp.util.GlideOptions;

public class DisplayOptions extends GlideOptions {
    /**
     * FIT_CENTER acts as the "not chosen" value: GlideImageLoader.displayImage replaces it with
     * the target view's own scale type, while any other value is pushed onto the view.
     */
    protected ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
    /**
     * When non-zero, the click-to-reload path writes this into the view's layout height before
     * loading again; zero leaves the layout alone.
     */
    protected int height;
    /**
     * Only tested against zero in GlideImageLoader.applyDisplayOptions: a non-zero width switches
     * on a 16:9 height recomputed from the view's layout width, not from this value.
     */
    protected int width;

    public interface OnCompleteListener {
        void onComplete();
    }

    public interface OnFailureListener {
        void onFailure();
    }


    /**
     * When set, the loader installs it on the view after starting a load, replacing any listener
     * the view had.
     */
    protected View.OnClickListener clickListener = null;
    protected boolean forceShow = false;
    /**
     * A hidden display makes GlideImageLoader.applyDisplayOptions set the view to GONE instead of
     * showing the placeholder.
     */
    protected boolean hidden = false;
    /**
     * Marks a nine-patch image: the loader stretches the view with FIT_XY while loading, then
     * restores the stored scale type once a drawable arrives.
     */
    protected boolean dot9Png;

    private int reserved;
    /**
     * Zero by default; this is the resource GlideImageLoader.applyDisplayOptions sets on the view
     * before any network load.
     */
    protected int placeholderResId = 0;

    /**
     * Invoked only after a non-null drawable has been set on the view.
     */
    protected DisplayOptions.OnCompleteListener completeListener = null;
    /**
     * Invoked from Glide's load-failed callback, before Glide shows any error drawable.
     */
    protected DisplayOptions.OnFailureListener failureListener = null;
    /**
     * When true, GlideImageLoader.applyDisplayOptions installs its reload-on-click listener on the
     * view.
     */
    protected boolean clickToLoad = false;

    public DisplayOptions setPlaceholderResId(int placeholderResId) {
        // Each branch stores the id as given, so the field always ends up equal to the argument.
        if (placeholderResId == R.drawable.kg) {
            this.placeholderResId = placeholderResId;
        } else if (placeholderResId == R.drawable.Cc) {
            this.placeholderResId = placeholderResId;
        } else {
            this.placeholderResId = placeholderResId;
        }
        return this;
    }

    public DisplayOptions setSize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public DisplayOptions setClickToLoad(boolean clickToLoad) {
        this.clickToLoad = clickToLoad;
        return this;
    }

    public boolean isClickToLoad() {
        return clickToLoad;
    }

    public DisplayOptions setCompleteListener(DisplayOptions.OnCompleteListener completeListener) {
        this.completeListener = completeListener;
        return this;
    }

    @Override
    public DisplayOptions error(int resourceId) {
        return (DisplayOptions) super.error(resourceId);
    }

    @Override
    public DisplayOptions fallback(int resourceId) {
        return (DisplayOptions) super.fallback(resourceId);
    }

    public DisplayOptions setFailureListener(DisplayOptions.OnFailureListener failureListener) {
        this.failureListener = failureListener;
        return this;
    }

    public DisplayOptions setForceShow(boolean forceShow) {
        this.forceShow = forceShow;
        return this;
    }

    public DisplayOptions.OnCompleteListener getCompleteListener() {
        return completeListener;
    }

    public DisplayOptions.OnFailureListener getFailureListener() {
        return failureListener;
    }


    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public int getPlaceholderResId() {
        return placeholderResId;
    }

    public ImageView.ScaleType getScaleType() {
        return scaleType;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public DisplayOptions setDot9Png(boolean dot9Png) {
        this.dot9Png = dot9Png;
        return this;
    }

    public boolean isDot9Png() {
        return dot9Png;
    }

    public boolean isForceShow() {
        return forceShow;
    }

    public DisplayOptions setHidden(boolean hidden) {
        this.hidden = hidden;
        return this;
    }

    public boolean isHidden() {
        return hidden;
    }

    public DisplayOptions setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public DisplayOptions dontAnimate() {
        return (DisplayOptions) super.dontAnimate();
    }

    @Override
    @NonNull
    public DisplayOptions centerInside() {
        return (DisplayOptions) super.centerInside();
    }


    @Override
    public DisplayOptions override(int overrideWidth, int overrideHeight) {
        return (DisplayOptions) super.override(overrideWidth, overrideHeight);
    }


    @Override
    public DisplayOptions placeholder(int placeholderId) {
        return (DisplayOptions) super.placeholder(placeholderId);
    }


    @Override
    public DisplayOptions placeholder(@Nullable Drawable auto) {
        return (DisplayOptions) super.placeholder(auto);
    }

    /**
     * RoundedCorners takes the radius in pixels. It is added through transform, so the result stays
     * chainable.
     */
    public DisplayOptions roundCorners(int roundingRadius) {
        return transform(new RoundedCorners(roundingRadius));
    }

    public DisplayOptions setScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    /**
     * Overridden so that roundCorners and other callers get DisplayOptions back and can keep
     * chaining.
     */
    @Override
    @NonNull
    public DisplayOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (DisplayOptions) super.transform(transformation);
    }

}
