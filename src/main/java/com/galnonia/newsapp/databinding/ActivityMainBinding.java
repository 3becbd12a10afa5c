/*
 * Gives typed access to layout R.layout.l: a ConstraintLayout root with a HomeGrayFrameLayout, a
 * BottomBar and a FrameLayout container. inflate builds the tree and passes it to bind, which
 * finds the three children in that order and throws a NullPointerException naming the first absent
 * id. Unlike the default head binding, container here is a separate child found by R.id.F2, not
 * the root itself.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.widget.BottomBar;
import com.galnonia.newsapp.widget.gray.HomeGrayFrameLayout;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held under the name GrayFrameLayout; it is the view found at R.id.a, cast to
   * HomeGrayFrameLayout.
   */
  @NonNull
  public final HomeGrayFrameLayout GrayFrameLayout;

  @NonNull
  public final BottomBar bottomBar;

  @NonNull
  public final FrameLayout container;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull HomeGrayFrameLayout GrayFrameLayout, @NonNull BottomBar bottomBar,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.GrayFrameLayout = GrayFrameLayout;
    this.bottomBar = bottomBar;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView below requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.l, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.a;
      HomeGrayFrameLayout GrayFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (GrayFrameLayout == null) {
        break missingId;
      }

      id = R.id.v0;
      // A view at R.id.v0 that is not a BottomBar fails with ClassCastException on assignment, not
      // with the missing-view error.
      BottomBar bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.F2;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three children are found.
      return new ActivityMainBinding((ConstraintLayout) rootView, GrayFrameLayout, bottomBar,
          container);
    }
    // id is whichever lookup failed last, so the message names exactly one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
