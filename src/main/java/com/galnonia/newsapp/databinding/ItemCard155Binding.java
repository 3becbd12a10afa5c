/*
 * Binds R.layout.J3 to its container and text view. inflate builds the layout detached, adds it to
 * the parent if asked, then calls bind. bind looks up clContainer and tvName and returns a binding
 * only if both exist, so both public fields are non-null.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

/**
 * Holds the views of R.layout.J3: the news search prompt inside clContainer.
 */
public final class ItemCard155Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final TextView tvName;

  private ItemCard155Binding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clContainer,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCard155Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCard155Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the view returned is this layout's own root; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.J3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCard155Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run clContainer first, then tvName. If only tvName is absent, id holds its id when
    // the block is left, and the message below names it.
    missingId: {
      id = R.id.clContainer;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type throws
      // ClassCastException here.
      return new ItemCard155Binding((LinearLayout) rootView, clContainer, tvName);
    }
    // Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
