/*
 * Binds the comment panel layout: a LinearLayout root holding expand controls, a TabLayout and a
 * BetterViewPager. inflate builds the tree from the resource and passes it to bind. bind fetches
 * the five required children in a fixed order and gives them, with the root, to the private
 * constructor. Callers then use the public fields directly and getRoot for the root. The first
 * absent child stops binding with a NullPointerException naming its id.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.BetterViewPager;

import com.galnonia.newsapp.R;
import com.google.android.material.tabs.TabLayout;

public final class LayoutGovLiveHallCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView expand;

  @NonNull
  public final Space expandDiver;

  @NonNull
  public final TextView expandText;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final BetterViewPager viewPager;

  /**
   * Private, so instances exist only through bind, after every view was located.
   */
  private LayoutGovLiveHallCommentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView expand, @NonNull Space expandDiver, @NonNull TextView expandText,
      @NonNull TabLayout tabLayout, @NonNull BetterViewPager viewPager) {
    this.rootView = rootView;
    this.expand = expand;
    this.expandDiver = expandDiver;
    this.expandText = expandText;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGovLiveHallCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view; attachment happens through addView only when
   * attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static LayoutGovLiveHallCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_gov_live_hall_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order. Example: if tab_layout is absent, expand, expand_diver and
   * expand_text are found, and the break leaves id set to R.id.tab_layout. view_pager is never
   * searched, and the error names tab_layout.
   */
  @NonNull
  public static LayoutGovLiveHallCommentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so that its id can be reported.
    int id;
    missingId: {
      id = R.id.expand;
      ImageView expand = ViewBindings.findChildViewById(rootView, id);
      if (expand == null) {
        break missingId;
      }

      id = R.id.expand_diver;
      Space expandDiver = ViewBindings.findChildViewById(rootView, id);
      if (expandDiver == null) {
        break missingId;
      }

      id = R.id.expand_text;
      TextView expandText = ViewBindings.findChildViewById(rootView, id);
      if (expandText == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      BetterViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five lookups succeed; a root of another
      // type throws ClassCastException here.
      return new LayoutGovLiveHallCommentBinding((LinearLayout) rootView, expand, expandDiver,
          expandText, tabLayout, viewPager);
    }
    // Converts the id that caused the break into its "package:type/entry" resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
