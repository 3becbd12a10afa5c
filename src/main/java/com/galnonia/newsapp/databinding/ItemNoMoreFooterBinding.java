/*
 * Binds the item_no_more_footer layout, a FrameLayout with no child views the binding exposes.
 * Callers get only the root, through getRoot, after inflating or wrapping an existing view.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galnonia.newsapp.R;

public final class ItemNoMoreFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemNoMoreFooterBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoMoreFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoMoreFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against the parent for layout params but left detached. addView then
    // attaches it when requested, which requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.item_no_more_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoMoreFooterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No children are looked up, so the cast to FrameLayout is the only check on the view's shape.
    return new ItemNoMoreFooterBinding((FrameLayout) rootView);
  }
}
