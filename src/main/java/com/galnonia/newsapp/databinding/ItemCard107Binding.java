/*
 * Wraps the view tree inflated from layout R.layout.Y2, whose root is a ConstraintLayout, and
 * exposes its two required children as typed fields. Both inflate overloads only build the tree
 * and hand it to bind. bind looks up each child by id and then either builds the binding or
 * throws, so every instance holds non-null views.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.ui.advertise.view.AdvertiseCardView;
import com.galnonia.newsapp.ui.base.waterMark.NewWaterMarkCardView;

public final class ItemCard107Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdvertiseCardView adCardLayout;

  @NonNull
  public final NewWaterMarkCardView waterMark;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has
   * succeeded.
   */
  private ItemCard107Binding(@NonNull ConstraintLayout rootView,
      @NonNull AdvertiseCardView adCardLayout, @NonNull NewWaterMarkCardView waterMark) {
    this.rootView = rootView;
    this.adCardLayout = adCardLayout;
    this.waterMark = waterMark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCard107Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the root gets no layout params from a parent
    // and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCard107Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching so the inflater can build the root's layout
    // params from it. Attaching is done separately with addView, so a true attachToParent with a
    // null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.Y2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCard107Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in order and stop at the first missing view. If neither R.id.g nor R.id.Ol is
      // found, only R.id.g is named in the error.
      id = R.id.g;
      AdvertiseCardView adCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (adCardLayout == null) {
        break missingId;
      }

      id = R.id.Ol;
      NewWaterMarkCardView waterMark = ViewBindings.findChildViewById(rootView, id);
      if (waterMark == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, for example when
      // bind is given the root of a different layout.
      return new ItemCard107Binding((ConstraintLayout) rootView, adCardLayout, waterMark);
    }
    // id still holds the value of the lookup that failed, so the message names that view's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
