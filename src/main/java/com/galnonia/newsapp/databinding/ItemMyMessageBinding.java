/*
 * Gives typed access to the eight required children of the item_my_message layout and its
 * LinearLayout root. Inflating a new view and binding an existing one both end in bind, which
 * resolves each ID in turn, exits the labeled block at the first missing one, and turns that ID
 * into a readable NullPointerException message. Only a complete set of views reaches the private
 * constructor.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemMyMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCommentLayout;

  @NonNull
  public final LinearLayout llReplyName;

  /**
   * Typed as the Material ShapeableImageView, so a plain ImageView carrying the personal_user_pic
   * ID would fail the assignment in bind with a ClassCastException.
   */
  @NonNull
  public final ShapeableImageView personalUserPic;

  @NonNull
  public final TextView replyName;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvPushtime;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvYouReplyContent;

  private ItemMyMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCommentLayout, @NonNull LinearLayout llReplyName,
      @NonNull ShapeableImageView personalUserPic, @NonNull TextView replyName,
      @NonNull TextView tvContentTitle, @NonNull TextView tvPushtime, @NonNull TextView tvReply,
      @NonNull TextView tvYouReplyContent) {
    this.rootView = rootView;
    this.llCommentLayout = llCommentLayout;
    this.llReplyName = llReplyName;
    this.personalUserPic = personalUserPic;
    this.replyName = replyName;
    this.tvContentTitle = tvContentTitle;
    this.tvPushtime = tvPushtime;
    this.tvReply = tvReply;
    this.tvYouReplyContent = tvYouReplyContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater does not turn the layout_ attributes of the layout's root
    // element into layout params, so those apply only once the caller adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_message, parent, false);
    // A true flag with a null parent throws a NullPointerException here, since parent is
    // dereferenced without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyMessageBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported.
    int id;
    missingId: {
      // The id variable is overwritten before each lookup, so after a break it still holds the ID
      // of the view that was missing; with tv_pushtime and tv_reply both absent it holds
      // tv_pushtime.
      id = R.id.ll_comment_layout;
      LinearLayout llCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCommentLayout == null) {
        break missingId;
      }

      id = R.id.ll_reply_name;
      LinearLayout llReplyName = ViewBindings.findChildViewById(rootView, id);
      if (llReplyName == null) {
        break missingId;
      }

      id = R.id.personal_user_pic;
      ShapeableImageView personalUserPic = ViewBindings.findChildViewById(rootView, id);
      if (personalUserPic == null) {
        break missingId;
      }

      id = R.id.reply_name;
      TextView replyName = ViewBindings.findChildViewById(rootView, id);
      if (replyName == null) {
        break missingId;
      }

      id = R.id.tv_content_title;
      TextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_pushtime;
      TextView tvPushtime = ViewBindings.findChildViewById(rootView, id);
      if (tvPushtime == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_you_reply_content;
      TextView tvYouReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvYouReplyContent == null) {
        break missingId;
      }

      // The root cast comes last and outside any check, so a root that isn't a LinearLayout fails
      // with a ClassCastException, not the missing-view message.
      return new ItemMyMessageBinding((LinearLayout) rootView, llCommentLayout, llReplyName,
          personalUserPic, replyName, tvContentTitle, tvPushtime, tvReply, tvYouReplyContent);
    }
    // The message uses the full resource name, such as "com.galnonia.newsapp:id/tv_reply", rather
    // than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
