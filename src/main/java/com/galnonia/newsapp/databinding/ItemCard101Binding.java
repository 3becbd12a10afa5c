/*
 * Wraps a card layout whose ConstraintLayout root contains one Banner view from the youth banner
 * library, exposed as banner2. Inflation and binding both go through bind, which finds the banner
 * by id or throws NullPointerException naming it.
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

import com.youth.banner.Banner;

import com.galnonia.newsapp.R;

public final class ItemCard101Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner2;

  private ItemCard101Binding(@NonNull ConstraintLayout rootView, @NonNull Banner banner2) {
    this.rootView = rootView;
    this.banner2 = banner2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCard101Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCard101Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only after inflation and only when requested, so a null parent is allowed
    // solely when attachToParent is false.
    View root = inflater.inflate(R.layout.P2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCard101Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.b0;
      // The generic lookup result is cast to Banner at this assignment, so a different view class
      // under id b0 throws ClassCastException.
      Banner banner2 = ViewBindings.findChildViewById(rootView, id);
      if (banner2 == null) {
        break missingId;
      }

      // An instance is created only after the banner is found, so banner2 is never null.
      return new ItemCard101Binding((ConstraintLayout) rootView, banner2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
