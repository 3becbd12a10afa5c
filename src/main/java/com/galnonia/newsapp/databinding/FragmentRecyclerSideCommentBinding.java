/*
 * Gives typed access to a layout rooted in a LinearLayout that contains a plain View, two
 * ImageViews, a FeedRootRecyclerView, a BetterSmartRefreshLayout and a StateSwitchLayout. Unlike
 * the two StateSwitchLayout-rooted bindings, here the StateSwitchLayout is a child found by id,
 * and the root is exposed twice: through getRoot and as detailsContentLayout. bind checks six ids
 * in a fixed order and throws for the first one missing.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.FeedRootRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.smartrefresh.BetterSmartRefreshLayout;
import com.jsheng.stateswitchlayout.StateSwitchLayout;

public final class FragmentRecyclerSideCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a child view: bind sets it to the root LinearLayout, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout detailsContentLayout;

  /**
   * Typed as plain View, so any view class carrying this id satisfies bind.
   */
  @NonNull
  public final View fakeStatuesBar;

  @NonNull
  public final ImageView hoveringAdvertise;

  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final FeedRootRecyclerView recyclerView;

  @NonNull
  public final BetterSmartRefreshLayout refreshLayout;

  @NonNull
  public final StateSwitchLayout stateSwitchLayout;

  private FragmentRecyclerSideCommentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout detailsContentLayout, @NonNull View fakeStatuesBar,
      @NonNull ImageView hoveringAdvertise, @NonNull ImageView imageDelete,
      @NonNull FeedRootRecyclerView recyclerView,
      @NonNull BetterSmartRefreshLayout refreshLayout,
      @NonNull StateSwitchLayout stateSwitchLayout) {
    this.rootView = rootView;
    this.detailsContentLayout = detailsContentLayout;
    this.fakeStatuesBar = fakeStatuesBar;
    this.hoveringAdvertise = hoveringAdvertise;
    this.imageDelete = imageDelete;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateSwitchLayout = stateSwitchLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecyclerSideCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecyclerSideCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.O1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecyclerSideCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Taken before the first lookup and set no id, so a root that is not a LinearLayout throws
      // ClassCastException before any id is checked.
      LinearLayout detailsContentLayout = (LinearLayout) rootView;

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

      // The recycler and refresh layout use the ids R.id.qe and R.id.ve, the same ones the other
      // recycler bindings look up.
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

      // Looked up as a descendant rather than cast from the root, so the StateSwitchLayout sits
      // inside the LinearLayout.
      id = R.id.rg;
      StateSwitchLayout stateSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateSwitchLayout == null) {
        break missingId;
      }

      // rootView is cast a second time for the root argument; it is the same object already passed
      // as detailsContentLayout.
      return new FragmentRecyclerSideCommentBinding((LinearLayout) rootView, detailsContentLayout,
          fakeStatuesBar, hoveringAdvertise, imageDelete, recyclerView, refreshLayout,
          stateSwitchLayout);
    }
    // Reached only through a break; the message names the first of the six ids that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
