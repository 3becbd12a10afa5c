/*
 * Binds a subject image item: a ConstraintLayout root holding a FrameLayout, a ShapeableImageView
 * and a title TextView. inflate produces the root and hands it to bind. bind looks up the three
 * children in order, stops at the first missing one with a NullPointerException, and otherwise
 * builds the binding through the private constructor.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemChildSubjectImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flCover;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind, after all three lookups return non-null.
   */
  private ItemChildSubjectImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flCover, @NonNull ShapeableImageView ivCover,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flCover = flCover;
    this.ivCover = ivCover;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildSubjectImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildSubjectImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.S3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildSubjectImageBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.g4;
      FrameLayout flCover = ViewBindings.findChildViewById(rootView, id);
      if (flCover == null) {
        break missingId;
      }

      id = R.id.w7;
      // ShapeableImageView comes from the Material components library and is typed by this
      // assignment.
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.Pj;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only at this point, so a wrong root type fails after the child search.
      return new ItemChildSubjectImageBinding((ConstraintLayout) rootView, flCover, ivCover,
          tvTitle);
    }
    // For example, a missing tvTitle leaves id as R.id.Pj, whose resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
