/*
 * Supplies the pages of an androidx pager over a list of ImageObject entries, each page a zoomable
 * PhotoView with an overlay on top. instantiateItem takes a view from the recycled pool or
 * inflates one, sets up its zoom limit and tap listeners through bindPhoto, works out a decode
 * size from the image dimensions, starts the load and attaches the view; destroyItem puts it back
 * in the pool. Each page root's tag holds its ViewHolder, while the PhotoView's own tag is a
 * Boolean set-up flag. primaryItem, set by setPrimaryItem, is the page that the overlay, zoom and
 * lookup methods act on.
 */
package com.galnonia.newsapp.ui.post.preview.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.bean.ImageObject;
import com.galnonia.newsapp.event.RefreshEvent;
import com.galnonia.newsapp.lib.click.ClickThrottle;
import com.galnonia.newsapp.lib.image.display.DisplayOptions;
import com.galnonia.newsapp.util.FlagChecks;
import com.galnonia.newsapp.util.ui.GlTextureLimit;
import com.galnonia.newsapp.util.ui.ImageViewLoader;
import com.github.chrisbanes.photoview.PhotoView;

import app.image.ImageLoader;

import app.measure.DimensionUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import display.DisplayUtils;

public class ImagePreviewPagerAdapter extends PagerAdapter {

    private final LayoutInflater inflater;

    private final ArrayList<ImageObject> imageObjects;

    /**
     * Views detached by destroyItem, handed out oldest first by instantiateItem; they keep their
     * ViewHolder tag, so they can be rebound without inflating.
     */
    private final ArrayList<View> recycledViews;

    /**
     * Views currently attached to the container, with no duplicates; resetZoom walks this list.
     */
    private final ArrayList<View> activeViews;

    /**
     * The object last passed to setPrimaryItem, which is a page root view returned by
     * instantiateItem; null until the pager sets one.
     */
    private Object primaryItem;

    /**
     * Overlay state set by hideCurrentOverlay and showCurrentOverlay; bindPhoto applies it to
     * every page bound afterwards.
     */
    private boolean overlayHidden;

    public ImagePreviewPagerAdapter(Context context, ArrayList<ImageObject> list) {
        this.inflater = LayoutInflater.from(context);
        this.imageObjects = list;
        this.recycledViews = new ArrayList<>();
        this.activeViews = new ArrayList<>();
    }

    /**
     * Returns null until a primary page has been set.
     */
    public PhotoView getPrimaryPhotoView() {
        if (primaryItem instanceof View) {
            return ((ViewHolder) ((View) primaryItem).getTag()).photoView;
        }
        return null;
    }

    /**
     * The view goes to the pool instead of being dropped, so a later instantiateItem can rebind
     * it.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        container.removeView(view);
        recycledViews.add(view);
        activeViews.remove(object);
    }

    /**
     * Only a VISIBLE overlay becomes INVISIBLE; one already set GONE after its image loaded is
     * left as is.
     */
    public void hideCurrentOverlay() {
        if (primaryItem instanceof View) {
            ViewHolder viewHolder = (ViewHolder) ((View) primaryItem).getTag();
            if (viewHolder.overlay.getVisibility() == View.VISIBLE) {
                viewHolder.overlay.setVisibility(View.INVISIBLE);
            }
        }
        overlayHidden = true;
    }

    /**
     * Applies the current overlay state and, on a PhotoView not yet set up, attaches tap listeners
     * and raises the maximum zoom so an image larger than the screen can be zoomed until it fills
     * the other axis.
     */
    protected void bindPhoto(ImageObject image, ViewHolder viewHolder) {
        viewHolder.overlay.setVisibility(overlayHidden ? View.INVISIBLE : View.VISIBLE);
        PhotoView photoView = viewHolder.photoView;
        // The tag marks a photo view whose listeners and zoom limit are already set up
        if (!((Boolean) photoView.getTag())) {
            setPhotoTapListeners(photoView);
            // Without both dimensions the zoom limit is left alone and the tag stays false, so the
            // next bind attaches the listeners again.
            if (TextUtils.isEmpty(image.getWidth()) || TextUtils.isEmpty(image.getHeight())) {
                return;
            }
            int imgWidth = Integer.valueOf(image.getWidth());
            int imgHeight = Integer.valueOf(image.getHeight());
            int screenWidth = DisplayUtils.getScreenWidth(photoView.getContext());
            int screenHeight = DisplayUtils.getScreenHeight(photoView.getContext());
            float maxScale = photoView.getMaximumScale();
            float widthFactor = 1F * screenWidth / imgWidth;
            float heightFactor = 1F * screenHeight / imgHeight;
            float scaleFactor;
            // Example: a 1080x1920 screen and a 2160x1000 image give widthFactor 0.5 and
            // heightFactor 1.92; only the width branch applies, the fitted height is 0.5 * 1000 =
            // 500 px, and scaleFactor = 1920 / 500 * 2 = 7.68. When both factors are below 1, the
            // smaller one names the fitted axis.
            if (widthFactor < 1F && heightFactor < 1F) {
                if (widthFactor < heightFactor) {
                    scaleFactor = (screenHeight / (widthFactor * imgHeight)) * 2F;
                } else {
                    scaleFactor = (screenWidth / (heightFactor * imgWidth)) * 2F;
                }
            } else if (widthFactor < 1F) {
                scaleFactor = (screenHeight / (widthFactor * imgHeight)) * 2F;
            } else if (heightFactor < 1F) {
                scaleFactor = (screenWidth / (heightFactor * imgWidth)) * 2F;
            } else {
                // An image that fits both ways gets 1, so the max below keeps the existing limit.
                scaleFactor = 1F;
            }
            // Math.max only ever raises the limit here; it is lowered back only when
            // instantiateItem resets a recycled view.
            photoView.setMaximumScale(Math.max(scaleFactor, maxScale));
        }
        photoView.setTag(true);
    }

    /**
     * Any scale other than exactly 1 counts as zoomed; false while no primary page is set.
     */
    public boolean isCurrentZoomed() {
        return primaryItem instanceof View && ((ViewHolder) ((View) primaryItem).getTag()).photoView.getScale() != 1F;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageObject image = imageObjects.get(position);
        View imageView = null;

        // The oldest recycled view is reused before a new one is inflated.
        if (!recycledViews.isEmpty()) {
            imageView = recycledViews.remove(0);
        }

        ViewHolder holder;
        if (imageView == null) {
            imageView = inflater.inflate(R.layout.B4, container, false);
            holder = new ViewHolder(imageView);
            // A new PhotoView starts with tag false so bindPhoto sets it up once.
            holder.photoView.setTag(false);
            imageView.setTag(holder);
        } else {
            holder = (ViewHolder) imageView.getTag();
            // A reused view is set up again for its new image, from the original zoom limit.
            holder.photoView.setMaximumScale(holder.defaultMaxScale);
            holder.photoView.setTag(false);
        }

        bindPhoto(image, holder);

        // The contains check keeps each view at most once in activeViews.
        if (!activeViews.contains(imageView)) {
            activeViews.add(imageView);
        }
        int imgWidth = DimensionUtils.parseInt(image.getWidth());
        int imgHeight = DimensionUtils.parseInt(image.getHeight());
        // Width and height swap in landscape and swap again below when FlagChecks.isRotated is
        // false, so landscape plus not rotated leaves them as given, while exactly one of the two
        // conditions swaps them.
        if (DisplayUtils.isLandscape(imageView.getContext())) {
            int tmp = imgWidth;
            imgWidth = imgHeight;
            imgHeight = tmp;
        }
        // Zero sizes fall back to the screen width and 9/16 of it, e.g. 1080 and 1080 * 9 / 16 =
        // 607 in integer division.
        if (imgWidth == 0) {
            imgWidth = DisplayUtils.getScreenWidth(imageView.getContext());
        }
        if (imgHeight == 0) {
            imgHeight = DisplayUtils.getScreenWidth(imageView.getContext()) * 9 / 16;
        }
        if (!FlagChecks.isRotated(image)) {
            int tmp = imgWidth;
            imgWidth = imgHeight;
            imgHeight = tmp;
        }
        // In every branch sampleDimen comes from imgWidth and sampleScale from imgHeight.
        int sampleDimen;
        int sampleScale;
        // The longer side is sampled against four screen lengths, capped by the GL texture limit,
        // and the other side is derived from it with calculateScaledSize.
        if (imgWidth >= imgHeight) {
            sampleDimen = ImageViewLoader.calculateSampleSize(imgWidth,
                    Math.min(DisplayUtils.getScreenHeight(container.getContext()) * 4, GlTextureLimit.getMaxTextureSize()));
            sampleScale = ImageViewLoader.calculateScaledSize(imgHeight, imgWidth, sampleDimen);
        } else {
            sampleScale = ImageViewLoader.calculateSampleSize(imgHeight,
                    Math.min(DisplayUtils.getScreenWidth(container.getContext()) * 4, GlTextureLimit.getMaxTextureSize()));
            sampleDimen = ImageViewLoader.calculateScaledSize(imgWidth, imgHeight, sampleScale);
        }
        // When both target sides exceed 1600, the one not larger is recomputed against 1600 and
        // the other is derived again from it.
        if (sampleDimen > 1600 && sampleScale > 1600) {
            if (sampleDimen >= sampleScale) {
                sampleScale = ImageViewLoader.calculateSampleSize(imgHeight, 1600);
                sampleDimen = ImageViewLoader.calculateScaledSize(imgWidth, imgHeight, sampleScale);
            } else {
                sampleDimen = ImageViewLoader.calculateSampleSize(imgWidth, 1600);
                sampleScale = ImageViewLoader.calculateScaledSize(imgHeight, imgWidth, sampleDimen);
            }
        }
        // A separate local for the lambda, since imageView is reassigned above and is therefore
        // not effectively final.
        View loadedView = imageView;
        // Once loading completes the overlay is set GONE; setSize receives the height-derived
        // value first.
        DisplayOptions options = new DisplayOptions()
                .setCompleteListener(() -> hideOverlay(loadedView))
                .setForceShow(true)
                .setSize(sampleScale, sampleDimen);
        ImageLoader.getInstance().displayUrlWithOptions(image.getUrl(),
                ((ViewHolder) imageView.getTag()).photoView, options);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        return imageView;
    }

    /**
     * GONE, unlike the INVISIBLE used by hideCurrentOverlay, so show and hide leave this page
     * alone until it is bound again.
     */
    private static void hideOverlay(View imageView) {
        ViewHolder viewHolder = (ViewHolder) imageView.getTag();
        viewHolder.overlay.setVisibility(View.GONE);
    }

    @Override
    public int getCount() {
        // A null list gives an empty pager.
        return imageObjects != null ? imageObjects.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the page view itself, so an identity check is enough.
        return view == o;
    }

    /**
     * Toggling zoomable off and on makes PhotoView update its matrix, returning each attached page
     * to its unzoomed fit.
     */
    public void resetZoom() {
        for (View view : activeViews) {
            if (view != null) {
                ViewHolder viewHolder = (ViewHolder) view.getTag();
                viewHolder.photoView.setZoomable(false);
                viewHolder.photoView.setZoomable(true);
            }
        }
    }

    /**
     * Taps on or beside the photo post the same RefreshEvent on the default EventBus, as an
     * overlay click does.
     */
    protected void setPhotoTapListeners(PhotoView photoView) {
        photoView.setOnPhotoTapListener(ImagePreviewPagerAdapter::onPhotoTap);
        photoView.setOnOutsidePhotoTapListener(ImagePreviewPagerAdapter::onOutsidePhotoTap);
    }

    private static void onPhotoTap(ImageView view, float x, float y) {
        EventBus.getDefault().post(new RefreshEvent());
    }

    private static void onOutsidePhotoTap(ImageView imageView) {
        EventBus.getDefault().post(new RefreshEvent());
    }

    /**
     * Mirror of hideCurrentOverlay: only INVISIBLE becomes VISIBLE, and clearing the flag makes
     * later binds show the overlay.
     */
    public void showCurrentOverlay() {
        if (primaryItem instanceof View) {
            ViewHolder viewHolder = (ViewHolder) ((View) primaryItem).getTag();
            if (viewHolder.overlay.getVisibility() == View.INVISIBLE) {
                viewHolder.overlay.setVisibility(View.VISIBLE);
            }
        }
        overlayHidden = false;
    }

    /**
     * Keeps the page object so the current-page methods can reach its ViewHolder through the view
     * tag.
     */
    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        primaryItem = object;
    }

    /**
     * Non-static inner class, stored as the tag of each page root view.
     */
    class ViewHolder {

        public PhotoView photoView;

        public RelativeLayout overlay;

        /**
         * Maximum zoom as inflated, read before bindPhoto raises it, and used to reset recycled
         * views.
         */
        private float defaultMaxScale;

        ViewHolder(View view) {
            bindViews(view);
        }

        public void bindViews(View view) {
            photoView = view.findViewById(R.id.zc);
            defaultMaxScale = photoView.getMaximumScale();
            overlay = view.findViewById(R.id.X9);
            overlay.setOnClickListener(this::handleOverlayClick);
        }

        private void handleOverlayClick(View view) {
            onCloseClick(view);
        }

        /**
         * A click that ClickThrottle flags as too fast is dropped without posting.
         */
        public void onCloseClick(View view) {
            if (ClickThrottle.isFastClick(view)) {
                return;
            }
            EventBus.getDefault().post(new RefreshEvent());
        }
    }

}
