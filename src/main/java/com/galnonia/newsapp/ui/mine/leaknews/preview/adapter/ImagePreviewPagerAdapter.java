/*
 * Pages a list of ImageItems through a ViewPager, where each page is a PhotoView with a loading
 * overlay, and loads each image at a size bounded by the screen and the GL texture limit.
 * instantiateItem reuses views parked by destroyItem, sets up tap handling and maximum zoom once
 * per inflated view, computes a decode size and starts the load, whose completion hides the
 * overlay. activeViews holds the pages currently attached so that resetZoom can reach them. Taps
 * on or beside a photo post a RefreshEvent on the default EventBus. The list is held by reference,
 * so its owner can mutate it and then call notifyDataSetChanged.
 */
package com.galnonia.newsapp.ui.mine.leaknews.preview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.event.RefreshEvent;
import com.galnonia.newsapp.lib.image.display.DisplayOptions;
import com.galnonia.newsapp.lib.mediapicker.bean.ImageItem;
import com.galnonia.newsapp.util.ui.GlTextureLimit;
import com.galnonia.newsapp.util.ui.ImageViewLoader;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import app.image.ImageLoader;
import display.DisplayUtils;

/**
 *  图片预览
 */
public class ImagePreviewPagerAdapter extends PagerAdapter {

    private final LayoutInflater inflater;
    private final ArrayList<ImageItem> images;
    /**
     * Views detached by destroyItem, handed out again by instantiateItem before any new inflate.
     */
    private final ArrayList<View> recycledViews;
    /**
     * Views currently in the container, kept free of duplicates so that resetZoom touches each one
     * once.
     */
    private final ArrayList<View> activeViews;

    public ImagePreviewPagerAdapter(Context context, ArrayList<ImageItem> images) {
        inflater = LayoutInflater.from(context);
        this.images = images;
        recycledViews = new ArrayList<>();
        activeViews = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE makes the ViewPager drop and recreate every page on
        // notifyDataSetChanged, which is how a deleted image disappears; with an empty list the
        // default answer is kept.
        if (images == null || images.size() == 0) {
            return super.getItemPosition(object);
        }
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    public void resetZoom() {
        for (View view : activeViews) {
            if (view != null) {
                ViewHolder holder = (ViewHolder) view.getTag();
                // Switching zoom off and back on is how each attached PhotoView is brought back to
                // its unscaled state.
                holder.photoView.setZoomable(false);
                holder.photoView.setZoomable(true);
            }
        }
    }

    class ViewHolder {
        public PhotoView photoView;
        public RelativeLayout loadingView;

        ViewHolder(View v) {
            bindViews(v);
        }

        public void bindViews(View rootView) {
            photoView = (PhotoView) rootView.findViewById(R.id.photoview);
            loadingView = (RelativeLayout) rootView.findViewById(R.id.loading);
        }
    }

    protected void initPhotoScale(ImageItem imageItem, ImagePreviewPagerAdapter.ViewHolder holder) {
        holder.loadingView.setVisibility(View.VISIBLE);
        PhotoView photoView = holder.photoView;
        // The PhotoView tag is a Boolean that is false on inflate and true once configured, so
        // listeners and maximum scale are set once per view; when width or height is 0, the early
        // return skips setTag(true) and the setup is tried again on the next bind.
        if (!(boolean) photoView.getTag()) {
            setTapListeners(photoView);

            float maxScale = photoView.getMaximumScale();

            float intrinsicWidth = imageItem.width;
            if (intrinsicWidth == 0) {
                return;
            }
            float intrinsicHeight = imageItem.height;
            if (intrinsicHeight == 0) {
                return;
            }
            float resourceWidth = DisplayUtils.getScreenWidth(photoView.getContext());
            float resourceHeight = DisplayUtils.getScreenHeight(photoView.getContext());


            float widthScale = (resourceWidth * 1.0f) / intrinsicWidth;
            float heightScale = (resourceHeight * 1.0f) / intrinsicHeight;
            // A scale below 1 means the image is larger than the screen on that axis. For a
            // 1080x1920 screen and a 4000x3000 image, widthScale is 0.27 and heightScale is 0.64;
            // both are below 1 and widthScale is smaller, so maxScale = 1920 / (0.27 × 3000) × 2 ≈
            // 4.74, twice the zoom at which the fitted image's height fills the screen.
            if (widthScale < 1 && heightScale < 1) {
                maxScale = (widthScale < heightScale) ? resourceHeight / (widthScale * intrinsicHeight) * 2 :
                        resourceWidth / (heightScale * intrinsicWidth) * 2;
            } else if (widthScale < 1) {
                maxScale = resourceHeight / (widthScale * intrinsicHeight) * 2;
            } else if (heightScale < 1) {
                maxScale = resourceWidth / (heightScale * intrinsicWidth) * 2;
            }
            // This only ever raises the view's current maximum and never lowers it.
            photoView.setMaximumScale(Math.max(maxScale, photoView.getMaximumScale()));
        }
        photoView.setTag(true);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        container.removeView(view);
        // Parked for reuse instead of being discarded.
        recycledViews.add(view);
        activeViews.remove(object);
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageItem imageItem = images.get(position);
        View view = null;
        if (!recycledViews.isEmpty()) {
            // Taken from the front; a reused view keeps its holder in its tag.
            view = recycledViews.remove(0);
        }
        ImagePreviewPagerAdapter.ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.item_image_preview, container, false);
            holder = new ImagePreviewPagerAdapter.ViewHolder(view);
            // Marks the PhotoView as not yet configured for initPhotoScale.
            holder.photoView.setTag(false);
            view.setTag(holder);
        } else {
            holder = (ImagePreviewPagerAdapter.ViewHolder) view.getTag();
        }
        initPhotoScale(imageItem, holder);

        if (!activeViews.contains(view)) {
            activeViews.add(view);
        }
        // Unknown sizes fall back to a 16:9 landscape shape, so the decode-size math gets nonzero
        // inputs.
        int imageWidth = imageItem.width == 0 ? 16 : imageItem.width;
        int imageHeight = imageItem.height == 0 ? 9 : imageItem.height;
        int finalWidth = 0;
        int finalHeight = 0;
        // The longer side is passed to calculateSampleSize with the lower of four screen lengths
        // on that axis and the GL texture limit, and the other side is derived from the result by
        // calculateScaledSize.
        if (imageHeight >= imageWidth) {
            int maxTextureSize = Math.min(DisplayUtils.getScreenHeight(container.getContext()) * 4, GlTextureLimit.getMaxTextureSize());
            finalHeight = ImageViewLoader.calculateSampleSize(imageHeight, maxTextureSize);
            finalWidth = ImageViewLoader.calculateScaledSize(imageWidth, imageHeight, finalHeight);
        } else {
            int maxTextureSize = Math.min(DisplayUtils.getScreenWidth(container.getContext()) * 4, GlTextureLimit.getMaxTextureSize());
            finalWidth = ImageViewLoader.calculateSampleSize(imageWidth, maxTextureSize);
            finalHeight = ImageViewLoader.calculateScaledSize(imageHeight, imageWidth, finalWidth);
        }
        // Shrink the decode size again when both sides exceed 1600 px
        if (finalHeight > 1600 && finalWidth > 1600) {
            // In this pass the shorter side is the one held to 1600, and the longer side is
            // derived from it.
            if (finalHeight >= finalWidth) {
                finalWidth = ImageViewLoader.calculateSampleSize(imageWidth, 1600);
                finalHeight = ImageViewLoader.calculateScaledSize(imageHeight, imageWidth, finalWidth);
            } else {
                finalHeight = ImageViewLoader.calculateSampleSize(imageHeight, 1600);
                finalWidth = ImageViewLoader.calculateScaledSize(imageWidth, imageHeight, finalHeight);
            }
        }
        // The lambda needs an effectively final reference, and view is reassigned above.
        View finalView = view;
        // The completion callback hides the overlay that initPhotoScale made visible; override
        // applies the decode size computed above.
        DisplayOptions displayOptions = new DisplayOptions()
                .setCompleteListener(() -> hideLoading(finalView))
                .setForceShow(true)
                .override(finalWidth, finalHeight);
        ImageLoader.getInstance().displayUrlWithOptions(imageItem.path, ((ImagePreviewPagerAdapter.ViewHolder) view.getTag()).photoView, displayOptions);
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return view;
    }

    private static void hideLoading(View v) {
        ImagePreviewPagerAdapter.ViewHolder holder = (ImagePreviewPagerAdapter.ViewHolder) v.getTag();
        holder.loadingView.setVisibility(View.INVISIBLE);

    }

    protected void setTapListeners(PhotoView photoView) {
        // Both kinds of tap post the same event, which ImagePreviewFragment answers by going back.
        photoView.setOnPhotoTapListener((view, x, y) -> onPhotoTapped(view, x, y));
        photoView.setOnOutsidePhotoTapListener((imageView) -> onOutsideTapped(imageView));
    }

    private static void onPhotoTapped(ImageView view, float x, float y) {
        EventBus.getDefault().post(new RefreshEvent());
    }

    private static void onOutsideTapped(ImageView view) {
        EventBus.getDefault().post(new RefreshEvent());
    }
}
