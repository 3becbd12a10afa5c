/*
 * Binds the loading layout for image preview, whose only bound view is its RelativeLayout root.
 * bind looks up no children: it uses the root for both getRoot and the loadingView field, so
 * binding cannot fail on a missing ID.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galnonia.newsapp.R;

public final class LoadingViewImagePreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Always the same object as rootView, because bind assigns the root to both fields.
   */
  @NonNull
  public final RelativeLayout loadingView;

  private LoadingViewImagePreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout loadingView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingViewImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingViewImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.loading_view_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingViewImagePreviewBinding bind(@NonNull View rootView) {
    // Makes a null root fail at once with a message naming the argument, instead of later at the
    // cast or inside the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the loading view itself, so a root that is not a RelativeLayout throws
    // ClassCastException here.
    RelativeLayout loadingView = (RelativeLayout) rootView;

    return new LoadingViewImagePreviewBinding((RelativeLayout) rootView, loadingView);
  }
}
