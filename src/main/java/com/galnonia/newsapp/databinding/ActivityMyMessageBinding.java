/*
 * Wraps one inflated layout, a LinearLayout holding an included top bar, a FeedRootRecyclerView, a
 * BetterSmartRefreshLayout and a StateSwitchLayout, in an object with one typed field per view.
 * Both inflate overloads inflate the layout and hand its root to bind. bind finds each required
 * child by id in a fixed order and either builds the object or throws NullPointerException naming
 * the first id it could not find.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.FeedRootRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.smartrefresh.BetterSmartRefreshLayout;
import com.jsheng.stateswitchlayout.StateSwitchLayout;

public final class ActivityMyMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTopBarBinding includedToolbar;

  @NonNull
  public final FeedRootRecyclerView recyclerView;

  @NonNull
  public final BetterSmartRefreshLayout refreshLayout;

  @NonNull
  public final StateSwitchLayout stateSwitchLayout;

  private ActivityMyMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTopBarBinding includedToolbar, @NonNull FeedRootRecyclerView recyclerView,
      @NonNull BetterSmartRefreshLayout refreshLayout, @NonNull StateSwitchLayout stateSwitchLayout) {
    this.rootView = rootView;
    this.includedToolbar = includedToolbar;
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
  public static ActivityMyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but attaching is left
    // to addView below, so bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.s, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyMessageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path; id is set before
    // each lookup, so after a break it still holds the id that failed.
    missingId: {
      id = R.id.M6;
      View includedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includedToolbar == null) {
        break missingId;
      }
      // The top bar is found as a plain View and then bound by its own binding, which does its own
      // lookups and can throw for a view missing inside the include.
      LayoutTopBarBinding binding__includedToolbar = LayoutTopBarBinding.bind(includedToolbar);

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

      return new ActivityMyMessageBinding((LinearLayout) rootView, binding__includedToolbar,
          recyclerView, refreshLayout, stateSwitchLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; if
    // both the recycler and refresh views are missing, only the recycler's id is reported because
    // it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
