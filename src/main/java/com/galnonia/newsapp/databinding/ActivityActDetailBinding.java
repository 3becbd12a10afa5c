/*
 * Binds the views of the activity_act_detail layout to typed fields. inflate creates the view tree
 * and hands it to bind, which looks up each required child by id and builds the binding only when
 * every lookup succeeds. The root must be a StateSwitchLayout, and that same object is also
 * exposed as stateView, so it needs no separate lookup. Lookups stop at the first missing child,
 * and bind then throws a NullPointerException naming that id.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.widget.NormalToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.jsheng.stateswitchlayout.StateSwitchLayout;

public final class ActivityActDetailBinding implements ViewBinding {
  /**
   * This is the root of the inflated layout, returned by getRoot, and it is the same object as
   * stateView.
   */
  @NonNull
  private final StateSwitchLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayoutCompat llBottomContainer;

  @NonNull
  public final LinearLayoutCompat llDeadline;

  @NonNull
  public final StateSwitchLayout stateView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final NormalToolbar toolbar;

  @NonNull
  public final TextView tvAttend;

  @NonNull
  public final TextView tvDeadlineText;

  @NonNull
  public final TextView tvDeadlineTime;

  @NonNull
  public final View vStatus;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is non-null.
   */
  private ActivityActDetailBinding(@NonNull StateSwitchLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ImageView ivCover, @NonNull LinearLayoutCompat llBottomContainer,
      @NonNull LinearLayoutCompat llDeadline, @NonNull StateSwitchLayout stateView,
      @NonNull TabLayout tabLayout, @NonNull NormalToolbar toolbar, @NonNull TextView tvAttend,
      @NonNull TextView tvDeadlineText, @NonNull TextView tvDeadlineTime, @NonNull View vStatus,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.ivCover = ivCover;
    this.llBottomContainer = llBottomContainer;
    this.llDeadline = llDeadline;
    this.stateView = stateView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvAttend = tvAttend;
    this.tvDeadlineText = tvDeadlineText;
    this.tvDeadlineTime = tvDeadlineTime;
    this.vStatus = vStatus;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public StateSwitchLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes from the XML have nothing to resolve
    // against, so the root only gets layout params when it is later added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root. attachToRoot is
    // false so that the call returns the layout's own root rather than the parent; attaching is
    // done explicitly below.
    View root = inflater.inflate(R.layout.activity_act_detail, parent, false);
    // If attachToParent is true and parent is null, this throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActDetailBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // In this labelled block, each failed lookup breaks out with id still holding the missing
    // view's id. Reaching the return inside the block means every view was found.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view has the given id.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.llBottomContainer;
      LinearLayoutCompat llBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBottomContainer == null) {
        break missingId;
      }

      id = R.id.llDeadline;
      LinearLayoutCompat llDeadline = ViewBindings.findChildViewById(rootView, id);
      if (llDeadline == null) {
        break missingId;
      }

      // stateView is the root itself, and this cast throws a ClassCastException if the layout's
      // root is not a StateSwitchLayout.
      StateSwitchLayout stateView = (StateSwitchLayout) rootView;

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      NormalToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAttend;
      TextView tvAttend = ViewBindings.findChildViewById(rootView, id);
      if (tvAttend == null) {
        break missingId;
      }

      id = R.id.tvDeadlineText;
      TextView tvDeadlineText = ViewBindings.findChildViewById(rootView, id);
      if (tvDeadlineText == null) {
        break missingId;
      }

      id = R.id.tvDeadlineTime;
      TextView tvDeadlineTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeadlineTime == null) {
        break missingId;
      }

      id = R.id.vStatus;
      View vStatus = ViewBindings.findChildViewById(rootView, id);
      if (vStatus == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // This return is reached only when all twelve lookups returned non-null views. Lookup order
      // matters only for which id is reported when several views are missing.
      return new ActivityActDetailBinding((StateSwitchLayout) rootView, appBarLayout,
          collapsingToolbarLayout, ivCover, llBottomContainer, llDeadline, stateView, tabLayout,
          toolbar, tvAttend, tvDeadlineText, tvDeadlineTime, vStatus, viewPager2);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the error
    // message points to the missing layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps every non-null field of the binding true to
    // its annotation.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
