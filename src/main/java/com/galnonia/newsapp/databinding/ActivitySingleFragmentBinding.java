/*
 * Binds a RelativeLayout-rooted layout whose one required child, the FrameLayout flContainer, is
 * the only view exposed besides the root returned by getRoot.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class ActivitySingleFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  private ActivitySingleFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates R.layout.A against parent without attaching, so parent only shapes the layout
    // params. addView then attaches the root when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.A, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleFragmentBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here always means flContainer's id, and the code after the
    // block throws with that id's resource name.
    missingId: {
      id = R.id.f4;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      // Requires the inflated root to be a RelativeLayout; flContainer must be a descendant of it,
      // not the root itself.
      return new ActivitySingleFragmentBinding((RelativeLayout) rootView, flContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
