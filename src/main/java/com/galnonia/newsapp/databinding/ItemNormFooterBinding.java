/*
 * Binds the item_norm_footer layout, a FrameLayout root with no exposed children. The binding
 * exists only so callers can inflate the layout and reach the root in a typed way.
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

public final class ItemNormFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemNormFooterBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNormFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNormFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while the view stays detached. It is attached by addView
    // only when attachToParent is true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.item_norm_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNormFooterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no child lookups, the FrameLayout cast is the only validation performed on the view.
    return new ItemNormFooterBinding((FrameLayout) rootView);
  }
}
