/*
 * Binds a layout with a FrameLayout root to a StateSwitchLayout and a FrameLayout web container.
 * These are the same two IDs that FragmentWebBinding resolves, but here there is no vStatus view
 * and the root is a FrameLayout rather than a LinearLayout. inflate builds the root without
 * attaching it, optionally adds it to the parent, and then passes it to bind, which resolves each
 * child by ID.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.jsheng.stateswitchlayout.StateSwitchLayout;

public final class FragmentWebForFullAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final StateSwitchLayout stateSwitchLayout;

  @NonNull
  public final FrameLayout webContainer;

  private FragmentWebForFullAdBinding(@NonNull FrameLayout rootView,
      @NonNull StateSwitchLayout stateSwitchLayout, @NonNull FrameLayout webContainer) {
    this.rootView = rootView;
    this.stateSwitchLayout = stateSwitchLayout;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebForFullAdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root stays detached until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebForFullAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is acceptable only when attachToParent is false, since addView below is called
    // on it directly.
    View root = inflater.inflate(R.layout.g2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebForFullAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rg;
      StateSwitchLayout stateSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateSwitchLayout == null) {
        break missingId;
      }

      // If stateSwitchLayout was found but this lookup fails, id already holds R.id.Rl, so the
      // exception names the web container.
      id = R.id.Rl;
      FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root. Passing the LinearLayout-rooted web layout here
      // would throw ClassCastException even though both children exist.
      return new FragmentWebForFullAdBinding((FrameLayout) rootView, stateSwitchLayout,
          webContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
