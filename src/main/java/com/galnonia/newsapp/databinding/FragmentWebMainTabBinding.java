/*
 * Holds typed references to the views of layout R.layout.h2: a LinearLayout root containing a
 * StateSwitchLayout with ID R.id.rg and a FrameLayout with ID R.id.Rl. Callers can inflate the
 * layout, which hands the new root to bind. Or they can call bind on a root they already have.
 * bind looks up each child and builds the holder of final fields, or throws if a child is absent.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.jsheng.stateswitchlayout.StateSwitchLayout;

public final class FragmentWebMainTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateSwitchLayout stateSwitchLayout;

  @NonNull
  public final FrameLayout webContainer;

  private FragmentWebMainTabBinding(@NonNull LinearLayout rootView,
      @NonNull StateSwitchLayout stateSwitchLayout, @NonNull FrameLayout webContainer) {
    this.rootView = rootView;
    this.stateSwitchLayout = stateSwitchLayout;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebMainTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the next step, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.h2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebMainTabBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is then reported.
    int id;
    missingId: {
      // IDs are checked in field order, so with both views absent the reported name is that of
      // R.id.rg.
      id = R.id.rg;
      StateSwitchLayout stateSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateSwitchLayout == null) {
        break missingId;
      }

      id = R.id.Rl;
      FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      return new FragmentWebMainTabBinding((LinearLayout) rootView, stateSwitchLayout,
          webContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
