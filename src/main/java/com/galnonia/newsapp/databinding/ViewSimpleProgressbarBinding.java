/*
 * Binds a layout that consists of one ProgressBar used as the root, with no further fields.
 * inflate creates it detached, optionally adds it to the parent, and calls bind, which checks for
 * null and casts.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galnonia.newsapp.R;

public final class ViewSimpleProgressbarBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  private ViewSimpleProgressbarBinding(@NonNull ProgressBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSimpleProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the view without parent layout parameters and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSimpleProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_simple_progressbar, parent, false);
    // attachToParent true needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSimpleProgressbarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root must be a ProgressBar; any other type throws ClassCastException here.
    return new ViewSimpleProgressbarBinding((ProgressBar) rootView);
  }
}
