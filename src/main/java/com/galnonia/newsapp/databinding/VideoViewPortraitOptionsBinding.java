/*
 * Binds the video_view_portrait_options layout: a LinearLayout root holding a ConstraintLayout, a
 * PostPraiseView, two ImageViews and three TextViews. Both inflate overloads create the layout and
 * pass its root to bind. bind looks up seven ids in order and takes the root itself as
 * vpoLayoutOptions. It either returns a holder with all eight public fields set or throws
 * NullPointerException naming the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.ui.base.praise.PostPraiseView;

public final class VideoViewPortraitOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout shareCommentPraiseLayout;

  @NonNull
  public final ImageView vpoComment;

  @NonNull
  public final TextView vpoCommentNum;

  /**
   * Same object as rootView; bind assigns it from the root cast, so this field and getRoot return
   * one instance.
   */
  @NonNull
  public final LinearLayout vpoLayoutOptions;

  @NonNull
  public final PostPraiseView vpoPraise;

  @NonNull
  public final TextView vpoPraiseNum;

  @NonNull
  public final ImageView vpoShare;

  @NonNull
  public final TextView vpoTitle;

  private VideoViewPortraitOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout shareCommentPraiseLayout, @NonNull ImageView vpoComment,
      @NonNull TextView vpoCommentNum, @NonNull LinearLayout vpoLayoutOptions,
      @NonNull PostPraiseView vpoPraise, @NonNull TextView vpoPraiseNum,
      @NonNull ImageView vpoShare, @NonNull TextView vpoTitle) {
    this.rootView = rootView;
    this.shareCommentPraiseLayout = shareCommentPraiseLayout;
    this.vpoComment = vpoComment;
    this.vpoCommentNum = vpoCommentNum;
    this.vpoLayoutOptions = vpoLayoutOptions;
    this.vpoPraise = vpoPraise;
    this.vpoPraiseNum = vpoPraiseNum;
    this.vpoShare = vpoShare;
    this.vpoTitle = vpoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoViewPortraitOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoViewPortraitOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation without attaching the view; addView below
    // attaches only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.video_view_portrait_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoViewPortraitOptionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      // The first lookup in the sequence. Its id is assigned before the null check, so a break
      // from here reports share_comment_praise_layout.
      id = R.id.share_comment_praise_layout;
      ConstraintLayout shareCommentPraiseLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareCommentPraiseLayout == null) {
        break missingId;
      }

      id = R.id.vpo_comment;
      ImageView vpoComment = ViewBindings.findChildViewById(rootView, id);
      if (vpoComment == null) {
        break missingId;
      }

      id = R.id.vpo_comment_num;
      TextView vpoCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (vpoCommentNum == null) {
        break missingId;
      }

      // The root cast sits between the comment-count and praise lookups. If the root is not a
      // LinearLayout, it throws ClassCastException here, after the first three lookups have
      // succeeded, instead of the missing-view error.
      LinearLayout vpoLayoutOptions = (LinearLayout) rootView;

      id = R.id.vpo_praise;
      PostPraiseView vpoPraise = ViewBindings.findChildViewById(rootView, id);
      if (vpoPraise == null) {
        break missingId;
      }

      id = R.id.vpo_praise_num;
      TextView vpoPraiseNum = ViewBindings.findChildViewById(rootView, id);
      if (vpoPraiseNum == null) {
        break missingId;
      }

      id = R.id.vpo_share;
      ImageView vpoShare = ViewBindings.findChildViewById(rootView, id);
      if (vpoShare == null) {
        break missingId;
      }

      id = R.id.vpo_title;
      TextView vpoTitle = ViewBindings.findChildViewById(rootView, id);
      if (vpoTitle == null) {
        break missingId;
      }

      return new VideoViewPortraitOptionsBinding((LinearLayout) rootView, shareCommentPraiseLayout,
          vpoComment, vpoCommentNum, vpoLayoutOptions, vpoPraise, vpoPraiseNum, vpoShare, vpoTitle);
    }
    // If vpo_comment is missing, for instance, the shareCommentPraiseLayout lookup has already
    // passed and id still holds vpo_comment, so the message carries that name. Views later in the
    // sequence are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
