/*
 * Turns the fragment_new_hall layout into typed view references. inflate builds the tree and hands
 * the root to bind. bind finds the feed list and its refresh wrapper by ID and casts the root to
 * the state-switch container. The checks run in a fixed order, list first and then refresh layout,
 * and the first missing view stops binding with an exception. A binding is created only when both
 * children exist and the root is a StateSwitchLayout.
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

public final class FragmentNewHallBinding implements ViewBinding {
  /**
   * Same object as stateSwitchLayout; the duplicate field serves getRoot.
   */
  @NonNull
  private final StateSwitchLayout rootView;

  @NonNull
  public final FeedRootRecyclerView recyclerView;

  @NonNull
  public final BetterSmartRefreshLayout refreshLayout;

  @NonNull
  public final StateSwitchLayout stateSwitchLayout;

  private FragmentNewHallBinding(@NonNull StateSwitchLayout rootView,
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
  public static FragmentNewHallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewHallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done by hand below. This keeps
    // both inflate paths ending in the same bind call.
    View root = inflater.inflate(R.layout.fragment_new_hall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewHallBinding bind(@NonNull View rootView) {
    String missingId;
    int id;
    id = R.id.recyclerView;
    // If the list is missing, the exception names its resource, as in
    // com.galnonia.newsapp:id/recyclerView, and the refresh layout is never checked.
    FeedRootRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = R.id.refreshLayout;
    BetterSmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
    if (refreshLayout == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast instead of looked up, since the child lookup skips the root. A root of
    // another type fails here with ClassCastException, after both ID checks have passed.
    StateSwitchLayout stateSwitchLayout = (StateSwitchLayout) rootView;

    return new FragmentNewHallBinding((StateSwitchLayout) rootView, recyclerView, refreshLayout,
        stateSwitchLayout);
  }
}
