/*
 * Maps the fragment_advertise_recycler layout onto typed view fields. Either inflate overload
 * builds the view tree and passes its root to bind. bind finds five child views by id and passes
 * them, with the root, to the private constructor, so every public field is set once and is never
 * null after a successful call. The root must be a FrameLayout because bind casts it. If any view
 * is missing, bind throws a NullPointerException naming that id, so a caller gets either a
 * complete binding or none.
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
 * Holds the two image views, the recycler view, the refresh layout and the state switch layout
 * that bind found under the FrameLayout returned by getRoot.
 */
public final class FragmentAdvertiseRecyclerBinding implements ViewBinding {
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

  private FragmentAdvertiseRecyclerBinding(@NonNull FrameLayout rootView,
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
  public static FragmentAdvertiseRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere; the
    // caller must add getRoot to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdvertiseRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A given parent only supplies layout params for
    // the root, and attaching is done by hand below. Passing attachToParent true with a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_advertise_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdvertiseRecyclerBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    // Lookups run in field order and stop at the first miss. If both hovering_advertise and
    // image_delete are absent, the error names hovering_advertise.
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

      // This cast throws ClassCastException if the layout's root is not a FrameLayout, even when
      // all five children were found.
      return new FragmentAdvertiseRecyclerBinding((FrameLayout) rootView, hoveringAdvertise,
          imageDelete, recyclerView, refreshLayout, stateSwitchLayout);
    }
    // Turns the numeric id left by the failed lookup into its full resource name, so the message
    // shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
