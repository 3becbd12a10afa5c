/*
 * Turns the fragment_news_node layout into typed view references. The root is a
 * HomeGrayFrameLayout, which is exposed both through getRoot and as mGrayFrameLayout. inflate
 * creates the tree and delegates to bind. bind casts the root first, then looks up the state
 * switch, the list and the refresh layout by ID, in that order. Binding stops at the first missing
 * view with an exception naming it, so a returned binding always has all four public fields set.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.widget.gray.HomeGrayFrameLayout;
import com.jsheng.stateswitchlayout.StateSwitchLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentNewsNodeBinding implements ViewBinding {
  /**
   * Same instance as mGrayFrameLayout; getRoot returns it with its concrete type.
   */
  @NonNull
  private final HomeGrayFrameLayout rootView;

  @NonNull
  public final HomeGrayFrameLayout mGrayFrameLayout;

  @NonNull
  public final StateSwitchLayout mStateSwitchLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentNewsNodeBinding(@NonNull HomeGrayFrameLayout rootView,
      @NonNull HomeGrayFrameLayout mGrayFrameLayout,
      @NonNull StateSwitchLayout mStateSwitchLayout,
      @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.mGrayFrameLayout = mGrayFrameLayout;
    this.mStateSwitchLayout = mStateSwitchLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public HomeGrayFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsNodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets suitable layout params; attaching is a separate
    // step below. With attachToParent true, the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_news_node, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsNodeBinding bind(@NonNull View rootView) {
    String missingId;
    int id;
    // The root is cast rather than looked up, since the child search ignores the root. This runs
    // first, so a root of another type throws ClassCastException before any ID is checked.
    HomeGrayFrameLayout mGrayFrameLayout = (HomeGrayFrameLayout) rootView;
    id = R.id.mStateSwitchLayout;
    // Here the StateSwitchLayout is a descendant of the root, not the root itself, so it is found
    // by ID like the list and refresh layout.
    StateSwitchLayout mStateSwitchLayout = ViewBindings.findChildViewById(rootView, id);
    if (mStateSwitchLayout == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = R.id.recyclerView;
    // Only reached if the state switch exists, so a layout missing several views reports just the
    // first one, in lookup order.
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = R.id.refreshLayout;
    // If this lookup fails, the exception message names com.galnonia.newsapp:id/refreshLayout.
    SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
    if (refreshLayout == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root object fills both rootView and mGrayFrameLayout.
    return new FragmentNewsNodeBinding((HomeGrayFrameLayout) rootView, mGrayFrameLayout,
        mStateSwitchLayout, recyclerView, refreshLayout);
  }
}
