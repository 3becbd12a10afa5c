/*
 * Binds R.layout.H3 by its root alone. inflate builds the layout detached and adds it to the
 * parent if asked, then bind wraps the root after a null check, with no child lookups that could
 * fail.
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

/**
 * Holds the root of R.layout.H3, the stock table header; it has no views looked up by id.
 */
public final class ItemCard153Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemCard153Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCard153Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCard153Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.H3, parent, false);
    // A true attachToParent needs a non-null parent, since the root is added with addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCard153Binding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at run time, so a null root is rejected here. The
    // cast below throws if the root is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemCard153Binding((LinearLayout) rootView);
  }
}
