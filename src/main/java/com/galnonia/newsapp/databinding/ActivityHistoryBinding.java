/*
 * Gives typed access to layout R.layout.j: a LinearLayout root holding an included top bar and a
 * ViewPager2. bind looks up the include's root view, wraps it in LayoutTopBarBinding so callers
 * reach the bar's own children through includedToolbar, then looks up the pager. Any missing view
 * ends in a NullPointerException that names the first absent id.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.galnonia.newsapp.R;

public final class ActivityHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view: its own fields expose the children of the included top
   * bar layout.
   */
  @NonNull
  public final LayoutTopBarBinding includedToolbar;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTopBarBinding includedToolbar, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.includedToolbar = includedToolbar;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent without attaching it; the addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.j, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.M6;
      View includedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includedToolbar == null) {
        break missingId;
      }
      // The include is bound before the pager is looked up, so a failure inside
      // LayoutTopBarBinding.bind happens before R.id.vl is checked.
      LayoutTopBarBinding binding_includedToolbar = LayoutTopBarBinding.bind(includedToolbar);

      id = R.id.vl;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both parts are resolved.
      return new ActivityHistoryBinding((LinearLayout) rootView, binding_includedToolbar, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
