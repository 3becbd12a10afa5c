/*
 * Binds the inflated bottom bar layout to typed fields for its comment-edit area, emoji, more,
 * share and switch controls, a praise view, and spacing views. The inflate overloads inflate the
 * layout and pass the root to bind; bind can also be called directly on an existing root. bind
 * takes the root itself as the bottom container. It then looks up the thirteen named children one
 * by one and throws a NullPointerException naming the first one that is absent. Only when every
 * lookup succeeds does it construct the holder, so each public field is non-null.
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
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.ui.base.praise.NewNewsPraiseView;

public final class LiveHallBottomBarBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object that the bottom field holds.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not looked up by ID; bind assigns the root view itself here, so bottom and getRoot() always
   * refer to one FrameLayout.
   */
  @NonNull
  public final FrameLayout bottom;

  @NonNull
  public final LinearLayout fhcEdit;

  @NonNull
  public final ImageView postCommentEmoji;

  @NonNull
  public final LinearLayout postMore;

  @NonNull
  public final ImageView postMoreImg;

  /**
   * A custom praise view; the lookup cast requires the view under post_praise to be exactly this
   * type or a subclass of it.
   */
  @NonNull
  public final NewNewsPraiseView postPraise;

  @NonNull
  public final LinearLayout postShare;

  @NonNull
  public final ImageView postShareImg;

  @NonNull
  public final FrameLayout postSwitch;

  @NonNull
  public final ImageView postSwitchImg;

  @NonNull
  public final TextView postSwitchTxt;

  /**
   * Uses the androidx legacy Space class, so the layout must declare that exact class under space1
   * for the cast in bind to succeed.
   */
  @NonNull
  public final Space space1;

  /**
   * Plain View fields, so any view type in the layout satisfies the end and start margin lookups.
   */
  @NonNull
  public final View vEndMargin;

  @NonNull
  public final View vStartMargin;

  private LiveHallBottomBarBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout bottom,
      @NonNull LinearLayout fhcEdit, @NonNull ImageView postCommentEmoji,
      @NonNull LinearLayout postMore, @NonNull ImageView postMoreImg,
      @NonNull NewNewsPraiseView postPraise, @NonNull LinearLayout postShare,
      @NonNull ImageView postShareImg, @NonNull FrameLayout postSwitch,
      @NonNull ImageView postSwitchImg, @NonNull TextView postSwitchTxt, @NonNull Space space1,
      @NonNull View vEndMargin, @NonNull View vStartMargin) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.fhcEdit = fhcEdit;
    this.postCommentEmoji = postCommentEmoji;
    this.postMore = postMore;
    this.postMoreImg = postMoreImg;
    this.postPraise = postPraise;
    this.postShare = postShare;
    this.postShareImg = postShareImg;
    this.postSwitch = postSwitch;
    this.postSwitchImg = postSwitchImg;
    this.postSwitchTxt = postSwitchTxt;
    this.space1 = space1;
    this.vEndMargin = vEndMargin;
    this.vStartMargin = vStartMargin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveHallBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so no container influences the root's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveHallBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout params; attachment happens below, and
    // attachToParent true requires a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.live_hall_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveHallBottomBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a FrameLayout fails with ClassCastException
      // before any missing child ID is checked.
      FrameLayout bottom = (FrameLayout) rootView;

      // From here, each required child is fetched in declaration order; a null result breaks out
      // of the block with id left at that child's ID.
      id = R.id.fhc_edit;
      LinearLayout fhcEdit = ViewBindings.findChildViewById(rootView, id);
      if (fhcEdit == null) {
        break missingId;
      }

      id = R.id.post_comment_emoji;
      ImageView postCommentEmoji = ViewBindings.findChildViewById(rootView, id);
      if (postCommentEmoji == null) {
        break missingId;
      }

      // For example, if post_more and post_share are both absent, the search stops here and the
      // error names post_more; post_share is never checked.
      id = R.id.post_more;
      LinearLayout postMore = ViewBindings.findChildViewById(rootView, id);
      if (postMore == null) {
        break missingId;
      }

      id = R.id.post_more_img;
      ImageView postMoreImg = ViewBindings.findChildViewById(rootView, id);
      if (postMoreImg == null) {
        break missingId;
      }

      id = R.id.post_praise;
      NewNewsPraiseView postPraise = ViewBindings.findChildViewById(rootView, id);
      if (postPraise == null) {
        break missingId;
      }

      id = R.id.post_share;
      LinearLayout postShare = ViewBindings.findChildViewById(rootView, id);
      if (postShare == null) {
        break missingId;
      }

      id = R.id.post_share_img;
      ImageView postShareImg = ViewBindings.findChildViewById(rootView, id);
      if (postShareImg == null) {
        break missingId;
      }

      id = R.id.post_switch;
      FrameLayout postSwitch = ViewBindings.findChildViewById(rootView, id);
      if (postSwitch == null) {
        break missingId;
      }

      id = R.id.post_switch_img;
      ImageView postSwitchImg = ViewBindings.findChildViewById(rootView, id);
      if (postSwitchImg == null) {
        break missingId;
      }

      id = R.id.post_switch_txt;
      TextView postSwitchTxt = ViewBindings.findChildViewById(rootView, id);
      if (postSwitchTxt == null) {
        break missingId;
      }

      id = R.id.space1;
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.v_end_margin;
      View vEndMargin = ViewBindings.findChildViewById(rootView, id);
      if (vEndMargin == null) {
        break missingId;
      }

      id = R.id.v_start_margin;
      View vStartMargin = ViewBindings.findChildViewById(rootView, id);
      if (vStartMargin == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field; it is the same object as bottom, so
      // the cast cannot fail here after the first one succeeded.
      return new LiveHallBottomBarBinding((FrameLayout) rootView, bottom, fhcEdit, postCommentEmoji,
          postMore, postMoreImg, postPraise, postShare, postShareImg, postSwitch, postSwitchImg,
          postSwitchTxt, space1, vEndMargin, vStartMargin);
    }
    // Reached only through a break, with id set to the missing view; getResourceName converts it
    // to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
