/*
 * Gives typed access to a close ImageView and an OnPopAdvertiseWebView inside one inflated layout
 * with a FrameLayout root. The inflate overloads build the tree and pass it to bind. bind finds
 * close first, then webView, and throws naming the first id that is absent.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.ui.advertise.view.onPop.OnPopAdvertiseWebView;

public final class OnPopAdLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * Declared as OnPopAdvertiseWebView, so the layout must use that class at this id or the
   * lookup's cast fails.
   */
  @NonNull
  public final OnPopAdvertiseWebView webView;

  private OnPopAdLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView close,
      @NonNull OnPopAdvertiseWebView webView) {
    this.rootView = rootView;
    this.close = close;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnPopAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating unattached keeps the returned view as the layout root. When attachToParent is true,
   * parent must be non-null and receives the view through addView.
   */
  @NonNull
  public static OnPopAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.j7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnPopAdLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.J1;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.Sl;
      OnPopAdvertiseWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new OnPopAdLayoutBinding((FrameLayout) rootView, close, webView);
    }
    // Reached when either lookup fails. If both are absent, close's id is reported, because close
    // is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
