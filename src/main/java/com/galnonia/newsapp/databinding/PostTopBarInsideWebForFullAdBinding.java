/*
 * Binds the post_top_bar_inside_web_for_full_ad layout to typed fields. It declares the same views
 * and names as PostTopBarInsideWebBinding, but it inflates a different layout resource and is a
 * separate type, so the two bindings cannot be used in place of each other. Both inflate methods
 * inflate that layout and then call bind. bind looks up each child in turn and stops at the first
 * one that is missing, throwing an exception with its id name. The fields are set once by the
 * private constructor after every lookup has succeeded.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.ui.base.praise.WebContentPraiseView;

/**
 * Every public field is guaranteed non-null because bind, the only caller of the private
 * constructor, runs it only after all lookups succeed.
 */
public final class PostTopBarInsideWebForFullAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView collectImg;

  @NonNull
  public final ImageView commentImg;

  @NonNull
  public final FrameLayout commentLayout;

  @NonNull
  public final TextView commentNum;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final WebContentPraiseView postPraise;

  @NonNull
  public final LinearLayout ptbLayoutTools;

  @NonNull
  public final ImageView shareImg;

  @NonNull
  public final ImageView topBack;

  /**
   * Refers to the root view itself, not a child found by id, so it is the same object as getRoot.
   */
  @NonNull
  public final FrameLayout topBarContainer;

  @NonNull
  public final TextView topTitle;

  private PostTopBarInsideWebForFullAdBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView collectImg, @NonNull ImageView commentImg,
      @NonNull FrameLayout commentLayout, @NonNull TextView commentNum,
      @NonNull ImageView ivClose, @NonNull WebContentPraiseView postPraise,
      @NonNull LinearLayout ptbLayoutTools, @NonNull ImageView shareImg,
      @NonNull ImageView topBack, @NonNull FrameLayout topBarContainer,
      @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.collectImg = collectImg;
    this.commentImg = commentImg;
    this.commentLayout = commentLayout;
    this.commentNum = commentNum;
    this.ivClose = ivClose;
    this.postPraise = postPraise;
    this.ptbLayoutTools = ptbLayoutTools;
    this.shareImg = shareImg;
    this.topBack = topBack;
    this.topBarContainer = topBarContainer;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostTopBarInsideWebForFullAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attachToParent false, so the parent only supplies layout params; when
   * the caller asks to attach, the root is added with addView, and the result then goes through
   * the same bind path used for external roots.
   */
  @NonNull
  public static PostTopBarInsideWebForFullAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.post_top_bar_inside_web_for_full_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostTopBarInsideWebForFullAdBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as an early exit: any null lookup breaks out past the constructor
    // call, and id keeps the value assigned just before that lookup, which the error path then
    // reports.
    missingId: {
      id = R.id.collect_img;
      ImageView collectImg = ViewBindings.findChildViewById(rootView, id);
      if (collectImg == null) {
        break missingId;
      }

      id = R.id.comment_img;
      ImageView commentImg = ViewBindings.findChildViewById(rootView, id);
      if (commentImg == null) {
        break missingId;
      }

      id = R.id.comment_layout;
      FrameLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.comment_num;
      TextView commentNum = ViewBindings.findChildViewById(rootView, id);
      if (commentNum == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.post_praise;
      WebContentPraiseView postPraise = ViewBindings.findChildViewById(rootView, id);
      if (postPraise == null) {
        break missingId;
      }

      id = R.id.ptb_layout_tools;
      LinearLayout ptbLayoutTools = ViewBindings.findChildViewById(rootView, id);
      if (ptbLayoutTools == null) {
        break missingId;
      }

      id = R.id.share_img;
      ImageView shareImg = ViewBindings.findChildViewById(rootView, id);
      if (shareImg == null) {
        break missingId;
      }

      id = R.id.top_back;
      ImageView topBack = ViewBindings.findChildViewById(rootView, id);
      if (topBack == null) {
        break missingId;
      }

      // The container is taken as the root by casting; if the root is some other view type, this
      // throws ClassCastException instead of the missing-view exception.
      FrameLayout topBarContainer = (FrameLayout) rootView;

      id = R.id.top_title;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      return new PostTopBarInsideWebForFullAdBinding((FrameLayout) rootView, collectImg, commentImg,
          commentLayout, commentNum, ivClose, postPraise, ptbLayoutTools, shareImg, topBack,
          topBarContainer, topTitle);
    }
    // The numeric id left by the failed lookup is resolved to its resource name, so the message
    // says which entry of the layout is absent rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
