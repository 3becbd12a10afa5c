/*
 * Holds typed references to the fragment_market layout, whose root is a StateSwitchLayout
 * containing a FrameLayout and a plain view. Both inflate overloads end in bind, which checks that
 * both children exist and throws, naming the first missing id, if one does not.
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

public final class FragmentMarketBinding implements ViewBinding {
  @NonNull
  private final StateSwitchLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final StateSwitchLayout stateSwitchLayout;

  @NonNull
  public final View vStatus;

  private FragmentMarketBinding(@NonNull StateSwitchLayout rootView,
      @NonNull FrameLayout container, @NonNull StateSwitchLayout stateSwitchLayout,
      @NonNull View vStatus) {
    this.rootView = rootView;
    this.container = container;
    this.stateSwitchLayout = stateSwitchLayout;
    this.vStatus = vStatus;
  }

  @Override
  @NonNull
  public StateSwitchLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's root instead of parent, and the addView
    // below attaches it afterwards. If attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root itself is the StateSwitchLayout and is taken by cast instead of a lookup, because
      // ViewBindings.findChildViewById searches only below the root. The stateSwitchLayout field
      // and getRoot therefore return the same object.
      StateSwitchLayout stateSwitchLayout = (StateSwitchLayout) rootView;

      id = R.id.vStatus;
      View vStatus = ViewBindings.findChildViewById(rootView, id);
      if (vStatus == null) {
        break missingId;
      }

      return new FragmentMarketBinding((StateSwitchLayout) rootView, container, stateSwitchLayout,
          vStatus);
    }
    // This is reached only through a break, when id holds the id of the view not found.
    // getResourceName turns that int into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
