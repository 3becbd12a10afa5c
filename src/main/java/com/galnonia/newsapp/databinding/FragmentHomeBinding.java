/*
 * Binds the home fragment layout to twelve typed view references under a LinearLayout root: a tab
 * strip, a ViewPager2, several images, the search bar pieces, a ViewFlipper and more. Callers go
 * through inflate, which builds the view tree and passes it to bind. bind resolves every child id
 * in a fixed order, then either constructs the holder or throws, naming the first id it could not
 * find. The fields are final and filled once in the private constructor, so a binding never
 * changes which views it points to.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.bratetia.android.widget.shape.layout.ShapeLinearLayout;
import cn.bratetia.android.widget.shape.view.ShapeView;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.widget.gray.HomeGrayFrameLayout;
import com.google.android.material.tabs.TabLayout;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bannerBg;

  @NonNull
  public final ImageView homeLogo;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final TabLayout mTabLayout;

  @NonNull
  public final ViewPager2 mViewPager2;

  @NonNull
  public final HomeGrayFrameLayout mainBar;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final LinearLayout navParent;

  @NonNull
  public final ShapeLinearLayout searchLayout;

  @NonNull
  public final ShapeView shapeView;

  @NonNull
  public final ConstraintLayout toolbarSearchLayout;

  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * Private, so instances come only from bind, which has already null-checked every view argument.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView bannerBg,
      @NonNull ImageView homeLogo, @NonNull ImageView ivSearch, @NonNull TabLayout mTabLayout,
      @NonNull ViewPager2 mViewPager2, @NonNull HomeGrayFrameLayout mainBar,
      @NonNull ImageView menu, @NonNull LinearLayout navParent,
      @NonNull ShapeLinearLayout searchLayout, @NonNull ShapeView shapeView,
      @NonNull ConstraintLayout toolbarSearchLayout, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.bannerBg = bannerBg;
    this.homeLogo = homeLogo;
    this.ivSearch = ivSearch;
    this.mTabLayout = mTabLayout;
    this.mViewPager2 = mViewPager2;
    this.mainBar = mainBar;
    this.menu = menu;
    this.navParent = navParent;
    this.searchLayout = searchLayout;
    this.shapeView = shapeView;
    this.toolbarSearchLayout = toolbarSearchLayout;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params generated by a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflation can generate the root's layout params; the attach
    // happens below and only on request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.h1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // id always holds the id currently being searched for, so after a break it identifies the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.c0;
      // ViewBindings.findChildViewById searches the root's descendants and returns null rather
      // than throwing when none carries the id, which the null checks rely on; the result type
      // comes from the local variable, so a view of another class under this id fails the
      // assignment with ClassCastException.
      ImageView bannerBg = ViewBindings.findChildViewById(rootView, id);
      if (bannerBg == null) {
        break missingId;
      }

      id = R.id.x5;
      ImageView homeLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeLogo == null) {
        break missingId;
      }

      id = R.id.O7;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.va;
      TabLayout mTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTabLayout == null) {
        break missingId;
      }

      id = R.id.wa;
      ViewPager2 mViewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager2 == null) {
        break missingId;
      }

      id = R.id.Pa;
      HomeGrayFrameLayout mainBar = ViewBindings.findChildViewById(rootView, id);
      if (mainBar == null) {
        break missingId;
      }

      id = R.id.Za;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.zb;
      LinearLayout navParent = ViewBindings.findChildViewById(rootView, id);
      if (navParent == null) {
        break missingId;
      }

      id = R.id.if__2;
      ShapeLinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.qf;
      ShapeView shapeView = ViewBindings.findChildViewById(rootView, id);
      if (shapeView == null) {
        break missingId;
      }

      id = R.id.Ah;
      ConstraintLayout toolbarSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearchLayout == null) {
        break missingId;
      }

      id = R.id.sl;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // Reaching this point means all twelve lookups succeeded; the cast assumes the layout's top
      // view is a LinearLayout.
      return new FragmentHomeBinding((LinearLayout) rootView, bannerBg, homeLogo, ivSearch,
          mTabLayout, mViewPager2, mainBar, menu, navParent, searchLayout, shapeView,
          toolbarSearchLayout, viewFlipper);
    }
    // Example: if both bannerBg and menu are absent, the block breaks at the first check, menu is
    // never searched for, and the message carries the resource name of bannerBg's id in
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
