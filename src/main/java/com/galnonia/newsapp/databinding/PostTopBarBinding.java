/*
 * Binds the post_top_bar layout to typed fields so callers reach its views without repeated
 * lookups. Callers either inflate the layout through one of the two inflate methods, both of which
 * end in bind, or pass an already inflated root straight to bind. bind resolves each required
 * child by id, and the first one it cannot find aborts the binding with an exception naming that
 * id. Otherwise every field is set once in the constructor and never reassigned.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.widget.follow.FollowGoneShapeView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * An instance is built only after every lookup in bind has succeeded, so a caller holding one can
 * use any public field without a null check.
 */
public final class PostTopBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FollowGoneShapeView followView;

  @NonNull
  public final ShapeableImageView ivUserIcon;

  @NonNull
  public final ImageView ivUserVip;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final RelativeLayout topBalckLayout;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final FrameLayout topBarContainer;

  @NonNull
  public final ImageView topBlackBack;

  @NonNull
  public final ImageView topBtAudio;

  @NonNull
  public final ImageView topBtInventory;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so bind is the only path to an instance and the non-null fields cannot be skipped.
   */
  private PostTopBarBinding(@NonNull FrameLayout rootView, @NonNull FollowGoneShapeView followView,
      @NonNull ShapeableImageView ivUserIcon, @NonNull ImageView ivUserVip,
      @NonNull LinearLayout llUser, @NonNull RelativeLayout topBalckLayout,
      @NonNull FrameLayout topBarContainer, @NonNull ImageView topBlackBack,
      @NonNull ImageView topBtAudio, @NonNull ImageView topBtInventory, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.followView = followView;
    this.ivUserIcon = ivUserIcon;
    this.ivUserVip = ivUserVip;
    this.llUser = llUser;
    this.topBalckLayout = topBalckLayout;
    this.topBarContainer = topBarContainer;
    this.topBlackBack = topBlackBack;
    this.topBtAudio = topBtAudio;
    this.topBtInventory = topBtInventory;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only to produce matching layout params, because attachToParent
   * is passed as false there; attaching, when requested, is done separately by addView before the
   * views are bound.
   */
  @NonNull
  public static PostTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.post_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostTopBarBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the view that was
    // missing. Lookups run in the order written, so with several views absent only the first in
    // that order is reported.
    missingId: {
      id = R.id.follow_view;
      FollowGoneShapeView followView = ViewBindings.findChildViewById(rootView, id);
      if (followView == null) {
        break missingId;
      }

      id = R.id.iv_user_icon;
      ShapeableImageView ivUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserIcon == null) {
        break missingId;
      }

      id = R.id.iv_user_vip;
      ImageView ivUserVip = ViewBindings.findChildViewById(rootView, id);
      if (ivUserVip == null) {
        break missingId;
      }

      id = R.id.ll_user;
      LinearLayout llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.top_balck_layout;
      RelativeLayout topBalckLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBalckLayout == null) {
        break missingId;
      }

      // The root is cast rather than searched for because the container is the layout's root
      // itself; a root that is not a FrameLayout fails here with a ClassCastException instead of
      // the missing-view error.
      FrameLayout topBarContainer = (FrameLayout) rootView;

      id = R.id.top_black_back;
      ImageView topBlackBack = ViewBindings.findChildViewById(rootView, id);
      if (topBlackBack == null) {
        break missingId;
      }

      id = R.id.top_bt_audio;
      ImageView topBtAudio = ViewBindings.findChildViewById(rootView, id);
      if (topBtAudio == null) {
        break missingId;
      }

      id = R.id.top_bt_inventory;
      ImageView topBtInventory = ViewBindings.findChildViewById(rootView, id);
      if (topBtInventory == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new PostTopBarBinding((FrameLayout) rootView, followView, ivUserIcon, ivUserVip,
          llUser, topBalckLayout, topBarContainer, topBlackBack, topBtAudio, topBtInventory,
          tvName);
    }
    // Reached only through a break: the numeric id is turned back into its resource name so the
    // message points at the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
