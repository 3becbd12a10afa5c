/*
 * Wraps layout R.layout.q2, whose root is itself a WebViewContainer with no child views bound.
 * inflate creates that view and hands it to bind, which checks it for null and casts it.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.ui.post.news.base.web.WebViewContainer;

public final class ImgtxtNormItemContentWebViewBinding implements ViewBinding {
  @NonNull
  private final WebViewContainer rootView;

  @NonNull
  public final WebViewContainer webContainer;

  private ImgtxtNormItemContentWebViewBinding(@NonNull WebViewContainer rootView,
      @NonNull WebViewContainer webContainer) {
    this.rootView = rootView;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public WebViewContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static ImgtxtNormItemContentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImgtxtNormItemContentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while attachment waits for the explicit addView so that
    // bind receives the layout root.
    View root = inflater.inflate(R.layout.q2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImgtxtNormItemContentWebViewBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    WebViewContainer webContainer = (WebViewContainer) rootView;

    // rootView and webContainer are the same object, because the layout's root is the bound view,
    // so both fields point to it.
    return new ImgtxtNormItemContentWebViewBinding((WebViewContainer) rootView, webContainer);
  }
}
