/*
 * Binds a layout whose root is a LinearLayout and exposes nothing else. With no child fields, bind
 * only checks the root for null and casts it.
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

public final class OtherMethodLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private OtherMethodLoginBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherMethodLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent. The view is added after inflation so bind
   * receives it rather than parent.
   */
  @NonNull
  public static OtherMethodLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.n7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherMethodLoginBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would reject a null root before the cast and store.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only type check here. A root that is not a LinearLayout fails with
    // ClassCastException.
    return new OtherMethodLoginBinding((LinearLayout) rootView);
  }
}
