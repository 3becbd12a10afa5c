/*
 * Binds R.layout.G3 to its two text views. inflate builds the layout detached and adds it to the
 * parent if asked, then bind looks up tvName and tvSeeAll and returns a binding only if both
 * exist.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

/**
 * Holds the views of R.layout.G3: the stock search prompt and its see-all link.
 */
public final class ItemCard152Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSeeAll;

  private ItemCard152Binding(@NonNull LinearLayout rootView, @NonNull TextView tvName,
      @NonNull TextView tvSeeAll) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvSeeAll = tvSeeAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCard152Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCard152Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the view returned is this layout's own root; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.G3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCard152Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run tvName first, then tvSeeAll. If only tvSeeAll is absent, id holds its id when
    // the block is left, and the message names it.
    missingId: {
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSeeAll;
      TextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type throws
      // ClassCastException here.
      return new ItemCard152Binding((LinearLayout) rootView, tvName, tvSeeAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
