/*
 * Gives typed access to a row of share targets whose root is a HorizontalScrollView: eight
 * LinearLayout entries plus two ImageViews, recommendIcon and shareExtQrCode. Both inflate
 * overloads inflate R.layout.P6 and pass the root to bind, which looks up all ten ids in a fixed
 * order and throws a NullPointerException naming the first missing one. The private constructor
 * runs only when every lookup succeeds, so each public field of a returned binding is non-null.
 * The eight LinearLayout ids are the same ones LayoutShareOneLineFullscreenBinding looks up.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class LayoutShareOneLineBinding implements ViewBinding {
  /**
   * getRoot returns this as a HorizontalScrollView, narrowing the View type that the ViewBinding
   * interface declares, so callers can use scroll methods without a cast.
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

  /**
   * recommendIcon and shareExtQrCode are ImageViews, and they are the only fields this binding has
   * that the fullscreen variant lacks.
   */
  @NonNull
  public final ImageView recommendIcon;

  @NonNull
  public final ImageView shareExtQrCode;

  @NonNull
  public final LinearLayout system;

  @NonNull
  public final LinearLayout wechat;

  @NonNull
  public final LinearLayout weibo;

  private LayoutShareOneLineBinding(@NonNull HorizontalScrollView rootView,
      @NonNull LinearLayout circleFriend, @NonNull LinearLayout copyLink,
      @NonNull LinearLayout qq, @NonNull LinearLayout qr, @NonNull LinearLayout qzone,
      @NonNull ImageView recommendIcon, @NonNull ImageView shareExtQrCode,
      @NonNull LinearLayout system, @NonNull LinearLayout wechat, @NonNull LinearLayout weibo) {
    this.rootView = rootView;
    this.circleFriend = circleFriend;
    this.copyLink = copyLink;
    this.qq = qq;
    this.qr = qr;
    this.qzone = qzone;
    this.recommendIcon = recommendIcon;
    this.shareExtQrCode = shareExtQrCode;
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
  public static LayoutShareOneLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareOneLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attachToRoot false so it only supplies layout params for the root;
    // the addView below attaches the root on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.P6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareOneLineBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported below.
    int id;
    // Ten lookups run in field order, z1 first and Wl last; with Xd and Og both absent, the
    // message names Xd because the search stops there.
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

      id = R.id.oe;
      ImageView recommendIcon = ViewBindings.findChildViewById(rootView, id);
      if (recommendIcon == null) {
        break missingId;
      }

      id = R.id.tf;
      ImageView shareExtQrCode = ViewBindings.findChildViewById(rootView, id);
      if (shareExtQrCode == null) {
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

      // The cast requires the layout root to be a HorizontalScrollView; any other root type throws
      // ClassCastException even though all children were found.
      return new LayoutShareOneLineBinding((HorizontalScrollView) rootView, circleFriend, copyLink,
          qq, qr, qzone, recommendIcon, shareExtQrCode, system, wechat, weibo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
