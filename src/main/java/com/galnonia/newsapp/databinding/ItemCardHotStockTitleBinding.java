/*
 * Wraps the root of item_card_hot_stock_title with the same inflate and bind entry points as the
 * other bindings, but without child lookups.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galnonia.newsapp.R;

/**
 * Holds the root of R.layout.item_card_hot_stock_title, the hot stock column header; it has no
 * views looked up by id.
 */
public final class ItemCardHotStockTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemCardHotStockTitleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardHotStockTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardHotStockTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the parent only supplies layout params, and the view is added to
    // it only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_card_hot_stock_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardHotStockTitleBinding bind(@NonNull View rootView) {
    // There are no children to look up, so bind only rejects a null root and then casts it; a root
    // that is not a LinearLayout throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemCardHotStockTitleBinding((LinearLayout) rootView);
  }
}
