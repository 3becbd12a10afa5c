/*
 * Gives typed access to the common_comment_single_card_share layout, a RelativeLayout whose
 * descendants include comment text views, two user images, a LinearLayout container and a
 * RecyclerView. inflate builds the tree and bind resolves eight required views by ID in a fixed
 * order. It throws a NullPointerException carrying the resource name of the first absent ID;
 * otherwise it returns a holder whose fields are all non-null. The class only finds and holds
 * views and sets no content on them.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class CommonCommentSingleCardShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView commentComment;

  @NonNull
  public final LinearLayout commentContainer;

  @NonNull
  public final TextView commentDetailTitle;

  @NonNull
  public final TextView commentTime;

  @NonNull
  public final ImageView commentUserIcon;

  @NonNull
  public final ImageView commentUserIconVip;

  @NonNull
  public final TextView commentUserName;

  /**
   * Only the view reference is held; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private CommonCommentSingleCardShareBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView commentComment, @NonNull LinearLayout commentContainer,
      @NonNull TextView commentDetailTitle, @NonNull TextView commentTime,
      @NonNull ImageView commentUserIcon, @NonNull ImageView commentUserIconVip,
      @NonNull TextView commentUserName, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.commentComment = commentComment;
    this.commentContainer = commentContainer;
    this.commentDetailTitle = commentDetailTitle;
    this.commentTime = commentTime;
    this.commentUserIcon = commentUserIcon;
    this.commentUserIconVip = commentUserIconVip;
    this.commentUserName = commentUserName;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root comes back detached and without container LayoutParams; the
   * caller must add getRoot() itself.
   */
  @NonNull
  public static CommonCommentSingleCardShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonCommentSingleCardShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets LayoutParams for the parent's type; attaching is done
    // by addView below, keeping the layout root as what bind receives.
    View root = inflater.inflate(R.layout.common_comment_single_card_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonCommentSingleCardShareBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out to the error below.
    int id;
    // Lookups run in a fixed order and stop at the first miss. If commentComment and
    // commentContainer are found but commentDetailTitle is not, id is R.id.comment_detail_title
    // when the block is left.
    missingId: {
      id = R.id.comment_comment;
      TextView commentComment = ViewBindings.findChildViewById(rootView, id);
      if (commentComment == null) {
        break missingId;
      }

      id = R.id.comment_container;
      LinearLayout commentContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentContainer == null) {
        break missingId;
      }

      id = R.id.comment_detail_title;
      TextView commentDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (commentDetailTitle == null) {
        break missingId;
      }

      id = R.id.comment_time;
      TextView commentTime = ViewBindings.findChildViewById(rootView, id);
      if (commentTime == null) {
        break missingId;
      }

      id = R.id.comment_user_icon;
      ImageView commentUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (commentUserIcon == null) {
        break missingId;
      }

      id = R.id.comment_user_icon_vip;
      ImageView commentUserIconVip = ViewBindings.findChildViewById(rootView, id);
      if (commentUserIconVip == null) {
        break missingId;
      }

      id = R.id.comment_user_name;
      TextView commentUserName = ViewBindings.findChildViewById(rootView, id);
      if (commentUserName == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // Because findChildViewById is generic, a view with this ID that is not a RecyclerView
      // throws ClassCastException here rather than taking the missing-ID path.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed; it becomes the value getRoot
      // returns.
      return new CommonCommentSingleCardShareBinding((RelativeLayout) rootView, commentComment,
          commentContainer, commentDetailTitle, commentTime, commentUserIcon, commentUserIconVip,
          commentUserName, recyclerView);
    }
    // Resolves the failing ID to its resource name so the exception message identifies the view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
