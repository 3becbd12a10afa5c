/*
 * Binds the item_news_tag_child layout, whose entire content is one ShapeTextView acting as the
 * root. getRoot and tvTitle therefore return the same view, and bind only checks for null and
 * casts.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.bratetia.android.widget.shape.view.ShapeTextView;

import com.galnonia.newsapp.R;

public final class ItemNewsTagChildBinding implements ViewBinding {
  @NonNull
  private final ShapeTextView rootView;

  @NonNull
  public final ShapeTextView tvTitle;

  private ItemNewsTagChildBinding(@NonNull ShapeTextView rootView,
      @NonNull ShapeTextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsTagChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsTagChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only to build layout params and does not attach the view;
    // attaching happens through addView below, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_news_tag_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsTagChildBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The title is the root itself, so any other root type throws ClassCastException here.
    ShapeTextView tvTitle = (ShapeTextView) rootView;

    return new ItemNewsTagChildBinding((ShapeTextView) rootView, tvTitle);
  }
}
