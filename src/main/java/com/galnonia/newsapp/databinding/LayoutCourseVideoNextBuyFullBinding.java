/*
 * Binds the e6 layout, whose ConstraintLayout root is itself exposed as guidedPurchaseContainer,
 * alongside the llBuy LinearLayout found by id A9. inflate creates the tree and hands it to bind.
 * bind throws a NullPointerException naming A9 if that child is absent; otherwise it wraps the
 * root and llBuy.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class LayoutCourseVideoNextBuyFullBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, so getRoot() and this field return one view.
   */
  @NonNull
  public final ConstraintLayout guidedPurchaseContainer;

  @NonNull
  public final LinearLayout llBuy;

  private LayoutCourseVideoNextBuyFullBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout guidedPurchaseContainer, @NonNull LinearLayout llBuy) {
    this.rootView = rootView;
    this.guidedPurchaseContainer = guidedPurchaseContainer;
    this.llBuy = llBuy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCourseVideoNextBuyFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCourseVideoNextBuyFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent with attach set to false gives the root layout params without attaching it. The
    // addView below attaches only on request, and it throws a NullPointerException when
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.e6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCourseVideoNextBuyFullBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      // The root is cast rather than looked up, so it can never be reported missing. A root that
      // is not a ConstraintLayout throws a ClassCastException here, before the llBuy lookup.
      ConstraintLayout guidedPurchaseContainer = (ConstraintLayout) rootView;

      id = R.id.A9;
      LinearLayout llBuy = ViewBindings.findChildViewById(rootView, id);
      if (llBuy == null) {
        break missingId;
      }

      return new LayoutCourseVideoNextBuyFullBinding((ConstraintLayout) rootView, guidedPurchaseContainer, llBuy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
