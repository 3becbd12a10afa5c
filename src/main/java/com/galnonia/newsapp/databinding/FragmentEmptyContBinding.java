/*
 * Wraps the R.layout.a1 tree, whose root is a BetterNestedScrollView with no bound children, so
 * bind only checks and casts that root.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.BetterNestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.galnonia.newsapp.R;

public final class FragmentEmptyContBinding implements ViewBinding {
  @NonNull
  private final BetterNestedScrollView rootView;

  private FragmentEmptyContBinding(@NonNull BetterNestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BetterNestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmptyContBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would reject a null root, so it is checked here and
    // rejected before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails with ClassCastException.
    return new FragmentEmptyContBinding((BetterNestedScrollView) rootView);
  }

  @NonNull
  public static FragmentEmptyContBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmptyContBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the scroll view. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.a1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
