/*
 * Holds typed references to the four required children of one ConstraintLayout item from
 * R.layout.m3: a ShapeableImageView and three TextViews. inflate produces the root and passes it
 * to bind, which also accepts a view inflated elsewhere. bind looks up each child by id and
 * returns a binding only when all four are present.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemCard118Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cornerLabelDesc;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private ItemCard118Binding(@NonNull ConstraintLayout rootView, @NonNull TextView cornerLabelDesc,
      @NonNull ShapeableImageView ivCover, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cornerLabelDesc = cornerLabelDesc;
    this.ivCover = ivCover;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCard118Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCard118Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the root rather than the parent. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.m3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCard118Binding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the lookup that failed, so a missing ivCover alone yields a message
    // naming R.id.w7.
    missingId: {
      id = R.id.Q2;
      TextView cornerLabelDesc = ViewBindings.findChildViewById(rootView, id);
      if (cornerLabelDesc == null) {
        break missingId;
      }

      id = R.id.w7;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.Gi;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.Pj;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new ItemCard118Binding((ConstraintLayout) rootView, cornerLabelDesc, ivCover, tvDesc,
          tvTitle);
    }
    // Turns the failed id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
