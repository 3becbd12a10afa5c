/*
 * Turns the fragment_new_live_comment layout into typed view references. Its structure matches the
 * hall feed binding: a StateSwitchLayout root holding a feed list and a refresh layout. inflate
 * creates the tree and delegates to bind. bind verifies each required child by ID in turn and uses
 * the root itself as the state-switch view. Any missing child aborts with a NullPointerException
 * that names the resource ID, so callers either get every field filled or no binding.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.FeedRootRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.smartrefresh.BetterSmartRefreshLayout;
import com.jsheng.stateswitchlayout.StateSwitchLayout;

public final class FragmentNewLiveCommentBinding implements ViewBinding {
  /**
   * Same instance as stateSwitchLayout; getRoot exposes it with its concrete type.
   */
  @NonNull
  private final StateSwitchLayout rootView;

  @NonNull
  public final FeedRootRecyclerView recyclerView;

  @NonNull
  public final BetterSmartRefreshLayout refreshLayout;

  @NonNull
  public final StateSwitchLayout stateSwitchLayout;

  private FragmentNewLiveCommentBinding(@NonNull StateSwitchLayout rootView,
      @NonNull FeedRootRecyclerView recyclerView,
      @NonNull BetterSmartRefreshLayout refreshLayout,
      @NonNull StateSwitchLayout stateSwitchLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateSwitchLayout = stateSwitchLayout;
  }

  @Override
  @NonNull
  public StateSwitchLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewLiveCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewLiveCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the inflater can size the root for it, but attaching is left to
    // addView below. Calling this with attachToParent true and a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_new_live_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewLiveCommentBinding bind(@NonNull View rootView) {
    String missingId;
    int id;
    id = R.id.recyclerView;
    // Only the root's descendants are searched. A missing list throws here, before the refresh
    // layout is checked.
    FeedRootRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = R.id.refreshLayout;
    // Because the checks run in order, a layout missing both views reports only the recyclerView
    // ID.
    BetterSmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
    if (refreshLayout == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is taken by cast rather than by ID, since the lookup does not match the root
    // itself. A root of any other type throws ClassCastException.
    StateSwitchLayout stateSwitchLayout = (StateSwitchLayout) rootView;

    return new FragmentNewLiveCommentBinding((StateSwitchLayout) rootView, recyclerView,
        refreshLayout, stateSwitchLayout);
  }
}
