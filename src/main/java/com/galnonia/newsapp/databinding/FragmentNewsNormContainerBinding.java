/*
 * Turns the fragment_news_norm_container layout into typed view references: a FrameLayout root
 * holding one BetterViewPager. inflate builds the tree and passes it to bind. bind requires the
 * pager among the root's descendants and casts the root when it builds the binding.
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
import androidx.viewpager.widget.BetterViewPager;

import com.galnonia.newsapp.R;

public final class FragmentNewsNormContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BetterViewPager viewPager;

  private FragmentNewsNormContainerBinding(@NonNull FrameLayout rootView,
      @NonNull BetterViewPager viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsNormContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsNormContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; attaching happens below, and only with a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_news_norm_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsNormContainerBinding bind(@NonNull View rootView) {
    String missingId;
    int id;
    id = R.id.viewPager;
    // The search excludes the root itself. A missing pager throws with its resource name, for
    // example com.galnonia.newsapp:id/viewPager.
    BetterViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
    if (viewPager == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast happens only after the pager is found, so a non-FrameLayout root fails here with
    // ClassCastException.
    return new FragmentNewsNormContainerBinding((FrameLayout) rootView, viewPager);
  }
}
