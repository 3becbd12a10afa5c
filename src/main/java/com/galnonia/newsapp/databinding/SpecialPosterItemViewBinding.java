/*
 * Binds a poster page item: a FrameLayout root that also serves as posterPageLayout, holding an
 * ImageView and a ProgressBar. Either inflate overload passes the new tree to bind. bind finds the
 * two children by id and throws NullPointerException naming the first one absent.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class SpecialPosterItemViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar loadingView;

  /**
   * Refers to the same object as rootView, not to a separate child.
   */
  @NonNull
  public final FrameLayout posterPageLayout;

  private SpecialPosterItemViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageView, @NonNull ProgressBar loadingView,
      @NonNull FrameLayout posterPageLayout) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.loadingView = loadingView;
    this.posterPageLayout = posterPageLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecialPosterItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecialPosterItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; the adding happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.c8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialPosterItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The ImageView is checked first, so a layout missing both children reports y6.
      id = R.id.y6;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.X9;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it cannot trigger the missing-view path; a
      // root that is not a FrameLayout throws ClassCastException here.
      FrameLayout posterPageLayout = (FrameLayout) rootView;

      return new SpecialPosterItemViewBinding((FrameLayout) rootView, imageView, loadingView,
          posterPageLayout);
    }
    // Only the two lookups above can lead here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
