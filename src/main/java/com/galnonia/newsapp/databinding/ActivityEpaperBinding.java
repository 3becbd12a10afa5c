/*
 * Binds layout R.layout.e, a ConstraintLayout holding two image buttons, a FrameLayout toolbar and
 * a WebView, to typed public fields. Callers either inflate the layout through inflate or wrap an
 * existing view through bind; both paths go through bind, which looks up every child and throws on
 * the first one it cannot find. getRoot returns the ConstraintLayout for use as a content view.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class ActivityEpaperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final WebView webView;

  private ActivityEpaperBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ImageView menu, @NonNull FrameLayout toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.back = back;
    this.menu = menu;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params from that
    // parent; a true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.e, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEpaperBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // Children are checked in the order back, menu, toolbar, webView; for example if menu is
    // absent, id is left at R.id.Za and the error names that resource, even if later views are
    // missing too.
    missingId: {
      id = R.id.Z;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.Za;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.zh;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.Ql;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root cast runs only after all four children are found, so a non-ConstraintLayout root
      // raises ClassCastException here.
      return new ActivityEpaperBinding((ConstraintLayout) rootView, back, menu, toolbar, webView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
