/*
 * Binds a layout with a LinearLayout root to three children: a StateSwitchLayout, a plain View
 * named vStatus and a FrameLayout named webContainer. inflate builds the root and passes it to
 * bind. bind fetches the three children by ID in that order and throws a NullPointerException
 * naming the first one that is absent.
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

public final class FragmentWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateSwitchLayout stateSwitchLayout;

  /**
   * vStatus is typed as plain View, so any view class at R.id.Nk satisfies the lookup.
   */
  @NonNull
  public final View vStatus;

  @NonNull
  public final FrameLayout webContainer;

  private FragmentWebBinding(@NonNull LinearLayout rootView,
      @NonNull StateSwitchLayout stateSwitchLayout, @NonNull View vStatus,
      @NonNull FrameLayout webContainer) {
    this.rootView = rootView;
    this.stateSwitchLayout = stateSwitchLayout;
    this.vStatus = vStatus;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens afterwards through addView
    // and requires parent to be non-null.
    View root = inflater.inflate(R.layout.f2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // R.id.rg and R.id.Rl are also looked up by FragmentWebForFullAdBinding, so both layouts
      // must keep views with these IDs for either binding to succeed.
      id = R.id.rg;
      StateSwitchLayout stateSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateSwitchLayout == null) {
        break missingId;
      }

      id = R.id.Nk;
      View vStatus = ViewBindings.findChildViewById(rootView, id);
      if (vStatus == null) {
        break missingId;
      }

      id = R.id.Rl;
      FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentWebBinding((LinearLayout) rootView, stateSwitchLayout, vStatus,
          webContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
