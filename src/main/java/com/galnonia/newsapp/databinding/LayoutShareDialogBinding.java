/*
 * Gives typed access to five child views of a share dialog layout whose root is a LinearLayout.
 * Both inflate overloads inflate R.layout.K6 and hand the root to bind. bind looks each child up
 * by id in a fixed order and either builds the binding or throws a NullPointerException naming the
 * first id it could not find. Every field is final and set once by the private constructor, so any
 * binding that exists holds all five views and none of them is null.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.HorizontallyBannerViewPager;

import com.galnonia.newsapp.R;
import com.google.android.material.tabs.TabLayout;

public final class LayoutShareDialogBinding implements ViewBinding {
  /**
   * Reached only through getRoot. bind casts the root it is given to LinearLayout, so a root of
   * another type ends in a ClassCastException rather than the missing-view message.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontallyBannerViewPager bannerViewPager;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final TabLayout tabLayout;

  private LayoutShareDialogBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontallyBannerViewPager bannerViewPager, @NonNull FrameLayout contentLayout,
      @NonNull ImageView imageView, @NonNull ProgressBar loadingView,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.bannerViewPager = bannerViewPager;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.loadingView = loadingView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can take layout params from it
    // without adding the root. The root is added below only on request, and then parent must not
    // be null.
    View root = inflater.inflate(R.layout.K6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported below.
    int id;
    // Lookups run in field order, so if both g0 and I2 are absent the message names g0 and the
    // later ids are never checked.
    missingId: {
      id = R.id.g0;
      HorizontallyBannerViewPager bannerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerViewPager == null) {
        break missingId;
      }

      id = R.id.I2;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.y6;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.X9;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.Rg;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new LayoutShareDialogBinding((LinearLayout) rootView, bannerViewPager, contentLayout,
          imageView, loadingView, tabLayout);
    }
    // Only a break reaches here, leaving id set to the lookup that failed; getResourceName turns
    // it into the full resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
