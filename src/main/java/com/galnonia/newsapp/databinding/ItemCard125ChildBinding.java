/*
 * Binds the layout R.layout.w3: a FrameLayout root wrapping a ShapeLinearLayout named parent and a
 * ShapeableImageView. inflate creates the tree and bind resolves both children by id, returning
 * them with the root.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bratetia.android.widget.shape.layout.ShapeLinearLayout;

import com.galnonia.newsapp.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemCard125ChildBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView image;

  /**
   * This field named parent is a child view inside the layout; it is unrelated to the ViewGroup
   * parent argument of inflate.
   */
  @NonNull
  public final ShapeLinearLayout parent;

  private ItemCard125ChildBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView image, @NonNull ShapeLinearLayout parent) {
    this.rootView = rootView;
    this.image = image;
    this.parent = parent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCard125ChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCard125ChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent is the inflate argument, not the field; it supplies layout params and, when
    // attachToParent is true, must be non-null to receive the view.
    View root = inflater.inflate(R.layout.w3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCard125ChildBinding bind(@NonNull View rootView) {
    int id;
    // The image is checked before the parent layout, so if both are missing the message names
    // R.id.e6.
    missingId: {
      id = R.id.e6;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ec;
      ShapeLinearLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast; any other root type throws
      // ClassCastException.
      return new ItemCard125ChildBinding((FrameLayout) rootView, image, parent);
    }
    // Reached only through a break, with id set to the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
