/*
 * Typed view holder for a layout rooted at a StateSwitchLayout that contains a FrameLayout
 * container, a RecyclerView and a SmartRefreshLayout. inflate creates the tree and delegates to
 * bind. bind resolves the three children by id in order and reuses the root as the
 * stateSwitchLayout reference. If any child is absent it throws a NullPointerException naming the
 * first absent id.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.jsheng.stateswitchlayout.StateSwitchLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHotStockListBinding implements ViewBinding {
  @NonNull
  private final StateSwitchLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Same object as rootView: bind assigns the cast root here instead of searching for a child, so
   * getRoot() and this field are interchangeable.
   */
  @NonNull
  public final StateSwitchLayout stateSwitchLayout;

  private FragmentHotStockListBinding(@NonNull StateSwitchLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull StateSwitchLayout stateSwitchLayout) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateSwitchLayout = stateSwitchLayout;
  }

  @Override
  @NonNull
  public StateSwitchLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHotStockListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHotStockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflation can create layout params for the root; attaching
    // happens below and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.j1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHotStockListBinding bind(@NonNull View rootView) {
    // Lookup order is flContainer, recyclerView, smartRefreshLayout; for example, with the
    // container present but the list missing, the break happens at the second check,
    // smartRefreshLayout is never searched for, and the message names the list's id.
    int id;
    missingId: {
      id = R.id.f4;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.pe;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.Xf;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      StateSwitchLayout stateSwitchLayout = (StateSwitchLayout) rootView;

      return new FragmentHotStockListBinding((StateSwitchLayout) rootView, flContainer,
          recyclerView, smartRefreshLayout, stateSwitchLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
