/*
 * Maps the fragment_advertise_recycler_personal_home_cont layout onto the same five typed views as
 * the plain advertise recycler binding, but reads from its own layout resource. inflate creates
 * the tree and passes it to bind. bind finds each child by id, in field order, before it builds
 * the binding through the private constructor. The root must be a FrameLayout, and the first
 * missing child ends bind with a NullPointerException that names its id. A returned binding
 * therefore always has every field filled.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.BetterRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.smartrefresh.BetterSmartRefreshLayout;
import com.jsheng.stateswitchlayout.StateSwitchLayout;

/**
 * getRoot returns the FrameLayout under which the two image views, the recycler view, the refresh
 * layout and the state switch layout were found.
 */
public final class FragmentAdvertiseRecyclerPersonalHomeContBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView hoveringAdvertise;

  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final BetterRecyclerView recyclerView;

  @NonNull
  public final BetterSmartRefreshLayout refreshLayout;

  @NonNull
  public final StateSwitchLayout stateSwitchLayout;

  private FragmentAdvertiseRecyclerPersonalHomeContBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView hoveringAdvertise, @NonNull ImageView imageDelete,
      @NonNull BetterRecyclerView recyclerView, @NonNull BetterSmartRefreshLayout refreshLayout,
      @NonNull StateSwitchLayout stateSwitchLayout) {
    this.rootView = rootView;
    this.hoveringAdvertise = hoveringAdvertise;
    this.imageDelete = imageDelete;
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
  public static FragmentAdvertiseRecyclerPersonalHomeContBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent and no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdvertiseRecyclerPersonalHomeContBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater itself never attaches. The parent, if any, only shapes the
    // root's layout params, and addView below does the attaching. attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_advertise_recycler_personal_home_cont, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdvertiseRecyclerPersonalHomeContBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    // Each lookup overwrites id before it is checked. If only refresh_layout is missing, the first
    // three lookups succeed, id ends as refresh_layout, and state_switch_layout is never searched.
    missingId: {
      id = R.id.hovering_advertise;
      ImageView hoveringAdvertise = ViewBindings.findChildViewById(rootView, id);
      if (hoveringAdvertise == null) {
        break missingId;
      }

      id = R.id.image_delete;
      ImageView imageDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageDelete == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      BetterRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      BetterSmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.state_switch_layout;
      StateSwitchLayout stateSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateSwitchLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FragmentAdvertiseRecyclerPersonalHomeContBinding((FrameLayout) rootView,
          hoveringAdvertise, imageDelete, recyclerView, refreshLayout, stateSwitchLayout);
    }
    // Reached only through a break, with id holding the one lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
