/*
 * Turns the fragment_myguanz layout into typed view references. inflate builds the view tree and
 * passes its root to bind. bind looks up the pager and the tab strip by ID and uses the root
 * itself as the state-switch container. bind also works on a tree inflated elsewhere, but only if
 * its root is a StateSwitchLayout that holds both children; otherwise it throws, so a half-filled
 * binding is never returned.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.BetterViewPager;

import com.galnonia.newsapp.R;
import com.google.android.material.tabs.TabLayout;
import com.jsheng.stateswitchlayout.StateSwitchLayout;

public final class FragmentMyguanzBinding implements ViewBinding {
  /**
   * Same object as stateSwitchLayout; it is kept separately so getRoot can return it as the
   * ViewBinding root.
   */
  @NonNull
  private final StateSwitchLayout rootView;

  @NonNull
  public final BetterViewPager homePager;

  @NonNull
  public final StateSwitchLayout stateSwitchLayout;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentMyguanzBinding(@NonNull StateSwitchLayout rootView,
      @NonNull BetterViewPager homePager, @NonNull StateSwitchLayout stateSwitchLayout,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.homePager = homePager;
    this.stateSwitchLayout = stateSwitchLayout;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public StateSwitchLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyguanzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyguanzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching
    // happens separately below. If attachToParent is true, the parent must be non-null, or addView
    // fails.
    View root = inflater.inflate(R.layout.fragment_myguanz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyguanzBinding bind(@NonNull View rootView) {
    String missingId;
    int id;
    id = R.id.homePager;
    // The lookup searches only the root's descendants. If the ID is absent, the exception message
    // carries its resource name, for example com.galnonia.newsapp:id/homePager.
    BetterViewPager homePager = ViewBindings.findChildViewById(rootView, id);
    if (homePager == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast rather than looked up, because the child lookup never matches the root
    // itself. This cast runs only after the pager check passes.
    StateSwitchLayout stateSwitchLayout = (StateSwitchLayout) rootView;
    id = R.id.tabLayout;
    TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
    if (tabLayout == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new FragmentMyguanzBinding((StateSwitchLayout) rootView, homePager, stateSwitchLayout,
        tabLayout);
  }
}
