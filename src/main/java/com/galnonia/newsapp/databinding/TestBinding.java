/*
 * Holds a layout bound only through its LinearLayout root, with no child views looked up. inflate
 * creates the view and hands it to bind, which checks and casts the root.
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

public final class TestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TestBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the return value is the layout's own root; it is added to the parent
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.g8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestBinding bind(@NonNull View rootView) {
    // Null is turned into a NullPointerException named rootView; any root that is not a
    // LinearLayout fails the following cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TestBinding((LinearLayout) rootView);
  }
}
