/*
 * Binds a layout whose root is a plain View, with no children exposed as fields. The detached
 * inflate, optional addView and bind steps match the other bindings here. bind only rejects null
 * and keeps the root as it is.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galnonia.newsapp.R;

public final class ViewSimpleHomeTopBannerIndicatorViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewSimpleHomeTopBannerIndicatorViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSimpleHomeTopBannerIndicatorViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means no parent layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSimpleHomeTopBannerIndicatorViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the parent only supplies layout parameters, and the returned view is the
    // layout's own root.
    View root = inflater.inflate(R.layout.view_simple_home_top_banner_indicator_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSimpleHomeTopBannerIndicatorViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast to View cannot fail, so any non-null view is accepted as the root.
    return new ViewSimpleHomeTopBannerIndicatorViewBinding((View) rootView);
  }
}
