/*
 * Implements the app's image engine on Glide: it shows URLs, URIs and drawable resources in
 * ImageViews and saves cached images to storage. Display calls take the view's context and go on
 * only when ActivityUtils accepts it. They then apply the DisplayOptions as Glide request options,
 * route failures to the options' failure listener and set the drawable through a custom target
 * that restores scale type and fires the completion listener. Saving runs on an io thread: the
 * file is fetched from Glide's cache, copied into the target folder, then reported on the main
 * thread. The tags written by applyDisplayOptions are what the click-to-reload path reads back.
 */
package com.galnonia.newsapp.lib.image.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import app.cache.MediaScanner;
import cn.bratetia.android.util.ActivityUtils;
import cn.bratetia.android.util.FileUtils;

import cn.bratetia.android.util.AppContext;
import cn.bratetia.android.util.IoUtils;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.galnonia.newsapp.lib.image.display.DisplayOptions;
import com.galnonia.newsapp.util.ui.ImageViewLoader;

import engine.ImageEngine;
import imagesave.SaveImageCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class GlideImageLoader implements ImageEngine {

  /**
   * Shared by every view prepared by applyDisplayOptions with click-to-load on; the URL and
   * options come from each view's tags, not from this object.
   */
  View.OnClickListener clickListener = (view) -> reloadOnClick(view);

  private void reloadOnClick(View view) {
    ImageView imageView = (ImageView) view;
    // Turned off first so further taps do nothing while the reload runs.
    imageView.setClickable(false);
    // Both tags are written by applyDisplayOptions; a view lacking them has a null URL and null
    // options here.
    String imageUrl = (String) view.getTag(com.galnonia.newsapp.R.id.Yg);
    DisplayOptions options = (DisplayOptions) view.getTag(com.galnonia.newsapp.R.id.Xg);
    if (options.getHeight() != 0) {
      ViewGroup.LayoutParams p = imageView.getLayoutParams();
      p.height = options.getHeight();
      imageView.setLayoutParams(p);
    }
    loadImage(imageUrl, imageView, options);
  }

  /**
   * Runs on an io thread inside Observable.create, and must not run on the main thread because
   * getCachedImageFile blocks. It emits one Uri, or null when the copy fails, then completes. An
   * exception thrown here reaches the subscriber's error callback.
   */
  private void downloadImage(@NonNull String imageUrl, @NonNull String folderPath, ObservableEmitter<Uri> emitter)
      throws Exception {
    File source = getCachedImageFile(imageUrl);
    Uri uri = Uri.parse(imageUrl);
    String fileName = uri.getLastPathSegment();
    // From Android Q on, the copy goes to a content Uri made by FileUtils; older versions write a
    // plain file in folderPath.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      Uri file = FileUtils.createImageUri(AppContext.getContext(), fileName, folderPath);
      if (FileUtils.copyFileToUri(source.getAbsolutePath(), file)) {
        emitter.onNext(file);
      } else {
        emitter.onNext(null);
      }
    } else {
      // new File(fileName).getName() keeps only the last name part, so the copy always lands
      // directly in folderPath.
      File file = new File(folderPath, new File(fileName).getName());
      boolean downloadSuccess = false;
      if (source != null) {
        IoUtils.prepareFile(file);
        downloadSuccess = IoUtils.copyFile(source, file, () -> true);
      }
      if (downloadSuccess) {
        emitter.onNext(Uri.fromFile(file));
      } else {
        emitter.onNext(null);
      }
    }
    emitter.onComplete();
  }

  private static void notifySaveResult(SaveImageCallback loadListener, Uri uri)
      throws Exception {
    boolean success = uri != null;
    if (success) {
      // The media scan is what lets the gallery and other apps see the new file.
      MediaScanner.scanMediaUri(AppContext.getContext(), uri);
    }
    // Runs on the main thread because of observeOn; callers get onResult and then onFinish, on
    // both the success and the error path.
    loadListener.onResult(success);
    loadListener.onFinish();
  }

  @Override
  public Disposable saveImage(@NonNull String folderPath, @NonNull String imageUrl,
                              @NonNull SaveImageCallback loadListener) {
    // Called before subscription, so onStart happens on the caller's thread before any io work
    // begins.
    loadListener.onStart();
    // a null result is delivered as an error by the emitter, so errors also report a failed save
    return Observable.<Uri>create((emitter) -> downloadImage(imageUrl, folderPath, emitter))
        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe((uri) -> {
          notifySaveResult(loadListener, uri);
        }, (throwable) -> notifySaveResult(loadListener, null));
  }

  @Override
  public void displayUri(Uri uri, ImageView imageView, DisplayOptions options) {
    imageView.setVisibility(View.VISIBLE);
    Context ctx = imageView.getContext();
    if (ActivityUtils.isValidContext(ctx)) {
      GlideHelper.withContext(ctx).asDrawable().load(uri)
          .apply(options)
          .listener(new RequestListener<Drawable>() {

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                        Target<Drawable> target, boolean isFirstResource) {
              if (options.getFailureListener() != null) {
                options.getFailureListener().onFailure();
              }
              // Returning false lets Glide go on to the target's failure handling, such as an
              // error drawable from the options.
              return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model,
                                           Target<Drawable> target, DataSource dataSource,
                                           boolean isFirstResource) {

              return false;
            }
          }).into(new ImageViewTarget<Drawable>(imageView) {
        @Override
        protected void setResource(@Nullable Drawable result) {
          imageView.setImageDrawable(result);
          // For nine-patch images this undoes the FIT_XY that displayImage set while loading.
          if (result != null && options.isDot9Png()) {
            imageView.setScaleType(options.getScaleType());
          }
          if (result != null && options.getCompleteListener() != null) {
            options.getCompleteListener().onComplete();
          }
        }
      });
      if (options.getClickListener() != null) {
        imageView.setOnClickListener(options.getClickListener());
      }
    }
  }

  @WorkerThread
  @Override
  public File getCachedImageFile(@NonNull String imageUrl) {
    FutureTarget<File> futureTarget =
        GlideHelper.withContext(AppContext.getContext()).downloadOnly().load(imageUrl).submit();
    File source = null;
    try {
      source = futureTarget.get();
    } catch (Exception e) {
      e.printStackTrace();
    }
    GlideHelper.withContext(AppContext.getContext()).clear(futureTarget);
    return source;
  }

  @Override
  public void displayResource(@DrawableRes int resId, ImageView iv, DisplayOptions options) {
    Context context = iv.getContext();
    if (ActivityUtils.isValidContext(context)) {
      GlideHelper.withContext(context).asDrawable().load(resId).apply(options).into(iv);
    }
  }

  @Override
  public void displayImage(String imageUrl, ImageView view, DisplayOptions options) {
    if (options.getScaleType() == ImageView.ScaleType.FIT_CENTER)
      options.setScaleType(view.getScaleType());
    else
      view.setScaleType(options.getScaleType());

    if (options.isDot9Png()) {
      view.setScaleType(ImageView.ScaleType.FIT_XY);
    }
    loadImage(imageUrl, view, options);
  }

  @Override
  public void trimMemory(int level) {
    // Both memory calls use the application context, so they act on the one global Glide instance.
    GlideHelper.getGlide(AppContext.getContext()).trimMemory(level);
  }


  @Override
  public void clearMemory() {
    GlideHelper.getGlide(AppContext.getContext()).clearMemory();
  }

  /**
   * Prepares a view before any load: it shows the placeholder, stores the URL and options as view
   * tags for reloadOnClick, and installs the shared reload listener when click-to-load is on.
   * Hidden options only make the view GONE.
   */
  protected void applyDisplayOptions(String tag,
                                     ImageView imageView, DisplayOptions options) {
    if (!options.isHidden()) {
      if (options.getWidth() != 0) {
        ViewGroup.LayoutParams p = imageView.getLayoutParams();
        // The new height comes from the view's current layout width with 16 and 9; the options'
        // width value only decides whether this runs.
        p.height = ImageViewLoader.calculateScaledHeight(p.width, 16,
            9);
        imageView.setLayoutParams(p);
      }

      imageView.setImageResource(options.getPlaceholderResId());
      imageView.setVisibility(View.VISIBLE);
      imageView.setTag(com.galnonia.newsapp.R.id.Yg, tag);
      imageView.setTag(com.galnonia.newsapp.R.id.Xg, options);
      if (options.isClickToLoad())
        imageView.setOnClickListener(clickListener);
    } else {
      imageView.setVisibility(View.GONE);
    }
  }

  protected void loadImage(String imageUrl, ImageView imageView, DisplayOptions options) {
    // Made visible first, since applyDisplayOptions may have left the view GONE.
    imageView.setVisibility(View.VISIBLE);
    Context ctx = imageView.getContext();
    if (ActivityUtils.isValidContext(ctx)) {
      GlideHelper.withContext(ctx).asDrawable().load(imageUrl).apply(options).listener(new RequestListener<Drawable>() {

        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                    Target<Drawable> target, boolean isFirstResource) {
          if (options.getFailureListener() != null) {
            options.getFailureListener().onFailure();
          }
          return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model,
                                       Target<Drawable> target, DataSource dataSource,
                                       boolean isFirstResource) {

          return false;
        }
      }).into(new ImageViewTarget<Drawable>(imageView) {
        @Override
        protected void setResource(@Nullable Drawable result) {
          imageView.setImageDrawable(result);
          if (result != null && options.isDot9Png()) {
            imageView.setScaleType(options.getScaleType());
          }
          if (result != null && options.getCompleteListener() != null) {
            options.getCompleteListener().onComplete();
          }
        }
      });
      // Set after the load starts and replaces any listener installed earlier, including the
      // shared reload listener.
      if (options.getClickListener() != null) {
        imageView.setOnClickListener(options.getClickListener());
      }
    }
  }
}
