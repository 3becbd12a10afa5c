/*
 * Binds the views of the activity_st_edit_user layout, whose root is a FrameLayout, to typed final
 * fields so callers need no lookups of their own. A binding comes either from inflate, which
 * builds the layout and then calls bind, or from bind on a view tree that already exists. bind
 * looks up each required child id in turn and passes them all to the private constructor, so an
 * instance exists only when every view was found. If any id is absent, bind throws instead of
 * returning a partly filled binding.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.BetterNestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bratetia.android.library.watermark.WaterMarkView;

import com.galnonia.newsapp.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityStEditUserBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as FrameLayout so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below is set once in the constructor from bind's lookup and is non-null in
   * any constructed instance; its type is the type bind asks findChildViewById for.
   */
  @NonNull
  public final LinearLayout descContainer;

  @NonNull
  public final View descContainerBefore;

  @NonNull
  public final FrameLayout flTopBar;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEditAvatar;

  @NonNull
  public final ImageView ivRendaAuthStatus;

  @NonNull
  public final ShapeableImageView ivStAvatar;

  @NonNull
  public final WaterMarkView mWaterMarkView;

  @NonNull
  public final BetterNestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvAuthPrompt;

  @NonNull
  public final TextView tvRendaAuthStatus;

  @NonNull
  public final TextView tvRendaIntro;

  /**
   * Typed as ImageView, like tvStMore, so it takes image calls rather than text calls.
   */
  @NonNull
  public final ImageView tvRendaMore;

  @NonNull
  public final TextView tvRendaName;

  @NonNull
  public final AppCompatTextView tvStAuthPrompt;

  @NonNull
  public final TextView tvStIntro;

  @NonNull
  public final ImageView tvStMore;

  @NonNull
  public final TextView tvStName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vStatus;

  @NonNull
  public final View vTopBar;

  /**
   * Private so instances come only from bind, which has already null-checked every argument; the
   * constructor stores them without further checks.
   */
  private ActivityStEditUserBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout descContainer, @NonNull View descContainerBefore,
      @NonNull FrameLayout flTopBar, @NonNull ShapeableImageView ivAvatar,
      @NonNull ImageView ivBack, @NonNull ImageView ivEditAvatar,
      @NonNull ImageView ivRendaAuthStatus, @NonNull ShapeableImageView ivStAvatar,
      @NonNull WaterMarkView mWaterMarkView, @NonNull BetterNestedScrollView scrollView,
      @NonNull AppCompatTextView tvAuthPrompt, @NonNull TextView tvRendaAuthStatus,
      @NonNull TextView tvRendaIntro, @NonNull ImageView tvRendaMore, @NonNull TextView tvRendaName,
      @NonNull AppCompatTextView tvStAuthPrompt, @NonNull TextView tvStIntro,
      @NonNull ImageView tvStMore, @NonNull TextView tvStName, @NonNull TextView tvTitle,
      @NonNull View vStatus, @NonNull View vTopBar) {
    this.rootView = rootView;
    this.descContainer = descContainer;
    this.descContainerBefore = descContainerBefore;
    this.flTopBar = flTopBar;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivEditAvatar = ivEditAvatar;
    this.ivRendaAuthStatus = ivRendaAuthStatus;
    this.ivStAvatar = ivStAvatar;
    this.mWaterMarkView = mWaterMarkView;
    this.scrollView = scrollView;
    this.tvAuthPrompt = tvAuthPrompt;
    this.tvRendaAuthStatus = tvRendaAuthStatus;
    this.tvRendaIntro = tvRendaIntro;
    this.tvRendaMore = tvRendaMore;
    this.tvRendaName = tvRendaName;
    this.tvStAuthPrompt = tvStAuthPrompt;
    this.tvStIntro = tvStIntro;
    this.tvStMore = tvStMore;
    this.tvStName = tvStName;
    this.tvTitle = tvTitle;
    this.vStatus = vStatus;
    this.vTopBar = vTopBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller adds it to a window or container itself.
   */
  @NonNull
  public static ActivityStEditUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater with attachToRoot false lets the parent supply layout params
   * for the root without adding it. The root is added only when attachToParent is true, and then
   * parent must be non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityStEditUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_st_edit_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so freshly inflated layouts get the same missing-view
    // checks.
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches the children of rootView and returns null when none
   * has the id, so the root itself is never matched.
   */
  @NonNull
  public static ActivityStEditUserBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error thrown below.
    int id;
    // id is reassigned before each lookup, so when one fails and break leaves the block, id still
    // holds the id that was not found. For example, if desc_container and desc_container_before
    // are found but fl_top_bar is not, the break happens with id equal to R.id.fl_top_bar and the
    // later ids are never checked.
    missingId: {
      id = R.id.desc_container;
      // findChildViewById is generic, so each assignment is an unchecked cast; a view of another
      // class under this id fails here with ClassCastException rather than returning null.
      LinearLayout descContainer = ViewBindings.findChildViewById(rootView, id);
      if (descContainer == null) {
        break missingId;
      }

      id = R.id.desc_container_before;
      View descContainerBefore = ViewBindings.findChildViewById(rootView, id);
      if (descContainerBefore == null) {
        break missingId;
      }

      id = R.id.fl_top_bar;
      FrameLayout flTopBar = ViewBindings.findChildViewById(rootView, id);
      if (flTopBar == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_edit_avatar;
      ImageView ivEditAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivEditAvatar == null) {
        break missingId;
      }

      id = R.id.iv_renda_auth_status;
      ImageView ivRendaAuthStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivRendaAuthStatus == null) {
        break missingId;
      }

      id = R.id.iv_st_avatar;
      ShapeableImageView ivStAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivStAvatar == null) {
        break missingId;
      }

      id = R.id.m_water_mark_view;
      WaterMarkView mWaterMarkView = ViewBindings.findChildViewById(rootView, id);
      if (mWaterMarkView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      BetterNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_auth_prompt;
      AppCompatTextView tvAuthPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthPrompt == null) {
        break missingId;
      }

      id = R.id.tv_renda_auth_status;
      TextView tvRendaAuthStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRendaAuthStatus == null) {
        break missingId;
      }

      id = R.id.tv_renda_intro;
      TextView tvRendaIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvRendaIntro == null) {
        break missingId;
      }

      id = R.id.tv_renda_more;
      ImageView tvRendaMore = ViewBindings.findChildViewById(rootView, id);
      if (tvRendaMore == null) {
        break missingId;
      }

      id = R.id.tv_renda_name;
      TextView tvRendaName = ViewBindings.findChildViewById(rootView, id);
      if (tvRendaName == null) {
        break missingId;
      }

      id = R.id.tv_st_auth_prompt;
      AppCompatTextView tvStAuthPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvStAuthPrompt == null) {
        break missingId;
      }

      id = R.id.tv_st_intro;
      TextView tvStIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvStIntro == null) {
        break missingId;
      }

      id = R.id.tv_st_more;
      ImageView tvStMore = ViewBindings.findChildViewById(rootView, id);
      if (tvStMore == null) {
        break missingId;
      }

      id = R.id.tv_st_name;
      TextView tvStName = ViewBindings.findChildViewById(rootView, id);
      if (tvStName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_status;
      View vStatus = ViewBindings.findChildViewById(rootView, id);
      if (vStatus == null) {
        break missingId;
      }

      id = R.id.v_top_bar;
      View vTopBar = ViewBindings.findChildViewById(rootView, id);
      if (vTopBar == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeed; the cast assumes the layout root is a
      // FrameLayout and throws ClassCastException otherwise.
      return new ActivityStEditUserBinding((FrameLayout) rootView, descContainer,
          descContainerBefore, flTopBar, ivAvatar, ivBack, ivEditAvatar, ivRendaAuthStatus,
          ivStAvatar, mWaterMarkView, scrollView, tvAuthPrompt, tvRendaAuthStatus, tvRendaIntro,
          tvRendaMore, tvRendaName, tvStAuthPrompt, tvStIntro, tvStMore, tvStName, tvTitle, vStatus,
          vTopBar);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
