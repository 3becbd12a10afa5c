/*
 * Binds the activity_vertival_video layout, whose root is a StateSwitchLayout containing a refresh
 * layout and a vertical pager, to typed fields. inflate creates the tree and calls bind. bind
 * finds refresh_layout and viewPager and throws with the missing id's name if either is absent.
 * The root is also exposed a second time as stateLayout.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.BetterVerticalViewPager;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.smartrefresh.BetterSmartRefreshLayout;
import com.jsheng.stateswitchlayout.StateSwitchLayout;

public final class ActivityVertivalVideoBinding implements ViewBinding {
  @NonNull
  private final StateSwitchLayout rootView;

  @NonNull
  public final BetterSmartRefreshLayout refreshLayout;

  /**
   * Refers to the same object as the root, so getRoot() and stateLayout are interchangeable.
   */
  @NonNull
  public final StateSwitchLayout stateLayout;

  @NonNull
  public final BetterVerticalViewPager viewPager;

  private ActivityVertivalVideoBinding(@NonNull StateSwitchLayout rootView,
      @NonNull BetterSmartRefreshLayout refreshLayout, @NonNull StateSwitchLayout stateLayout,
      @NonNull BetterVerticalViewPager viewPager) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public StateSwitchLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVertivalVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVertivalVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vertival_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVertivalVideoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error thrown below.
    int id;
    missingId: {
      id = R.id.refresh_layout;
      BetterSmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Taken from the root itself rather than looked up, since findChildViewById searches only
      // beneath rootView; no null check is needed because rootView is non-null.
      StateSwitchLayout stateLayout = (StateSwitchLayout) rootView;

      // This id is viewPager in camel case, not snake case like refresh_layout; a rename in the
      // layout must match it exactly.
      id = R.id.viewPager;
      BetterVerticalViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast to StateSwitchLayout twice, once here for the root field and once above
      // for stateLayout, so both refer to the same object.
      return new ActivityVertivalVideoBinding((StateSwitchLayout) rootView, refreshLayout,
          stateLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
