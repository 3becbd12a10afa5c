/*
 * Maps the fragment_cancellation_notice layout onto three typed views: a ShapeTextView, a state
 * switch layout and a WebView. inflate creates the tree, and bind finds each child by id before it
 * builds the binding through the private constructor. The root must be a LinearLayout. A missing
 * child makes bind throw a NullPointerException naming its id, so a returned binding has all three
 * fields non-null.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bratetia.android.widget.shape.view.ShapeTextView;

import com.galnonia.newsapp.R;
import com.jsheng.stateswitchlayout.StateSwitchLayout;

/**
 * getRoot returns the LinearLayout containing the agreement notice text, the state switch layout
 * and the web view.
 */
public final class FragmentCancellationNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView agreementNotice;

  @NonNull
  public final StateSwitchLayout stateSwitchLayout;

  @NonNull
  public final WebView webView;

  private FragmentCancellationNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView agreementNotice, @NonNull StateSwitchLayout stateSwitchLayout,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.agreementNotice = agreementNotice;
    this.stateSwitchLayout = stateSwitchLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCancellationNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCancellationNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. The parent, if any, only provides layout params,
    // and attaching is done by hand. attachToParent true needs a non-null parent, or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_cancellation_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCancellationNoticeBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    // Lookups run agreement_notice, state_switch_layout, web_view. If the web view is the only one
    // missing, the first two succeed and the error names web_view.
    missingId: {
      id = R.id.agreement_notice;
      ShapeTextView agreementNotice = ViewBindings.findChildViewById(rootView, id);
      if (agreementNotice == null) {
        break missingId;
      }

      id = R.id.state_switch_layout;
      StateSwitchLayout stateSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateSwitchLayout == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's root is a LinearLayout.
      return new FragmentCancellationNoticeBinding((LinearLayout) rootView, agreementNotice,
          stateSwitchLayout, webView);
    }
    // Builds the message from the resource name of the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
