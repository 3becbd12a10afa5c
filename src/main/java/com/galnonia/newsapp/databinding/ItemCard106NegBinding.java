/*
 * Binds the item_card_106_neg layout: a LinearLayout root that must contain a plain View with id
 * line5dp. The inflate overloads inflate the layout and call bind. bind returns the binding, or
 * throws a NullPointerException naming R.id.line5dp when that view is absent.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

/**
 * Only bind creates instances, so line5dp is always set.
 */
public final class ItemCard106NegBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line5dp;

  private ItemCard106NegBinding(@NonNull LinearLayout rootView, @NonNull View line5dp) {
    this.rootView = rootView;
    this.line5dp = line5dp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCard106NegBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCard106NegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. The root is added to parent afterwards, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_card_106_neg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout. The cast after the lookup throws ClassCastException for other
   * root types.
   */
  @NonNull
  public static ItemCard106NegBinding bind(@NonNull View rootView) {
    // With one lookup, any break leaves id equal to R.id.line5dp, which the exception then names.
    int id;
    missingId: {
      id = R.id.line5dp;
      View line5dp = ViewBindings.findChildViewById(rootView, id);
      if (line5dp == null) {
        break missingId;
      }

      return new ItemCard106NegBinding((LinearLayout) rootView, line5dp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
