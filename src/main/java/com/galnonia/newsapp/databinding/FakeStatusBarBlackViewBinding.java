/*
 * Wraps layout F0, whose root is itself the single bound view, so rootView and fakeStatuesBar
 * refer to the same object. inflate builds the layout and hands it to bind, which does no child
 * lookup and only rejects a null root.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galnonia.newsapp.R;

public final class FakeStatusBarBlackViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View fakeStatuesBar;

  private FakeStatusBarBlackViewBinding(@NonNull View rootView, @NonNull View fakeStatuesBar) {
    this.rootView = rootView;
    this.fakeStatuesBar = fakeStatuesBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FakeStatusBarBlackViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FakeStatusBarBlackViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens by hand only when attachToParent is true, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.F0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FakeStatusBarBlackViewBinding bind(@NonNull View rootView) {
    // This check throws before construction, so a null argument can never produce a binding with
    // null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    View fakeStatuesBar = rootView;

    return new FakeStatusBarBlackViewBinding(rootView, fakeStatuesBar);
  }
}
