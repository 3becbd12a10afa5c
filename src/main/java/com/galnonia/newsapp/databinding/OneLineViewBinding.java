/*
 * Binds a layout with no looked-up children. bind checks the root for null and exposes it through
 * both getRoot and oneLine, with no type cast.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galnonia.newsapp.R;

public final class OneLineViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View oneLine;

  private OneLineViewBinding(@NonNull View rootView, @NonNull View oneLine) {
    this.rootView = rootView;
    this.oneLine = oneLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OneLineViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. Inflation stays unattached so that root
   * is the new view that bind wraps.
   */
  @NonNull
  public static OneLineViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.l7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneLineViewBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass silently into both fields, because nothing else
    // here dereferences it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields get the same reference, so oneLine is simply the layout root.
    return new OneLineViewBinding(rootView, rootView);
  }
}
