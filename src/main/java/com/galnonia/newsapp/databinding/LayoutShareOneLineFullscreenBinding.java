/*
 * Gives typed access to eight LinearLayout share entries under a HorizontalScrollView root
 * inflated from R.layout.Q6. The entries use the same ids, field names and lookup order as
 * LayoutShareOneLineBinding, which also finds two ImageViews. bind checks each id in turn and
 * throws a NullPointerException naming the first missing one; the private constructor runs only
 * after all eight are found.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class LayoutShareOneLineFullscreenBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete HorizontalScrollView type; bind casts the given root to
   * it, so a different root type ends in a ClassCastException.
   */
  @NonNull
  private final HorizontalScrollView rootView;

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

  private LayoutShareOneLineFullscreenBinding(@NonNull HorizontalScrollView rootView,
      @NonNull LinearLayout circleFriend, @NonNull LinearLayout copyLink,
      @NonNull LinearLayout qq, @NonNull LinearLayout qr, @NonNull LinearLayout qzone,
      @NonNull LinearLayout system, @NonNull LinearLayout wechat, @NonNull LinearLayout weibo) {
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
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareOneLineFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareOneLineFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens in the addView below when
    // attachToParent is true, and a null parent then fails there.
    View root = inflater.inflate(R.layout.Q6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareOneLineFullscreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported below.
    int id;
    // The checks stop at the first null, so a layout lacking both O2 and Wl reports only O2.
    missingId: {
      id = R.id.z1;
      LinearLayout circleFriend = ViewBindings.findChildViewById(rootView, id);
      if (circleFriend == null) {
        break missingId;
      }

      id = R.id.O2;
      LinearLayout copyLink = ViewBindings.findChildViewById(rootView, id);
      if (copyLink == null) {
        break missingId;
      }

      id = R.id.Xd;
      LinearLayout qq = ViewBindings.findChildViewById(rootView, id);
      if (qq == null) {
        break missingId;
      }

      id = R.id.Zd;
      LinearLayout qr = ViewBindings.findChildViewById(rootView, id);
      if (qr == null) {
        break missingId;
      }

      id = R.id.fe;
      LinearLayout qzone = ViewBindings.findChildViewById(rootView, id);
      if (qzone == null) {
        break missingId;
      }

      id = R.id.Og;
      LinearLayout system = ViewBindings.findChildViewById(rootView, id);
      if (system == null) {
        break missingId;
      }

      id = R.id.Tl;
      LinearLayout wechat = ViewBindings.findChildViewById(rootView, id);
      if (wechat == null) {
        break missingId;
      }

      id = R.id.Wl;
      LinearLayout weibo = ViewBindings.findChildViewById(rootView, id);
      if (weibo == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null views, so every field passed here
      // is set.
      return new LayoutShareOneLineFullscreenBinding((HorizontalScrollView) rootView, circleFriend,
          copyLink, qq, qr, qzone, system, wechat, weibo);
    }
    // id keeps the value of the lookup that failed; getResourceName expands it to the full
    // resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
