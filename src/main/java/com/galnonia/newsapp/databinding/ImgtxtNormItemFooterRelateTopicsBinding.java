/*
 * Wraps layout R.layout.u2, whose root is a RecyclerView with no child views bound. inflate
 * creates it and calls bind, which checks for null and stores the same RecyclerView as both the
 * root and relateTopicsRecyclerView.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galnonia.newsapp.R;

public final class ImgtxtNormItemFooterRelateTopicsBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView relateTopicsRecyclerView;

  private ImgtxtNormItemFooterRelateTopicsBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView relateTopicsRecyclerView) {
    this.rootView = rootView;
    this.relateTopicsRecyclerView = relateTopicsRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImgtxtNormItemFooterRelateTopicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImgtxtNormItemFooterRelateTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Deferring attachment to addView keeps the value passed to bind equal to the inflated
    // RecyclerView.
    View root = inflater.inflate(R.layout.u2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImgtxtNormItemFooterRelateTopicsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed: the bound list is the layout root, so a wrong root type surfaces as a
    // ClassCastException.
    RecyclerView relateTopicsRecyclerView = (RecyclerView) rootView;

    return new ImgtxtNormItemFooterRelateTopicsBinding((RecyclerView) rootView,
        relateTopicsRecyclerView);
  }
}
