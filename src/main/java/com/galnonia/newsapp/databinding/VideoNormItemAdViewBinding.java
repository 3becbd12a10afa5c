/*
 * Wraps a LinearLayout root with no child views exposed. Binding only checks and casts the root,
 * and both inflate overloads end in that bind.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galnonia.newsapp.R;

public final class VideoNormItemAdViewBinding implements ViewBinding {
  /**
   * The only field, so the root returned by getRoot is all this binding gives access to.
   */
  @NonNull
  private final LinearLayout rootView;

  private VideoNormItemAdViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoNormItemAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoNormItemAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment is done by hand below and needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.B8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoNormItemAdViewBinding bind(@NonNull View rootView) {
    // A null root is rejected by name before the cast; a non-null root that is not a LinearLayout
    // throws ClassCastException in the constructor call below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new VideoNormItemAdViewBinding((LinearLayout) rootView);
  }
}
