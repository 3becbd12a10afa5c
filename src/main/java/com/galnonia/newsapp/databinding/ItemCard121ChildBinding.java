/*
 * Binds the layout R.layout.q3: a LinearLayout root with a cover ImageView and a name TextView.
 * inflate creates the views and calls bind, which resolves both children by id, in that order, and
 * returns them with the root in one binding object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class ItemCard121ChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView name;

  private ItemCard121ChildBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCover,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCard121ChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCard121ChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view joins it through addView when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.q3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCard121ChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, cover then name; the first one missing skips the rest and
      // leaves its id for the error message.
      id = R.id.w7;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.wb;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type fails here rather
      // than at a lookup.
      return new ItemCard121ChildBinding((LinearLayout) rootView, ivCover, name);
    }
    // The exception carries the resource name of the missing id, for example the one for R.id.wb
    // when only the cover was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
