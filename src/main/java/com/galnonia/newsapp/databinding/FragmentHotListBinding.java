/*
 * Holds typed references for a list layout whose top view is a StateSwitchLayout wrapping a
 * SmartRefreshLayout and a RecyclerView. inflate builds the tree and bind checks the two child ids
 * before constructing the holder. The state-switch reference is the root itself rather than a
 * looked-up child, so rootView and mStateSwitchLayout are the same object.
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
import com.jsheng.stateswitchlayout.StateSwitchLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHotListBinding implements ViewBinding {
  @NonNull
  private final StateSwitchLayout rootView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  @NonNull
  public final StateSwitchLayout mStateSwitchLayout;

  private FragmentHotListBinding(@NonNull StateSwitchLayout rootView,
      @NonNull RecyclerView mRecyclerView, @NonNull SmartRefreshLayout mSmartRefreshLayout,
      @NonNull StateSwitchLayout mStateSwitchLayout) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
    this.mStateSwitchLayout = mStateSwitchLayout;
  }

  @Override
  @NonNull
  public StateSwitchLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHotListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHotListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root parent-derived layout params;
    // addView then runs only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.i1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHotListBinding bind(@NonNull View rootView) {
    // Lookups run RecyclerView first, then SmartRefreshLayout; if both are absent, the thrown
    // message names the RecyclerView's id.
    int id;
    missingId: {
      id = R.id.ra;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.ta;
      SmartRefreshLayout mSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSmartRefreshLayout == null) {
        break missingId;
      }

      // No id lookup is done for this field: the root is cast directly, so it can never be
      // reported as missing, and a root of another type fails with ClassCastException instead.
      StateSwitchLayout mStateSwitchLayout = (StateSwitchLayout) rootView;

      return new FragmentHotListBinding((StateSwitchLayout) rootView, mRecyclerView,
          mSmartRefreshLayout, mStateSwitchLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
