/*
 * Gives typed access to layout R.layout.g: a ConstraintLayout root with a TextView, a LinearLayout
 * and a BetterViewPager. Both inflate overloads finish in bind, which resolves the three children
 * by id and throws a NullPointerException naming the first absent one. It reuses the ids R.id.a5,
 * R.id.c5 and R.id.e5 that the animator guide binding also uses, but each binding casts those
 * views to its own field types.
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
import androidx.viewpager.widget.BetterViewPager;

import com.galnonia.newsapp.R;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView guideClick;

  @NonNull
  public final LinearLayout guideLinearLayout;

  @NonNull
  public final BetterViewPager guideViewPager;

  private ActivityGuideBinding(@NonNull ConstraintLayout rootView, @NonNull TextView guideClick,
      @NonNull LinearLayout guideLinearLayout, @NonNull BetterViewPager guideViewPager) {
    this.rootView = rootView;
    this.guideClick = guideClick;
    this.guideLinearLayout = guideLinearLayout;
    this.guideViewPager = guideViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from the parent; attaching is manual below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.g, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.a5;
      // The generic lookup is assigned to a TextView, so a different widget at R.id.a5 raises
      // ClassCastException on this line.
      TextView guideClick = ViewBindings.findChildViewById(rootView, id);
      if (guideClick == null) {
        break missingId;
      }

      id = R.id.c5;
      LinearLayout guideLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideLinearLayout == null) {
        break missingId;
      }

      // A view at R.id.e5 that is not a BetterViewPager fails the cast here.
      id = R.id.e5;
      BetterViewPager guideViewPager = ViewBindings.findChildViewById(rootView, id);
      if (guideViewPager == null) {
        break missingId;
      }

      return new ActivityGuideBinding((ConstraintLayout) rootView, guideClick, guideLinearLayout,
          guideViewPager);
    }
    // id holds the id whose lookup failed, so the message points at that one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
