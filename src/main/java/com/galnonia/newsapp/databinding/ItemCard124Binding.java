/*
 * Binds the layout R.layout.t3, a ConstraintLayout root with eight required children: a
 * LinearLayout childParent, an icon, a ShapeableImageView, a ConstraintLayout Group, a
 * ScrollRecyclerView, two ShapeView masks and a TextView. inflate produces the tree and delegates
 * to bind, which resolves every child by id before creating the binding. A binding is therefore
 * either returned with all eight fields set or not returned at all.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bratetia.android.widget.shape.view.ShapeView;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.widget.loop.ScrollRecyclerView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemCard124Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout childParent;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ShapeableImageView image;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so changing it
   * affects several children at once.
   */
  @NonNull
  public final Group mGroup;

  @NonNull
  public final ScrollRecyclerView mScrollRecyclerView;

  @NonNull
  public final ShapeView maskGradient;

  @NonNull
  public final ShapeView maskSolid;

  @NonNull
  public final TextView text;

  private ItemCard124Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout childParent, @NonNull ImageView icon,
      @NonNull ShapeableImageView image, @NonNull Group mGroup,
      @NonNull ScrollRecyclerView mScrollRecyclerView, @NonNull ShapeView maskGradient,
      @NonNull ShapeView maskSolid, @NonNull TextView text) {
    this.rootView = rootView;
    this.childParent = childParent;
    this.icon = icon;
    this.image = image;
    this.mGroup = mGroup;
    this.mScrollRecyclerView = mScrollRecyclerView;
    this.maskGradient = maskGradient;
    this.maskSolid = maskSolid;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCard124Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCard124Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is attached through addView when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.t3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCard124Binding bind(@NonNull View rootView) {
    int id;
    // Eight lookups share one labelled block; each assignment to id precedes its lookup, so on any
    // break id holds exactly the failing id. For example, with childParent and icon present but no
    // R.id.e6 view, control leaves after the third lookup and the exception names R.id.e6's
    // resource.
    missingId: {
      id = R.id.v1;
      LinearLayout childParent = ViewBindings.findChildViewById(rootView, id);
      if (childParent == null) {
        break missingId;
      }

      id = R.id.G5;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.e6;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // A Group is itself a View in the hierarchy, so it is found like any other child, and its
      // absence fails binding the same way.
      id = R.id.na;
      Group mGroup = ViewBindings.findChildViewById(rootView, id);
      if (mGroup == null) {
        break missingId;
      }

      id = R.id.sa;
      ScrollRecyclerView mScrollRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mScrollRecyclerView == null) {
        break missingId;
      }

      id = R.id.Ta;
      ShapeView maskGradient = ViewBindings.findChildViewById(rootView, id);
      if (maskGradient == null) {
        break missingId;
      }

      id = R.id.Wa;
      ShapeView maskSolid = ViewBindings.findChildViewById(rootView, id);
      if (maskSolid == null) {
        break missingId;
      }

      id = R.id.gh;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout is the last check; by then all eight children
      // were found.
      return new ItemCard124Binding((ConstraintLayout) rootView, childParent, icon, image, mGroup,
          mScrollRecyclerView, maskGradient, maskSolid, text);
    }
    // Reached only through a break; the resource name of the failing id becomes the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
