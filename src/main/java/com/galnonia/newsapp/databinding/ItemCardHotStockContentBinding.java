/*
 * Gives typed access to six views of R.layout.L3: an icon, three text rows and a divider line.
 * Each inflate overload hands its root to bind, which finds every view by id under that root and
 * builds the instance through the private constructor. A missing view throws at bind time, naming
 * its id, so every public field is non-null once an instance exists.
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

/**
 * Holds the views of R.layout.L3: one hot stock row with rank, name, latest price and change.
 */
public final class ItemCardHotStockContentBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top tag must stay a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView index;

  /**
   * Typed as plain View, so any view class under R.id.line binds.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvLatestPriceName;

  @NonNull
  public final TextView tvPriceChangeName;

  @NonNull
  public final TextView tvStockName;

  private ItemCardHotStockContentBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView index, @NonNull View line, @NonNull TextView tvLatestPriceName,
      @NonNull TextView tvPriceChangeName, @NonNull TextView tvStockName) {
    this.rootView = rootView;
    this.icon = icon;
    this.index = index;
    this.line = line;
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
  public static ItemCardHotStockContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only for layout params, with attaching off, then adds the view
   * itself if asked; attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static ItemCardHotStockContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.L3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardHotStockContentBinding bind(@NonNull View rootView) {
    int id;
    // Stops at the first id with no view. Example: icon and index are found and line is not, so id
    // is R.id.line at the break and the message names line.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.index;
      TextView index = ViewBindings.findChildViewById(rootView, id);
      if (index == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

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

      // Throws ClassCastException if the root is some other ViewGroup.
      return new ItemCardHotStockContentBinding((LinearLayout) rootView, icon, index, line,
          tvLatestPriceName, tvPriceChangeName, tvStockName);
    }
    // Reached only through a break, so id is the missing view's id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
