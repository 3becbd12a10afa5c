/*
 * Binds a reporters block whose LinearLayout root doubles as reportersAdvertiseLayout and holds a
 * HorizontalRecyclerView found by id. bind casts the root, does a single lookup, and either builds
 * the instance or throws with that id's resource name. Both inflate overloads create the hierarchy
 * and delegate to bind.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.HorizontalRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class VideoNormContReportersViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set from the root in bind, not looked up, so it is the same view as getRoot().
   */
  @NonNull
  public final LinearLayout reportersAdvertiseLayout;

  @NonNull
  public final HorizontalRecyclerView reportersRecyclerView;

  private VideoNormContReportersViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout reportersAdvertiseLayout,
      @NonNull HorizontalRecyclerView reportersRecyclerView) {
    this.rootView = rootView;
    this.reportersAdvertiseLayout = reportersAdvertiseLayout;
    this.reportersRecyclerView = reportersRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoNormContReportersViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoNormContReportersViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but not attaching gives the root the parent's layout params;
    // attachToParent is applied below and requires a non-null parent.
    View root = inflater.inflate(R.layout.A8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoNormContReportersViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    // Only one id is checked, so leaving the block always means id is R.id.Je. The root cast
    // before it runs unconditionally and fails with ClassCastException, not the missing-view
    // message.
    missingId: {
      LinearLayout reportersAdvertiseLayout = (LinearLayout) rootView;

      id = R.id.Je;
      // A view with this id that is not a HorizontalRecyclerView throws ClassCastException on
      // assignment instead of taking the break.
      HorizontalRecyclerView reportersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (reportersRecyclerView == null) {
        break missingId;
      }

      return new VideoNormContReportersViewBinding((LinearLayout) rootView,
          reportersAdvertiseLayout, reportersRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
