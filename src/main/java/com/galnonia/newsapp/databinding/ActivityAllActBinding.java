/*
 * Binds the activity_all_act layout, whose root must be a LinearLayout, to its container frame and
 * toolbar. inflate builds the view tree, and bind looks up both children, throwing a
 * NullPointerException that names the first missing id.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.widget.NormalToolbar;

public final class ActivityAllActBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final NormalToolbar toolbar;

  private ActivityAllActBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull NormalToolbar toolbar) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so layout params can be built for the root, while false keeps the
    // layout's own root as the return value; attaching happens explicitly next.
    View root = inflater.inflate(R.layout.activity_all_act, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllActBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // flContainer is looked up first, so if both views are missing the error names flContainer.
      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      NormalToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityAllActBinding((LinearLayout) rootView, flContainer, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
