/*
 * Binds layout R.layout.h, a RelativeLayout with two animation images, a click target, a
 * LinearLayout, a skip image and a GuideViewPager, to public final fields. inflate produces the
 * view tree and passes it to bind, which looks up the six children in field order and either
 * throws a NullPointerException naming the first absent id or builds the instance. Callers use
 * getRoot as the screen's content and the fields to drive the pager and react to taps.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.GuideViewPager;

import com.galnonia.newsapp.R;

public final class ActivityGuideAnimatorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView animationHover;

  @NonNull
  public final ImageView animationSwitch;

  /**
   * Typed as plain View, so whatever widget carries R.id.a5 in this layout is accepted without a
   * cast.
   */
  @NonNull
  public final View guideClick;

  @NonNull
  public final LinearLayout guideLinearLayout;

  @NonNull
  public final ImageView guideSkip;

  @NonNull
  public final GuideViewPager guideViewPager;

  private ActivityGuideAnimatorBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView animationHover, @NonNull ImageView animationSwitch,
      @NonNull View guideClick, @NonNull LinearLayout guideLinearLayout,
      @NonNull ImageView guideSkip, @NonNull GuideViewPager guideViewPager) {
    this.rootView = rootView;
    this.animationHover = animationHover;
    this.animationSwitch = animationSwitch;
    this.guideClick = guideClick;
    this.guideLinearLayout = guideLinearLayout;
    this.guideSkip = guideSkip;
    this.guideViewPager = guideViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideAnimatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideAnimatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from the parent without being attached; addView below then
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideAnimatorBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // Lookups run H, I, a5, c5, d5, e5; for instance with only R.id.d5 absent, the first four
    // succeed, id is left at R.id.d5 and the error names that resource.
    missingId: {
      id = R.id.H;
      ImageView animationHover = ViewBindings.findChildViewById(rootView, id);
      if (animationHover == null) {
        break missingId;
      }

      id = R.id.I;
      ImageView animationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (animationSwitch == null) {
        break missingId;
      }

      id = R.id.a5;
      View guideClick = ViewBindings.findChildViewById(rootView, id);
      if (guideClick == null) {
        break missingId;
      }

      id = R.id.c5;
      LinearLayout guideLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideLinearLayout == null) {
        break missingId;
      }

      id = R.id.d5;
      ImageView guideSkip = ViewBindings.findChildViewById(rootView, id);
      if (guideSkip == null) {
        break missingId;
      }

      id = R.id.e5;
      // The result is assigned to a GuideViewPager, so a view of another type at R.id.e5 fails
      // with ClassCastException here rather than with the missing-view error.
      GuideViewPager guideViewPager = ViewBindings.findChildViewById(rootView, id);
      if (guideViewPager == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all six children are found.
      return new ActivityGuideAnimatorBinding((RelativeLayout) rootView, animationHover,
          animationSwitch, guideClick, guideLinearLayout, guideSkip, guideViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
