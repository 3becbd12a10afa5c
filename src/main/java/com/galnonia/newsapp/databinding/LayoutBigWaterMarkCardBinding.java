/*
 * Holds typed references to the b6 layout's ConstraintLayout root and its Z7 ImageView, exposed as
 * ivWatermark. Both inflate overloads build the view tree and pass it to bind. bind looks up the
 * child by id and throws a NullPointerException naming the resource when it is absent. Callers may
 * also call bind directly on a tree inflated elsewhere.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class LayoutBigWaterMarkCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivWatermark;

  private LayoutBigWaterMarkCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivWatermark) {
    this.rootView = rootView;
    this.ivWatermark = ivWatermark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBigWaterMarkCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBigWaterMarkCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from parent
    // without attaching the view. The addView below then attaches it only on request, so
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.b6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBigWaterMarkCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.Z7;
      ImageView ivWatermark = ViewBindings.findChildViewById(rootView, id);
      if (ivWatermark == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after the lookup succeeds, so a root of another type
      // fails here with a ClassCastException.
      return new LayoutBigWaterMarkCardBinding((ConstraintLayout) rootView, ivWatermark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
