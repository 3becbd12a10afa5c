/*
 * Wraps a card layout whose ConstraintLayout root holds a MarqueeView, a LinearLayout exposed as
 * contentParent, and a plain View exposed as maskLayout. bind resolves the three children by id in
 * a fixed order and throws NullPointerException naming the first absent one, so every returned
 * instance has all four references set.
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
import com.galnonia.newsapp.ui.holder.widget.MarqueeView;

public final class ItemCard100Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MarqueeView bannerMarqueeView;

  @NonNull
  public final LinearLayout contentParent;

  @NonNull
  public final View maskLayout;

  private ItemCard100Binding(@NonNull ConstraintLayout rootView,
      @NonNull MarqueeView bannerMarqueeView, @NonNull LinearLayout contentParent,
      @NonNull View maskLayout) {
    this.rootView = rootView;
    this.bannerMarqueeView = bannerMarqueeView;
    this.contentParent = contentParent;
    this.maskLayout = maskLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCard100Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCard100Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, because addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.O2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCard100Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.e0;
      // findChildViewById is generic, so the cast to MarqueeView happens at this assignment. A
      // view of another class with id e0 throws ClassCastException rather than the missing-view
      // error.
      MarqueeView bannerMarqueeView = ViewBindings.findChildViewById(rootView, id);
      if (bannerMarqueeView == null) {
        break missingId;
      }

      id = R.id.J2;
      LinearLayout contentParent = ViewBindings.findChildViewById(rootView, id);
      if (contentParent == null) {
        break missingId;
      }

      id = R.id.Va;
      // maskLayout is typed only as View, so any view carrying id Va passes this lookup.
      View maskLayout = ViewBindings.findChildViewById(rootView, id);
      if (maskLayout == null) {
        break missingId;
      }

      // The root is cast without a check, so the inflated root must be a ConstraintLayout.
      return new ItemCard100Binding((ConstraintLayout) rootView, bannerMarqueeView, contentParent,
          maskLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
