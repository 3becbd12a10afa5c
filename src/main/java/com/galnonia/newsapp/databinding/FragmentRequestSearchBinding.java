/*
 * Binds the four children of R.layout.S1, whose root is a FrameLayout, to typed fields: a
 * RecyclerView, a SmartRefreshLayout, a StateSwitchLayout and a TextView. inflate creates the tree
 * and bind resolves each child by id. A null lookup ends the block early and bind throws with that
 * view's resource name, so no binding is returned with an unset field.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.jsheng.stateswitchlayout.StateSwitchLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentRequestSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  @NonNull
  public final StateSwitchLayout mStateSwitchLayout;

  @NonNull
  public final TextView tvNoMoreStock;

  private FragmentRequestSearchBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView mRecyclerView, @NonNull SmartRefreshLayout mSmartRefreshLayout,
      @NonNull StateSwitchLayout mStateSwitchLayout, @NonNull TextView tvNoMoreStock) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
    this.mStateSwitchLayout = mStateSwitchLayout;
    this.tvNoMoreStock = tvNoMoreStock;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without container layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.S1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If only tvNoMoreStock is absent, the first three lookups succeed, id ends as R.id.Zi, and
    // the thrown message names that id.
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

      id = R.id.ua;
      StateSwitchLayout mStateSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (mStateSwitchLayout == null) {
        break missingId;
      }

      id = R.id.Zi;
      TextView tvNoMoreStock = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMoreStock == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, and only after all four
      // views were found.
      return new FragmentRequestSearchBinding((FrameLayout) rootView, mRecyclerView,
          mSmartRefreshLayout, mStateSwitchLayout, tvNoMoreStock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
