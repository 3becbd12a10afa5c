/*
 * Wraps layout G0, a layout with one view: bind stores the same root object in both rootView and
 * fakeStatuesBar. Either inflate overload creates the view and passes it to bind, which does no id
 * search and fails only on a null root.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galnonia.newsapp.R;

public final class FakeStatusBarViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View fakeStatuesBar;

  private FakeStatusBarViewBinding(@NonNull View rootView, @NonNull View fakeStatuesBar) {
    this.rootView = rootView;
    this.fakeStatuesBar = fakeStatuesBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FakeStatusBarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FakeStatusBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params here; addView runs only when attachToParent is
    // true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.G0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FakeStatusBarViewBinding bind(@NonNull View rootView) {
    // Failing here with a NullPointerException keeps a null root from ever reaching the
    // constructor, so both fields stay non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    View fakeStatuesBar = rootView;

    return new FakeStatusBarViewBinding(rootView, fakeStatuesBar);
  }
}
