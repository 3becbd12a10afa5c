/*
 * Binds a user-info layout under a LinearLayout root to typed fields: icons, name and description
 * text, a container, a plain View and an ImgTxtNormCommonUserOrderView. bind makes seven id
 * lookups in a fixed order and throws with the first missing one's resource name. When all
 * succeed, the root itself also fills commonOrderLayout, and everything goes to the private
 * constructor. The inflate overloads only build the hierarchy and delegate to bind, so every path
 * to an instance goes through the same checks.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.ui.post.news.base.adapter.view.ImgTxtNormCommonUserOrderView;

public final class VideoNormContCommonUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout commonOrderContainer;

  /**
   * Not looked up by id: bind sets it to the root, so it is the same LinearLayout that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout commonOrderLayout;

  @NonNull
  public final TextView commonUserDesc;

  @NonNull
  public final ImageView commonUserIcon;

  @NonNull
  public final ImageView commonUserIconVip;

  @NonNull
  public final TextView commonUserName;

  @NonNull
  public final View userInfoLine1;

  @NonNull
  public final ImgTxtNormCommonUserOrderView userOrder;

  private VideoNormContCommonUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commonOrderContainer, @NonNull LinearLayout commonOrderLayout,
      @NonNull TextView commonUserDesc, @NonNull ImageView commonUserIcon,
      @NonNull ImageView commonUserIconVip, @NonNull TextView commonUserName,
      @NonNull View userInfoLine1, @NonNull ImgTxtNormCommonUserOrderView userOrder) {
    this.rootView = rootView;
    this.commonOrderContainer = commonOrderContainer;
    this.commonOrderLayout = commonOrderLayout;
    this.commonUserDesc = commonUserDesc;
    this.commonUserIcon = commonUserIcon;
    this.commonUserIconVip = commonUserIconVip;
    this.commonUserName = commonUserName;
    this.userInfoLine1 = userInfoLine1;
    this.userOrder = userOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoNormContCommonUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoNormContCommonUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the parent gives layout params only; the manual
    // addView below attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.y8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoNormContCommonUserInfoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    // Checks go s2, u2, v2, w2, x2, pk, uk, and the first null ends the block. commonOrderLayout
    // is never looked up, so it can never appear in the missing-view message.
    missingId: {
      id = R.id.s2;
      LinearLayout commonOrderContainer = ViewBindings.findChildViewById(rootView, id);
      if (commonOrderContainer == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the s2 check but
      // before u2 and the later ids are checked.
      LinearLayout commonOrderLayout = (LinearLayout) rootView;

      id = R.id.u2;
      TextView commonUserDesc = ViewBindings.findChildViewById(rootView, id);
      if (commonUserDesc == null) {
        break missingId;
      }

      id = R.id.v2;
      ImageView commonUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (commonUserIcon == null) {
        break missingId;
      }

      id = R.id.w2;
      ImageView commonUserIconVip = ViewBindings.findChildViewById(rootView, id);
      if (commonUserIconVip == null) {
        break missingId;
      }

      id = R.id.x2;
      TextView commonUserName = ViewBindings.findChildViewById(rootView, id);
      if (commonUserName == null) {
        break missingId;
      }

      id = R.id.pk;
      View userInfoLine1 = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLine1 == null) {
        break missingId;
      }

      id = R.id.uk;
      // findChildViewById returns a generic view type, so a view with this id that is not an
      // ImgTxtNormCommonUserOrderView throws ClassCastException on assignment rather than taking
      // the break.
      ImgTxtNormCommonUserOrderView userOrder = ViewBindings.findChildViewById(rootView, id);
      if (userOrder == null) {
        break missingId;
      }

      return new VideoNormContCommonUserInfoBinding((LinearLayout) rootView, commonOrderContainer,
          commonOrderLayout, commonUserDesc, commonUserIcon, commonUserIconVip, commonUserName,
          userInfoLine1, userOrder);
    }
    // Example: with every view present except the uk one, the six earlier checks pass, id equals
    // R.id.uk, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
