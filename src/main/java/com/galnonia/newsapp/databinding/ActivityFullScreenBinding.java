/*
 * Gives typed access to layout R.layout.f: a FrameLayout root holding a StateSwitchLayout and a
 * WebView. inflate creates the view tree and hands it to bind; bind resolves both children by id,
 * failing with a NullPointerException that names the first absent one, and stores them with the
 * root in a new instance.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.jsheng.stateswitchlayout.StateSwitchLayout;

public final class ActivityFullScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final StateSwitchLayout stateLayout;

  @NonNull
  public final WebView webView;

  private ActivityFullScreenBinding(@NonNull FrameLayout rootView,
      @NonNull StateSwitchLayout stateLayout, @NonNull WebView webView) {
    this.rootView = rootView;
    this.stateLayout = stateLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens below, and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.f, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullScreenBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // stateLayout is resolved before webView, so when both are missing the error reports R.id.og.
    missingId: {
      id = R.id.og;
      StateSwitchLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.Sl;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only at this point, after both children are found.
      return new ActivityFullScreenBinding((FrameLayout) rootView, stateLayout, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
