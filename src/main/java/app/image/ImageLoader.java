/*
 * Single entry point for showing images. A lazily created singleton owns one ImageEngine, a
 * GlideImageLoader, and its display methods delegate to it. Static factories build DisplayOptions
 * presets that combine a loading drawable (placeholder), an error drawable, a fallback drawable
 * (setPlaceholderResId), a scale type, visibility flags and cropping. Methods without an options
 * argument use image_loading while loading and image_default for error and fallback.
 * displayUrlIntoTarget goes around the engine and loads straight into a ScaledImageTarget.
 * getImageFile must run off the main thread.
 */
package app.image;

import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.util.Util;
import com.galnonia.newsapp.R;
import com.galnonia.newsapp.bean.AdInfo;
import com.galnonia.newsapp.lib.image.display.DisplayOptions;
import com.galnonia.newsapp.lib.image.glide.GlideHelper;
import com.galnonia.newsapp.lib.image.glide.GlideImageLoader;
import com.galnonia.newsapp.lib.image.glide.ScaledImageTarget;
import com.galnonia.newsapp.util.GlideOptions;

import download.DownloadCallback;
import engine.ImageEngine;

import io.reactivex.disposables.Disposable;

import java.io.File;

public class ImageLoader {

    /**
     * volatile is needed for the double-checked locking in getInstance, so another thread never
     * sees a partly constructed loader.
     */
    private static volatile ImageLoader instance;

    /**
     * The loader is a singleton, so every instance method in the app shares this one engine and
     * its caches.
     */
    private final ImageEngine imageEngine = new GlideImageLoader();

    private ImageLoader() {
    }

    /**
     * Arguments map as follows: errId becomes the error drawable, fallbackId the fallback
     * (setPlaceholderResId), and placeHolderResId the loading drawable (placeholder). Keep this
     * order when adding call sites.
     */
    public static DisplayOptions optionsWithError(int errId, int fallbackId, int placeHolderResId) {
        return new DisplayOptions()
                .setForceShow(true)
                .setDot9Png(true)
                .error(errId)
                .setPlaceholderResId(fallbackId)
                .placeholder(placeHolderResId);
    }

    public static DisplayOptions optionsDefault() {
        return new DisplayOptions()
                .setHidden(false)
                .setDot9Png(true)
                .placeholder(R.drawable.image_loading)
                .error(R.drawable.image_default)
                .setPlaceholderResId(R.drawable.image_default);
    }

    /**
     * Builds exactly the same option set as optionsDefault.
     */
    public static DisplayOptions optionsDefaultAlt() {
        return new DisplayOptions()
                .setHidden(false)
                .setDot9Png(true)
                .placeholder(R.drawable.image_loading)
                .error(R.drawable.image_default)
                .setPlaceholderResId(R.drawable.image_default);
    }

    /**
     * Forces display with FIT_XY and sets no loading, error or fallback drawable, so whatever the
     * view already shows stays until the load finishes.
     */
    public static DisplayOptions optionsFitXyOnly() {
        return new DisplayOptions()
                .setForceShow(true)
                .setScaleType(ImageView.ScaleType.FIT_XY)
                ;
    }

    public static DisplayOptions optionsFitXyDefault() {
        return new DisplayOptions()
                .setDot9Png(true)
                .setHidden(true)
                .setForceShow(true)
                .setScaleType(ImageView.ScaleType.FIT_XY)
                .placeholder(R.drawable.image_loading) // 加载中
                .error(R.drawable.image_default)
                .setPlaceholderResId(R.drawable.image_default)
                ;
    }

    /**
     * Same as optionsFitXyDefault, except that error and fallback use image_default_fit_xy instead
     * of image_default.
     */
    public static DisplayOptions optionsFitXy() {
        return new DisplayOptions()
                .setDot9Png(true)
                .setHidden(true)
                .setForceShow(true)
                .setScaleType(ImageView.ScaleType.FIT_XY)
                .placeholder(R.drawable.image_loading) // 加载中
                .error(R.drawable.image_default_fit_xy)  // 失败
                .setPlaceholderResId(R.drawable.image_default_fit_xy) // 失败兜底
                ;
    }

    public static DisplayOptions optionsCard(boolean isBigCard, boolean cropTop) {
        // The chain's static type is GlideOptions. The crop call below is therefore cast back to
        // DisplayOptions, and that cast assumes the crop returns a DisplayOptions.
        GlideOptions displayOptions = new DisplayOptions()
                .setHidden(true)
                .setDot9Png(true)
                .placeholder(R.drawable.image_loading)
                .error(R.drawable.image_default)
                .setPlaceholderResId(R.drawable.image_default);
        // If cropTop is true, the image keeps its top edge (topCrop); otherwise it is cropped
        // around the centre.
        return cropTop ? (DisplayOptions) displayOptions.topCrop() : (DisplayOptions) displayOptions.centerCrop();
    }

    public static DisplayOptions optionsCenterInside() {
        return new DisplayOptions()
                .setDot9Png(true)
                .setHidden(true)
                .setForceShow(true)
                .setScaleType(ImageView.ScaleType.CENTER_INSIDE)
                .placeholder(R.drawable.image_loading)
                .error(R.drawable.image_default)
                .setPlaceholderResId(R.drawable.image_default);
    }

    /**
     * Double-checked locking: the lock is taken only while instance is still null, and the second
     * check stops two threads that both passed the first check from creating two loaders.
     */
    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    /**
     * Sets no crop or scale type. It leaves the view shown, enables click-to-load and uses the
     * default loading, error and fallback drawables.
     */
    public static DisplayOptions optionsCircleCrop() {
        return new DisplayOptions()
                .setHidden(false)
                .setDot9Png(true)
                .setClickToLoad(true)
                .placeholder(R.drawable.image_loading)
                .error(R.drawable.image_default)
                .setPlaceholderResId(R.drawable.image_default);
    }

    public static DisplayOptions optionsCenterCrop() {
        return new DisplayOptions()
                .setDot9Png(true)
                .setHidden(true)
                .setForceShow(true)
                .setScaleType(ImageView.ScaleType.CENTER_CROP)
                .placeholder(R.drawable.image_loading)
                .error(R.drawable.image_default)
                .setPlaceholderResId(R.drawable.image_default);
    }

    /**
     * Turns off disk caching, so each load fetches the image again. The cast is needed because
     * diskCacheStrategy returns the base options type.
     */
    public static DisplayOptions optionsWithTransition() {
        return (DisplayOptions) new DisplayOptions()
                .setForceShow(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);

    }

    /**
     * image_default serves as both the loading and the fallback drawable. No error drawable is
     * set.
     */
    public static DisplayOptions optionsPlaceholder() {
        return new DisplayOptions()
                .setDot9Png(true)
                .setHidden(true)
                .setForceShow(true)
                .placeholder(R.drawable.image_default)
                .setPlaceholderResId(R.drawable.image_default);
    }

    /**
     * image_default_secondary is used for loading, error and fallback alike.
     */
    public static DisplayOptions optionsSecondary() {
        return new DisplayOptions()
                .setForceShow(true)
                .setDot9Png(true)
                .error(R.drawable.image_default_secondary)
                .setPlaceholderResId(R.drawable.image_default_secondary)
                .placeholder(R.drawable.image_default_secondary)
                ;
    }

    /**
     * Each call builds a new options object with the default loading, error and fallback
     * drawables. No preset object is shared between calls.
     */
    public void displayResource(@DrawableRes int id, ImageView imageView) {
        imageEngine.displayResource(id, imageView,
                new DisplayOptions()
                        .placeholder(R.drawable.image_loading)// 加载中
                        .error(R.drawable.image_default) // 失败
                        .setPlaceholderResId(R.drawable.image_default) // 无图占位图
        );
    }

    public void displayResourceWithOptions(@DrawableRes int id, ImageView imageView, DisplayOptions displayOptions) {
        imageEngine.displayResource(id, imageView, displayOptions);
    }

    public void displayUri(Uri uri, ImageView imageView) {
        imageEngine.displayUri(uri, imageView,
                new DisplayOptions()
                        .placeholder(R.drawable.image_loading)// 加载中
                        .error(R.drawable.image_default) // 失败
                        .setPlaceholderResId(R.drawable.image_default) // 无图占位图
        );
    }

    public void displayUriWithOptions(Uri uri, ImageView imageView, DisplayOptions displayOptions) {
        imageEngine.displayUri(uri, imageView, displayOptions);
    }

    public void displayUrl(String imageUrl, ImageView imageView) {
        imageEngine.displayImage(imageUrl, imageView,
                new DisplayOptions()
                        .placeholder(R.drawable.image_loading)// 加载中
                        .error(R.drawable.image_default) // 失败
                        .setPlaceholderResId(R.drawable.image_default) // 无图占位图
        );
    }

    /**
     * Only the loading drawable is set, so failed or empty loads get no error or fallback image
     * from these options.
     */
    public void displayUrlWithPlaceholder(String imageUrl, ImageView imageView, int placeholderResId) {
        DisplayOptions displayOptions = new DisplayOptions().placeholder(placeholderResId);
        displayUrlWithOptions(imageUrl, imageView, displayOptions);
    }

    public void displayUrlWithOptions(String imageUrl, ImageView imageView, DisplayOptions displayOptions) {
        imageEngine.displayImage(imageUrl, imageView, displayOptions);
    }

    /**
     * Only the three drawable ids are copied from options; scale type, visibility and other
     * settings are not applied on this path. If options is null, the target keeps the ids it
     * already has. imageView supplies only the Context for the request.
     */
    public void displayUrlIntoTarget(String url, ImageView imageView, DisplayOptions options, ScaledImageTarget target) {
        if (options != null) {
            // 失败的图片
            target.setErrorResId(options.getErrorId());
            // 占位图的图片
            target.setFallbackResId(options.getPlaceholderResId());
            // 加载中的图片
            target.setLoadingResId(options.getPlaceholderId());
        }
        GlideHelper.withContext(imageView.getContext()).load(url).into(target);
    }

    public File getImageFile(String imageUrl) {
        // Glide's assertion throws when called on the main thread, so callers must look up the
        // cached file from a background thread.
        Util.assertBackgroundThread();
        return imageEngine.getCachedImageFile(imageUrl);
    }

    /**
     * Builds the same options as optionsFitXyOnly.
     */
    public static DisplayOptions optionsFitXyLoad() {
        return new DisplayOptions()
                .setForceShow(true)
                .setScaleType(ImageView.ScaleType.FIT_XY)
                ;
    }

    public static DisplayOptions optionsAd(
            AdInfo adInfo
    ) {
        return new DisplayOptions()
                .setForceShow(true)
                .setScaleType(ImageView.ScaleType.FIT_XY);
    }

    public static DisplayOptions optionsBase() {
        return new DisplayOptions().setForceShow(true);
    }

    public static DisplayOptions optionsEmptyPlaceholder() {
        return new DisplayOptions().setForceShow(true).placeholder(R.drawable.image_loading_empty);
    }

    /**
     * Forces display and applies top cropping. Nothing else is set.
     */
    public static DisplayOptions optionsNoAnimation() {
        return (DisplayOptions) new DisplayOptions().setForceShow(true).topCrop();
    }

    public void trimMemory(int level) {
        imageEngine.trimMemory(level);
    }

    public void clearMemory() {
        imageEngine.clearMemory();
    }

    /**
     * Saves the image at url to filePath and reports the outcome through callback. The returned
     * Disposable lets the caller cancel the save.
     */
    public Disposable downloadToFile(@NonNull String filePath, @NonNull String url, @NonNull DownloadCallback callback) {
        return imageEngine.saveImage(filePath, url, callback);
    }
}
