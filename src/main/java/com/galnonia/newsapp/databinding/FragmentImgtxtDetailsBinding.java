/*
 * Gives typed access to the views of layout R.layout.n1, a FrameLayout root with a fake status
 * bar, two image views, a MediaSuspendView, a FontSizeNestedScrollView, a FeedRootRecyclerView, a
 * BetterSmartRefreshLayout and a StateSwitchLayout. Both inflate methods end in bind, which looks
 * up the children by ID and hands them to the private constructor. The root plays two roles: it is
 * returned by getRoot and also exposed as detailsContentLayout. A missing child stops bind with a
 * NullPointerException that names the missing ID.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.FontSizeNestedScrollView;
import androidx.recyclerview.widget.FeedRootRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.smartrefresh.BetterSmartRefreshLayout;
import com.galnonia.newsapp.ui.post.news.base.media.MediaSuspendView;
import com.jsheng.stateswitchlayout.StateSwitchLayout;

public final class FragmentImgtxtDetailsBinding implements ViewBinding {
  /**
   * Same object as detailsContentLayout, since bind passes the root for both.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not looked up by ID; it is the root view itself, so anything done to it affects the whole tree
   * returned by getRoot.
   */
  @NonNull
  public final FrameLayout detailsContentLayout;

  @NonNull
  public final View fakeStatuesBar;

  @NonNull
  public final ImageView hoveringAdvertise;

  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final MediaSuspendView mediaSuspendView;

  @NonNull
  public final FontSizeNestedScrollView nestedScrollView;

  @NonNull
  public final FeedRootRecyclerView recyclerView;

  @NonNull
  public final BetterSmartRefreshLayout refreshLayout;

  @NonNull
  public final StateSwitchLayout stateSwitchLayout;

  private FragmentImgtxtDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout detailsContentLayout, @NonNull View fakeStatuesBar,
      @NonNull ImageView hoveringAdvertise, @NonNull ImageView imageDelete,
      @NonNull MediaSuspendView mediaSuspendView, @NonNull FontSizeNestedScrollView nestedScrollView,
      @NonNull FeedRootRecyclerView recyclerView, @NonNull BetterSmartRefreshLayout refreshLayout,
      @NonNull StateSwitchLayout stateSwitchLayout) {
    this.rootView = rootView;
    this.detailsContentLayout = detailsContentLayout;
    this.fakeStatuesBar = fakeStatuesBar;
    this.hoveringAdvertise = hoveringAdvertise;
    this.imageDelete = imageDelete;
    this.mediaSuspendView = mediaSuspendView;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateSwitchLayout = stateSwitchLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImgtxtDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImgtxtDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, comes back to be bound; parent still
    // supplies layout params. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.n1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImgtxtDetailsBinding bind(@NonNull View rootView) {
    // Each lookup overwrites id first, so when the block is left early id identifies the first
    // absent view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout fails at once with
      // ClassCastException, before any ID is checked.
      FrameLayout detailsContentLayout = (FrameLayout) rootView;
      id = R.id.F3;
      View fakeStatuesBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeStatuesBar == null) {
        break missingId;
      }

      id = R.id.A5;
      ImageView hoveringAdvertise = ViewBindings.findChildViewById(rootView, id);
      if (hoveringAdvertise == null) {
        break missingId;
      }

      id = R.id.o6;
      ImageView imageDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageDelete == null) {
        break missingId;
      }

      id = R.id.Ya;
      MediaSuspendView mediaSuspendView = ViewBindings.findChildViewById(rootView, id);
      if (mediaSuspendView == null) {
        break missingId;
      }

      id = R.id.Cb;
      FontSizeNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // R.id.qe, R.id.ve and R.id.rg are the same IDs that FragmentJishiDetailBinding looks up in
      // its own layout.
      id = R.id.qe;
      FeedRootRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.ve;
      BetterSmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rg;
      StateSwitchLayout stateSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateSwitchLayout == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as detailsContentLayout.
      return new FragmentImgtxtDetailsBinding((FrameLayout) rootView, detailsContentLayout,
          fakeStatuesBar, hoveringAdvertise, imageDelete, mediaSuspendView, nestedScrollView,
          recyclerView, refreshLayout, stateSwitchLayout);
    }
    // Only reached by a break. For instance, if the view for R.id.Ya is absent after the first
    // three lookups succeed, the message names R.id.Ya.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
