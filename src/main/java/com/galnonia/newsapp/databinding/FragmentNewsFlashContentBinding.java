/*
 * Turns the fragment_news_flash_content layout into typed view references. The root is a
 * StateSwitchLayout that is also exposed as mStateSwitchLayout. inflate builds the tree and passes
 * the root to bind. bind casts the root first, then requires a RecyclerView and a
 * SmartRefreshLayout among its descendants, in that order. The first missing child stops binding
 * with a NullPointerException naming its ID.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.jsheng.stateswitchlayout.StateSwitchLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentNewsFlashContentBinding implements ViewBinding {
  /**
   * The same object as mStateSwitchLayout; getRoot returns it.
   */
  @NonNull
  private final StateSwitchLayout rootView;

  @NonNull
  public final StateSwitchLayout mStateSwitchLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private FragmentNewsFlashContentBinding(@NonNull StateSwitchLayout rootView,
      @NonNull StateSwitchLayout mStateSwitchLayout, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.mStateSwitchLayout = mStateSwitchLayout;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public StateSwitchLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsFlashContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsFlashContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only for layout params; the root is attached below if
    // requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_news_flash_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsFlashContentBinding bind(@NonNull View rootView) {
    String missingId;
    int id;
    // The root is cast before any lookup, because the child search never matches the root. A root
    // of another type therefore fails with ClassCastException before any missing ID is reported.
    StateSwitchLayout mStateSwitchLayout = (StateSwitchLayout) rootView;
    id = R.id.recyclerView;
    // If the list is absent, binding stops here and the refresh layout is never checked.
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = R.id.smartRefreshLayout;
    // The message names this ID, as com.galnonia.newsapp:id/smartRefreshLayout, when the refresh
    // layout is missing.
    SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
    if (smartRefreshLayout == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root goes in twice, as rootView and as mStateSwitchLayout.
    return new FragmentNewsFlashContentBinding((StateSwitchLayout) rootView, mStateSwitchLayout,
        recyclerView, smartRefreshLayout);
  }
}
