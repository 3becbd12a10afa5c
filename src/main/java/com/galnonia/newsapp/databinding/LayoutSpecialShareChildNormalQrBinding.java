/*
 * Holds typed references to the eight LinearLayout children of the
 * R.layout.specialShareChildNormalQr layout, along with its LinearLayout root. Callers either
 * inflate the layout through one of the two inflate methods, both of which end in bind, or call
 * bind on a view tree they already have. bind resolves every child before it constructs the
 * object. A finished instance therefore always has all nine fields set, and a missing child stops
 * construction with a NullPointerException naming that child's resource.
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

import com.galnonia.newsapp.R;

public final class LayoutSpecialShareChildNormalQrBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. bind supplies it by casting the view it was given, so
   * the layout's root element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout circleFriend;

  @NonNull
  public final LinearLayout copyLink;

  @NonNull
  public final LinearLayout qq;

  @NonNull
  public final LinearLayout qr;

  @NonNull
  public final LinearLayout qzone;

  @NonNull
  public final LinearLayout system;

  @NonNull
  public final LinearLayout wechat;

  @NonNull
  public final LinearLayout weibo;

  /**
   * Private, so instances come only from bind, which passes the root and then the eight children
   * in field declaration order.
   */
  private LayoutSpecialShareChildNormalQrBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout circleFriend, @NonNull LinearLayout copyLink, @NonNull LinearLayout qq,
      @NonNull LinearLayout qr, @NonNull LinearLayout qzone, @NonNull LinearLayout system,
      @NonNull LinearLayout wechat, @NonNull LinearLayout weibo) {
    this.rootView = rootView;
    this.circleFriend = circleFriend;
    this.copyLink = copyLink;
    this.qq = qq;
    this.qr = qr;
    this.qzone = qzone;
    this.system = system;
    this.wechat = wechat;
    this.weibo = weibo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpecialShareChildNormalQrBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are not resolved against any container
    // until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpecialShareChildNormalQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // parameters. The separate addView does the attaching, and bind receives the inflated root
    // rather than the parent. When attachToParent is true, the parent must be non-null because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.specialShareChildNormalQr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpecialShareChildNormalQrBinding bind(@NonNull View rootView) {
    // id is written before each lookup, so when the labeled block is left early it still holds the
    // id of the child that was not found. Lookups run in field order, so if circleFriend and qr
    // are both absent, the error names circleFriend.
    int id;
    missingId: {
      id = R.id.circleFriend;
      LinearLayout circleFriend = ViewBindings.findChildViewById(rootView, id);
      if (circleFriend == null) {
        break missingId;
      }

      id = R.id.copyLink;
      LinearLayout copyLink = ViewBindings.findChildViewById(rootView, id);
      if (copyLink == null) {
        break missingId;
      }

      id = R.id.qq;
      LinearLayout qq = ViewBindings.findChildViewById(rootView, id);
      if (qq == null) {
        break missingId;
      }

      id = R.id.qr;
      LinearLayout qr = ViewBindings.findChildViewById(rootView, id);
      if (qr == null) {
        break missingId;
      }

      id = R.id.qzone;
      LinearLayout qzone = ViewBindings.findChildViewById(rootView, id);
      if (qzone == null) {
        break missingId;
      }

      id = R.id.system;
      LinearLayout system = ViewBindings.findChildViewById(rootView, id);
      if (system == null) {
        break missingId;
      }

      id = R.id.wechat;
      LinearLayout wechat = ViewBindings.findChildViewById(rootView, id);
      if (wechat == null) {
        break missingId;
      }

      id = R.id.weibo;
      LinearLayout weibo = ViewBindings.findChildViewById(rootView, id);
      if (weibo == null) {
        break missingId;
      }

      return new LayoutSpecialShareChildNormalQrBinding((LinearLayout) rootView, circleFriend,
          copyLink, qq, qr, qzone, system, wechat, weibo);
    }
    // Reached only through a break. The numeric id is turned back into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
