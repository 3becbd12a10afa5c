/*
 * Gives typed access to layout R.layout.p1, whose root is a StateSwitchLayout holding a
 * FrameLayout container. bind looks up only the container by ID. The root itself is exposed twice,
 * as getRoot and as stateLayout. Both inflate methods end in bind.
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

public final class FragmentInnerWebBinding implements ViewBinding {
  /**
   * Same object as stateLayout.
   */
  @NonNull
  private final StateSwitchLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final StateSwitchLayout stateLayout;

  private FragmentInnerWebBinding(@NonNull StateSwitchLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull StateSwitchLayout stateLayout) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public StateSwitchLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInnerWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInnerWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root for bind; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.p1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInnerWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup. If it fails, the message names R.id.f4.
      id = R.id.f4;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      // No lookup; the root is cast, so a root of another type throws ClassCastException.
      StateSwitchLayout stateLayout = (StateSwitchLayout) rootView;

      return new FragmentInnerWebBinding((StateSwitchLayout) rootView, flContainer, stateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
