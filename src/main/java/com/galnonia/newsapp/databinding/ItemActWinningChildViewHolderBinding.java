/*
 * Wraps one inflated item layout whose root is a LinearLayout holding a FrameLayout and a
 * RecyclerView, and gives typed access to both. Both inflate overloads end in bind, and bind can
 * also be called on a view inflated elsewhere. bind resolves each child by id and builds an
 * instance only when both are found, so every field of a returned instance is non-null.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class ItemActWinningChildViewHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flMore;

  @NonNull
  public final RecyclerView recyclerView;

  private ItemActWinningChildViewHolderBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flMore, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.flMore = flMore;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActWinningChildViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActWinningChildViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the view from the parent's
    // layout params without adding it. The view is added only below, and then parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.I2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActWinningChildViewHolderBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so leaving the block early keeps the id of the view that
    // was missing for the message below. Checks run in order, so if both views are absent, h4 is
    // the one reported.
    missingId: {
      id = R.id.h4;
      FrameLayout flMore = ViewBindings.findChildViewById(rootView, id);
      if (flMore == null) {
        break missingId;
      }

      id = R.id.qe;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ItemActWinningChildViewHolderBinding((LinearLayout) rootView, flMore,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
