/*
 * Static shortcuts to the Glide singleton, its cache directories and its per-context request
 * managers. Each with* method casts Glide.with's result to GlideRequests, so these calls depend on
 * Glide returning that request manager type; any other type fails with ClassCastException. The
 * init, setGlide and tearDown methods replace or drop the global Glide instance and are marked for
 * test use.
 */
package com.galnonia.newsapp.lib.image.glide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

public final class GlideHelper {
  /**
   * Only static members, so no instance is created.
   */
  private GlideHelper() {}

  @NonNull
  public static Glide getGlide(@NonNull Context context) {
    return Glide.get(context);
  }

  @Nullable
  public static File getPhotoCacheDir(@NonNull Context context) {
    // Null when Glide cannot create its cache directory on the device.
    return Glide.getPhotoCacheDir(context);
  }

  @Nullable
  public static File getNamedCacheDir(@NonNull Context context, @NonNull String cacheName) {
    return Glide.getPhotoCacheDir(context, cacheName);
  }

  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void init(@NonNull Context context, @NonNull GlideBuilder builder) {
    // Builds the global Glide from the given builder; Glide expects this before its first use.
    Glide.init(context, builder);
  }

  @Deprecated
  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void setGlide(Glide glide) {
    Glide.init(glide);
  }

  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void tearDown() {
    // Drops the global Glide so the next Glide.get builds a fresh one.
    Glide.tearDown();
  }

  @NonNull
  public static GlideRequests withActivity(@NonNull Activity activity) {
    return (GlideRequests) Glide.with(activity);
  }

  @Deprecated
  @NonNull
  public static GlideRequests withFragment(@NonNull Fragment fragment) {
    return (GlideRequests) Glide.with(fragment);
  }

  @NonNull
  public static GlideRequests withContext(@NonNull Context context) {
    return (GlideRequests) Glide.with(context);
  }

  @NonNull
  public static GlideRequests withView(@NonNull View view) {
    return (GlideRequests) Glide.with(view);
  }

  @NonNull
  public static GlideRequests withSupportFragment(@NonNull androidx.fragment.app.Fragment fragment) {
    return (GlideRequests) Glide.with(fragment);
  }

  @NonNull
  public static GlideRequests withFragmentActivity(@NonNull FragmentActivity fragmentActivity) {
    return (GlideRequests) Glide.with(fragmentActivity);
  }
}
