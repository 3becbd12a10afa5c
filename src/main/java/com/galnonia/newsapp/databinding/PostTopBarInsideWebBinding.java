/*
 * Binds the post_top_bar_inside_web layout, a top bar with back, close, title, comment, collect,
 * share and praise views, to typed fields. The inflate methods create the view tree and hand its
 * root to bind, which can also be called on a root inflated elsewhere. bind searches for each
 * required child in a fixed order and gives up at the first id it cannot find, throwing an
 * exception named after that id. Only when every view is found is the private constructor run, so
 * a returned binding never holds a null view.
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
 * Instances cannot be built directly; they come only from bind, which is what guarantees every
 * field below is set.
 */
public final class PostTopBarInsideWebBinding implements ViewBinding {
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
   * The same object as rootView and getRoot: bind assigns the root here instead of searching for a
   * child.
   */
  @NonNull
  public final FrameLayout topBarContainer;

  @NonNull
  public final TextView topTitle;

  private PostTopBarInsideWebBinding(@NonNull FrameLayout rootView, @NonNull ImageView collectImg,
      @NonNull ImageView commentImg, @NonNull FrameLayout commentLayout,
      @NonNull TextView commentNum, @NonNull ImageView ivClose,
      @NonNull WebContentPraiseView postPraise, @NonNull LinearLayout ptbLayoutTools,
      @NonNull ImageView shareImg, @NonNull ImageView topBack,
      @NonNull FrameLayout topBarContainer, @NonNull TextView topTitle) {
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
  public static PostTopBarInsideWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is not forwarded to the inflater, which receives false; the parent only
   * supplies layout params there, and the explicit addView attaches the root before binding when
   * the caller asks for it.
   */
  @NonNull
  public static PostTopBarInsideWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.post_top_bar_inside_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostTopBarInsideWebBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup the break skips the constructor and lands on the error path below, with
    // id still holding the value assigned just before that lookup.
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

      // Cast instead of a lookup because the container is the root; a root of another type throws
      // ClassCastException here rather than the missing-view exception.
      FrameLayout topBarContainer = (FrameLayout) rootView;

      id = R.id.top_title;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      return new PostTopBarInsideWebBinding((FrameLayout) rootView, collectImg, commentImg,
          commentLayout, commentNum, ivClose, postPraise, ptbLayoutTools, shareImg, topBack,
          topBarContainer, topTitle);
    }
    // Converts the failing numeric id to its resource name so the thrown message names the missing
    // view, for example the top_title entry if that lookup was the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
