/*
 * Binds a layout made of a single root view and exposes it twice: through getRoot and through
 * oneLine. bind does no lookup and no cast, only a null check.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galnonia.newsapp.R;

public final class OneLineViewFff0f0f0Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View oneLine;

  private OneLineViewFff0f0f0Binding(@NonNull View rootView, @NonNull View oneLine) {
    this.rootView = rootView;
    this.oneLine = oneLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OneLineViewFff0f0f0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required when attachToParent is true. Inflation stays unattached so bind
   * receives the inflated view itself.
   */
  @NonNull
  public static OneLineViewFff0f0f0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.m7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneLineViewFff0f0f0Binding bind(@NonNull View rootView) {
    // This is the only validation in bind. It keeps a null root from being stored, since no lookup
    // would reject it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootView and oneLine end up as one instance, and the root may be any View type.
    return new OneLineViewFff0f0f0Binding(rootView, rootView);
  }
}
