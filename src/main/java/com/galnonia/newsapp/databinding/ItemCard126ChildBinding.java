/*
 * Binds the item_card126_child layout: a ConstraintLayout root holding a NewWaterMarkCardView and
 * a ShapeableImageView. Either inflate overload inflates the layout and passes its root to bind.
 * bind looks up the two children by id, first newWaterMarkCardView and then pic, and builds the
 * binding only when both exist. When one is missing it throws a NullPointerException that names
 * that id.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.ui.base.waterMark.NewWaterMarkCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemCard126ChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NewWaterMarkCardView mNewWaterMarkCardView;

  @NonNull
  public final ShapeableImageView pic;

  private ItemCard126ChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull NewWaterMarkCardView mNewWaterMarkCardView, @NonNull ShapeableImageView pic) {
    this.rootView = rootView;
    this.mNewWaterMarkCardView = mNewWaterMarkCardView;
    this.pic = pic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup overwrites id before testing for null, so when the block is left early, id names
   * the child that was not found; if pic is absent, the message reports pic.
   */
  @NonNull
  public static ItemCard126ChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.newWaterMarkCardView;
      NewWaterMarkCardView mNewWaterMarkCardView = ViewBindings.findChildViewById(rootView, id);
      if (mNewWaterMarkCardView == null) {
        break missingId;
      }

      id = R.id.pic;
      ShapeableImageView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise the cast throws after both children are
      // found.
      return new ItemCard126ChildBinding((ConstraintLayout) rootView, mNewWaterMarkCardView, pic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemCard126ChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCard126ChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added to it below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_card126_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
