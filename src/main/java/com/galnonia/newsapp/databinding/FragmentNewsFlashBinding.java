/*
 * Turns the fragment_news_flash layout into typed view references. The root is a
 * CoordinatorLayout. inflate creates the tree and hands it to bind. bind checks four children by
 * ID: logo, app bar, tab strip and ViewPager2. None of them is the root, so every field comes from
 * a lookup, and the root is cast only when the binding is constructed. A missing child throws with
 * its resource name, and a wrong root type throws ClassCastException only after all four children
 * have been found.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.galnonia.newsapp.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class FragmentNewsFlashBinding implements ViewBinding {
  /**
   * Unlike the other bound views, this root has no public field of its own and is reached only
   * through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final AppBarLayout mAppBarLayout;

  @NonNull
  public final TabLayout mTabLayout;

  @NonNull
  public final ViewPager2 mViewPager2;

  private FragmentNewsFlashBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView logo,
      @NonNull AppBarLayout mAppBarLayout, @NonNull TabLayout mTabLayout,
      @NonNull ViewPager2 mViewPager2) {
    this.rootView = rootView;
    this.logo = logo;
    this.mAppBarLayout = mAppBarLayout;
    this.mTabLayout = mTabLayout;
    this.mViewPager2 = mViewPager2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsFlashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsFlashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; attaching is handled below so bind always receives
    // the unattached root. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_news_flash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsFlashBinding bind(@NonNull View rootView) {
    String missingId;
    int id;
    id = R.id.logo;
    // The search covers only descendants of the root. A missing logo aborts binding before the app
    // bar is examined.
    ImageView logo = ViewBindings.findChildViewById(rootView, id);
    if (logo == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = R.id.mAppBarLayout;
    // Each lookup reuses the id variable, so the exception message always names the ID that just
    // failed, for example com.galnonia.newsapp:id/mAppBarLayout.
    AppBarLayout mAppBarLayout = ViewBindings.findChildViewById(rootView, id);
    if (mAppBarLayout == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = R.id.mTabLayout;
    TabLayout mTabLayout = ViewBindings.findChildViewById(rootView, id);
    if (mTabLayout == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = R.id.mViewPager2;
    // The ViewPager2 is the last required child. Reaching the constructor means all four lookups
    // returned views.
    ViewPager2 mViewPager2 = ViewBindings.findChildViewById(rootView, id);
    if (mViewPager2 == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast only here, so a non-CoordinatorLayout root is detected after every ID check
    // has passed.
    return new FragmentNewsFlashBinding((CoordinatorLayout) rootView, logo, mAppBarLayout,
        mTabLayout, mViewPager2);
  }
}
