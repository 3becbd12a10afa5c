/*
 * Binds R.layout.I3 to its three text views. inflate builds the layout detached, adds it to the
 * parent if asked, then calls bind. bind looks up each required view in turn and returns a binding
 * only when all three exist, so every public field is non-null.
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
 * Holds the views of R.layout.I3: one stock row with name, latest price and change.
 */
public final class ItemCard154Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLatestPriceName;

  @NonNull
  public final TextView tvPriceChangeName;

  @NonNull
  public final TextView tvStockName;

  private ItemCard154Binding(@NonNull LinearLayout rootView, @NonNull TextView tvLatestPriceName,
      @NonNull TextView tvPriceChangeName, @NonNull TextView tvStockName) {
    this.rootView = rootView;
    this.tvLatestPriceName = tvLatestPriceName;
    this.tvPriceChangeName = tvPriceChangeName;
    this.tvStockName = tvStockName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCard154Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCard154Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the view returned is this layout's own root; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.I3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCard154Binding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order tvLatestPriceName, tvPriceChangeName, tvStockName. The first absent
    // view breaks out with id still set to its id, so a row lacking tvStockName reports that name
    // after the other two were found.
    missingId: {
      id = R.id.tvLatestPriceName;
      TextView tvLatestPriceName = ViewBindings.findChildViewById(rootView, id);
      if (tvLatestPriceName == null) {
        break missingId;
      }

      id = R.id.tvPriceChangeName;
      TextView tvPriceChangeName = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceChangeName == null) {
        break missingId;
      }

      id = R.id.tvStockName;
      TextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type throws
      // ClassCastException here.
      return new ItemCard154Binding((LinearLayout) rootView, tvLatestPriceName, tvPriceChangeName,
          tvStockName);
    }
    // Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
