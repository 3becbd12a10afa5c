/*
 * Binds R.layout.fragment_act_detail to typed fields for the scroll view, the state layout and the
 * web view container. inflate builds the layout detached, adds it to the parent if asked, then
 * calls bind. bind checks the three required children in turn and returns a binding only when all
 * exist, so every public field is non-null.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.ui.post.news.base.web.WebViewContainer;
import com.jsheng.stateswitchlayout.StateSwitchLayout;

/**
 * Holds the views of R.layout.fragment_act_detail: the detail web view inside a scroll view,
 * wrapped by the state layout.
 */
public final class FragmentActDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final StateSwitchLayout stateSwitchLayout;

  @NonNull
  public final WebViewContainer webView;

  private FragmentActDetailBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView scrollView, @NonNull StateSwitchLayout stateSwitchLayout,
      @NonNull WebViewContainer webView) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.stateSwitchLayout = stateSwitchLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the view returned is this layout's own root; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_act_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActDetailBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order scrollView, stateSwitchLayout, webView. The first absent view breaks
    // out with id still set to its id, so a layout lacking webView reports that name after the
    // other two were found.
    missingId: {
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.stateSwitchLayout;
      StateSwitchLayout stateSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateSwitchLayout == null) {
        break missingId;
      }

      id = R.id.webView;
      WebViewContainer webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type throws
      // ClassCastException here.
      return new FragmentActDetailBinding((LinearLayout) rootView, scrollView, stateSwitchLayout,
          webView);
    }
    // Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
