/*
 * Binds the post_top_bar_main_tab layout to typed fields. Compared with the two web top bar
 * bindings it has no close button field and no iv_close lookup, but keeps the back, title,
 * comment, collect, share and praise views. The inflate methods inflate the layout and pass its
 * root to bind, which callers can also use directly on an existing root. bind stops at the first
 * missing view and throws an exception that names its id; otherwise it builds the binding with
 * every field set.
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
 * Only bind creates instances, and only after all its lookups succeed, so none of the public view
 * fields is ever null.
 */
public final class PostTopBarMainTabBinding implements ViewBinding {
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
  public final WebContentPraiseView postPraise;

  @NonNull
  public final LinearLayout ptbLayoutTools;

  @NonNull
  public final ImageView shareImg;

  @NonNull
  public final ImageView topBack;

  /**
   * Set to the root view by bind rather than found by id, so it and getRoot return the same
   * object.
   */
  @NonNull
  public final FrameLayout topBarContainer;

  @NonNull
  public final TextView topTitle;

  private PostTopBarMainTabBinding(@NonNull FrameLayout rootView, @NonNull ImageView collectImg,
      @NonNull ImageView commentImg, @NonNull FrameLayout commentLayout,
      @NonNull TextView commentNum, @NonNull WebContentPraiseView postPraise,
      @NonNull LinearLayout ptbLayoutTools, @NonNull ImageView shareImg, @NonNull ImageView topBack,
      @NonNull FrameLayout topBarContainer, @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.collectImg = collectImg;
    this.commentImg = commentImg;
    this.commentLayout = commentLayout;
    this.commentNum = commentNum;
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
  public static PostTopBarMainTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so the parent only supplies layout params, and addView
   * does the attaching when the caller asks for it; binding then runs on the new root.
   */
  @NonNull
  public static PostTopBarMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.post_top_bar_main_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostTopBarMainTabBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so when a null result breaks out here, the error path
    // below still knows which view was missing. Lookups run in the order written, so only the
    // first absent view is reported.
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

      // A cast, not a search: the root is the container, and a root of another type throws
      // ClassCastException here.
      FrameLayout topBarContainer = (FrameLayout) rootView;

      id = R.id.top_title;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      return new PostTopBarMainTabBinding((FrameLayout) rootView, collectImg, commentImg,
          commentLayout, commentNum, postPraise, ptbLayoutTools, shareImg, topBack, topBarContainer,
          topTitle);
    }
    // Turns the failed id into its resource name for the exception message, so a missing
    // post_praise, for example, is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
