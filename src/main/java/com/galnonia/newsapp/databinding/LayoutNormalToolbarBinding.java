/*
 * Binds R.layout.w6 by inflating it directly into the given parent, which then serves as the root
 * searched by bind. bind resolves three children in order: ImageViews with ids q7 and G7, then a
 * TextView with id Pj. The first one not found ends the lookups, and its resource name is put in
 * the thrown NullPointerException. getRoot returns whatever view was handed to bind.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class LayoutNormalToolbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvTitle;

  private LayoutNormalToolbarBinding(@NonNull View rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivMore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNormalToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent must be non-null because the views are attached to it and it becomes the binding
    // root; a null throws with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With no attach flag given and a non-null parent, the inflater adds the layout's views into
    // parent itself.
    inflater.inflate(R.layout.w6, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutNormalToolbarBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the missing view's id in id.
    int id;
    missingId: {
      id = R.id.q7;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // If both q7 and G7 were absent, only q7 would be reported, since its break comes first.
      id = R.id.G7;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.Pj;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is stored as a plain View, so no cast can fail on this path.
      return new LayoutNormalToolbarBinding(rootView, ivBack, ivMore, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
