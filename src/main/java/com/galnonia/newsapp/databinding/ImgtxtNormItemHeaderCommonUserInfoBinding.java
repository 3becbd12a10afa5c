/*
 * Binds layout R.layout.x2, a user-info header: a LinearLayout root holding an order container, a
 * description and a name TextView, a ShapeableImageView icon, a VIP ImageView and a
 * FollowGoneShapeView. Either inflate method builds the tree and delegates to bind. bind resolves
 * the six children in a fixed order and reuses the root as commonOrderLayout. It constructs the
 * binding only when every child exists; otherwise it throws a NullPointerException naming the
 * first id that was not found. The resulting object keeps final references to all eight views,
 * including the root.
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
import com.galnonia.newsapp.widget.follow.FollowGoneShapeView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ImgtxtNormItemHeaderCommonUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout commonOrderContainer;

  @NonNull
  public final LinearLayout commonOrderLayout;

  @NonNull
  public final TextView commonUserDesc;

  @NonNull
  public final ShapeableImageView commonUserIcon;

  @NonNull
  public final ImageView commonUserIconVip;

  @NonNull
  public final TextView commonUserName;

  @NonNull
  public final FollowGoneShapeView participate;

  private ImgtxtNormItemHeaderCommonUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commonOrderContainer, @NonNull LinearLayout commonOrderLayout,
      @NonNull TextView commonUserDesc, @NonNull ShapeableImageView commonUserIcon,
      @NonNull ImageView commonUserIconVip, @NonNull TextView commonUserName,
      @NonNull FollowGoneShapeView participate) {
    this.rootView = rootView;
    this.commonOrderContainer = commonOrderContainer;
    this.commonOrderLayout = commonOrderLayout;
    this.commonUserDesc = commonUserDesc;
    this.commonUserIcon = commonUserIcon;
    this.commonUserIconVip = commonUserIconVip;
    this.commonUserName = commonUserName;
    this.participate = participate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImgtxtNormItemHeaderCommonUserInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImgtxtNormItemHeaderCommonUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params. addView attaches afterwards, so the root
    // passed to bind is the layout's own root.
    View root = inflater.inflate(R.layout.x2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImgtxtNormItemHeaderCommonUserInfoBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in a fixed order: s2, u2, v2, w2, x2, hc. id is set before each one, so on
    // failure the message names the first absent view, and the views after it are never looked up.
    missingId: {
      id = R.id.s2;
      LinearLayout commonOrderContainer = ViewBindings.findChildViewById(rootView, id);
      if (commonOrderContainer == null) {
        break missingId;
      }

      // commonOrderLayout is the root itself, taken by a cast between the first and second
      // lookups. It needs no null check, and a wrong root type raises a ClassCastException.
      LinearLayout commonOrderLayout = (LinearLayout) rootView;

      id = R.id.u2;
      TextView commonUserDesc = ViewBindings.findChildViewById(rootView, id);
      if (commonUserDesc == null) {
        break missingId;
      }

      id = R.id.v2;
      ShapeableImageView commonUserIcon = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.hc;
      FollowGoneShapeView participate = ViewBindings.findChildViewById(rootView, id);
      if (participate == null) {
        break missingId;
      }

      // The argument order must match the private constructor. The root appears twice here, as
      // rootView and again as commonOrderLayout, so both fields refer to the same LinearLayout.
      return new ImgtxtNormItemHeaderCommonUserInfoBinding((LinearLayout) rootView,
          commonOrderContainer, commonOrderLayout, commonUserDesc, commonUserIcon,
          commonUserIconVip, commonUserName, participate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
