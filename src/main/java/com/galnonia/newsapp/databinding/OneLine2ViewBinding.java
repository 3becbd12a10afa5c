/*
 * Binds a layout whose only bound view is its root. bind performs no child lookup and exposes that
 * root through both getRoot and oneLine2.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galnonia.newsapp.R;

public final class OneLine2ViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View oneLine2;

  private OneLine2ViewBinding(@NonNull View rootView, @NonNull View oneLine2) {
    this.rootView = rootView;
    this.oneLine2 = oneLine2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OneLine2ViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since the inflated view is then passed to
   * parent.addView.
   */
  @NonNull
  public static OneLine2ViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.k7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneLine2ViewBinding bind(@NonNull View rootView) {
    // No child lookup runs that would fail on a null root. This explicit check therefore stops
    // null from being stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is passed twice, so rootView and oneLine2 are the same view. Any View subclass is
    // accepted because there is no cast.
    return new OneLine2ViewBinding(rootView, rootView);
  }
}
