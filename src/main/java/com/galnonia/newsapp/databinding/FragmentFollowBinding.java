/*
 * Connects the fragment_follow layout to typed references. inflate builds the tree, then bind
 * resolves each child in a fixed order and stops at the first one missing, so a holder never
 * carries a null field. Several fields are typed with library view classes. A layout that places a
 * different class under one of those ids fails with ClassCastException during lookup rather than
 * returning null.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bratetia.android.widget.shape.view.ShapeButton;

import com.galnonia.newsapp.R;
import com.jsheng.stateswitchlayout.StateSwitchLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of layout fragment_follow under a FrameLayout root. All six children are
 * required.
 */
public final class FragmentFollowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeButton btnLogin;

  @NonNull
  public final ConstraintLayout loginContainer;

  @NonNull
  public final TextView loginDesc;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateSwitchLayout stateSwitchLayout;

  private FragmentFollowBinding(@NonNull FrameLayout rootView, @NonNull ShapeButton btnLogin,
      @NonNull ConstraintLayout loginContainer, @NonNull TextView loginDesc,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull StateSwitchLayout stateSwitchLayout) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.loginContainer = loginContainer;
    this.loginDesc = loginDesc;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateSwitchLayout = stateSwitchLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowBinding bind(@NonNull View rootView) {
    // id always holds the lookup in progress. If the button, container, description and list are
    // found but the refresh layout is not, the message names R.id.Yf.
    int id;
    missingId: {
      id = R.id.K0;
      // The generic result is cast to ShapeButton at this assignment, so a view of another class
      // under R.id.K0 throws here instead of producing null.
      ShapeButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.aa;
      ConstraintLayout loginContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginContainer == null) {
        break missingId;
      }

      id = R.id.ba;
      TextView loginDesc = ViewBindings.findChildViewById(rootView, id);
      if (loginDesc == null) {
        break missingId;
      }

      id = R.id.qe;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.Yf;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.pg;
      StateSwitchLayout stateSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateSwitchLayout == null) {
        break missingId;
      }

      // Reached only when all six lookups are non-null; only then is the root cast to FrameLayout.
      return new FragmentFollowBinding((FrameLayout) rootView, btnLogin, loginContainer, loginDesc,
          recyclerView, smartRefreshLayout, stateSwitchLayout);
    }
    // The resource name is resolved only on the failure path, so successful binds do no name
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters but not attached, so root is the fragment_follow
    // root and not the parent.
    View root = inflater.inflate(R.layout.fragment_follow, parent, false);
    // attachToParent true with a null parent throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
