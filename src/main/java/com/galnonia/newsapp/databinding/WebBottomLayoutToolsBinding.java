/*
 * Binds the web bottom toolbar layout, a LinearLayout root holding back and share ImageViews.
 * inflate creates the layout detached, optionally adds it to the parent, and calls bind. bind
 * looks up bottom_back, then takes the root as bottomLayoutTools, then looks up bottom_share,
 * throwing with the first missing id. Because bottomLayoutTools is the root, code that holds a
 * binding can reach the toolbar container through either that field or getRoot.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class WebBottomLayoutToolsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bottomBack;

  @NonNull
  public final LinearLayout bottomLayoutTools;

  @NonNull
  public final ImageView bottomShare;

  private WebBottomLayoutToolsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bottomBack, @NonNull LinearLayout bottomLayoutTools,
      @NonNull ImageView bottomShare) {
    this.rootView = rootView;
    this.bottomBack = bottomBack;
    this.bottomLayoutTools = bottomLayoutTools;
    this.bottomShare = bottomShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebBottomLayoutToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent layout parameters and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebBottomLayoutToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the parent only supplies layout parameters, and the returned view is the
    // layout's own root.
    View root = inflater.inflate(R.layout.web_bottom_layout_tools, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebBottomLayoutToolsBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // If bottom_back is missing, the error names it, and bottom_share is never checked.
      id = R.id.bottom_back;
      ImageView bottomBack = ViewBindings.findChildViewById(rootView, id);
      if (bottomBack == null) {
        break missingId;
      }

      // bottomLayoutTools is the root cast to LinearLayout rather than a child lookup. It is the
      // same object getRoot returns, needs no missing-id check, and leaves id unchanged.
      LinearLayout bottomLayoutTools = (LinearLayout) rootView;

      // id is reassigned only here after bottom_back, so a missing bottom_share is reported under
      // its own name.
      id = R.id.bottom_share;
      ImageView bottomShare = ViewBindings.findChildViewById(rootView, id);
      if (bottomShare == null) {
        break missingId;
      }

      // The root is cast to LinearLayout again here. A root of another type would already have
      // thrown ClassCastException at the earlier cast.
      return new WebBottomLayoutToolsBinding((LinearLayout) rootView, bottomBack,
          bottomLayoutTools, bottomShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
