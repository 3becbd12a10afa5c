/*
 * Binds the item_comment_content_new layout, a comment row with a user icon, name, badges, comment
 * text, time, praise view, menu and nested RecyclerView, to typed fields. The inflate methods
 * inflate the layout and call bind. bind checks the children one by one in a fixed order and stops
 * at the first absent one. Only a fully resolved layout yields an instance. commentCardLayout is
 * not looked up and is the root view itself, so every field except that one and the root refers to
 * a distinct child found by id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.ui.base.praise.NewsCommentPraiseView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemCommentContentNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View cardBottomMargin;

  @NonNull
  public final LinearLayout commentCardLayout;

  @NonNull
  public final TextView commentExpandMore;

  @NonNull
  public final View commentLine;

  @NonNull
  public final NewsCommentPraiseView commentPostPraise;

  @NonNull
  public final LinearLayout itemLinear;

  @NonNull
  public final ImageView moreMenu;

  @NonNull
  public final FrameLayout moreMenuContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView replyComment;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView userComment;

  @NonNull
  public final ShapeableImageView userIcon;

  @NonNull
  public final ImageView userIdentity;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView userVip;

  private ItemCommentContentNewBinding(@NonNull LinearLayout rootView,
      @NonNull View cardBottomMargin, @NonNull LinearLayout commentCardLayout,
      @NonNull TextView commentExpandMore, @NonNull View commentLine,
      @NonNull NewsCommentPraiseView commentPostPraise, @NonNull LinearLayout itemLinear,
      @NonNull ImageView moreMenu, @NonNull FrameLayout moreMenuContainer,
      @NonNull RecyclerView recyclerView, @NonNull TextView replyComment, @NonNull TextView time,
      @NonNull TextView userComment, @NonNull ShapeableImageView userIcon,
      @NonNull ImageView userIdentity, @NonNull TextView userName, @NonNull ImageView userVip) {
    this.rootView = rootView;
    this.cardBottomMargin = cardBottomMargin;
    this.commentCardLayout = commentCardLayout;
    this.commentExpandMore = commentExpandMore;
    this.commentLine = commentLine;
    this.commentPostPraise = commentPostPraise;
    this.itemLinear = itemLinear;
    this.moreMenu = moreMenu;
    this.moreMenuContainer = moreMenuContainer;
    this.recyclerView = recyclerView;
    this.replyComment = replyComment;
    this.time = time;
    this.userComment = userComment;
    this.userIcon = userIcon;
    this.userIdentity = userIdentity;
    this.userName = userName;
    this.userVip = userVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentContentNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentContentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and, when requested, added with addView afterwards. parent
    // therefore contributes layout parameters, and attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.item_comment_content_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentContentNewBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten just before each lookup, so on break it names the first missing view in
    // this order. For example, if card_bottom_margin through more_menu resolve but
    // more_menu_container does not, the exception names more_menu_container, even if later views
    // are also missing.
    missingId: {
      id = R.id.card_bottom_margin;
      View cardBottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (cardBottomMargin == null) {
        break missingId;
      }

      // This field is the root cast to LinearLayout, not a child. getRoot and commentCardLayout
      // therefore return the same object, and a root of any other type fails here with
      // ClassCastException before any later lookup runs.
      LinearLayout commentCardLayout = (LinearLayout) rootView;

      id = R.id.comment_expand_more;
      TextView commentExpandMore = ViewBindings.findChildViewById(rootView, id);
      if (commentExpandMore == null) {
        break missingId;
      }

      id = R.id.comment_line;
      View commentLine = ViewBindings.findChildViewById(rootView, id);
      if (commentLine == null) {
        break missingId;
      }

      id = R.id.comment_post_praise;
      NewsCommentPraiseView commentPostPraise = ViewBindings.findChildViewById(rootView, id);
      if (commentPostPraise == null) {
        break missingId;
      }

      id = R.id.item_linear;
      LinearLayout itemLinear = ViewBindings.findChildViewById(rootView, id);
      if (itemLinear == null) {
        break missingId;
      }

      id = R.id.more_menu;
      ImageView moreMenu = ViewBindings.findChildViewById(rootView, id);
      if (moreMenu == null) {
        break missingId;
      }

      id = R.id.more_menu_container;
      FrameLayout moreMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreMenuContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // This is a RecyclerView inside the row; this class only holds the reference, and setting
      // its adapter and layout manager is left to the caller.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reply_comment;
      TextView replyComment = ViewBindings.findChildViewById(rootView, id);
      if (replyComment == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.user_comment;
      TextView userComment = ViewBindings.findChildViewById(rootView, id);
      if (userComment == null) {
        break missingId;
      }

      id = R.id.user_icon;
      ShapeableImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_identity;
      ImageView userIdentity = ViewBindings.findChildViewById(rootView, id);
      if (userIdentity == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_vip;
      ImageView userVip = ViewBindings.findChildViewById(rootView, id);
      if (userVip == null) {
        break missingId;
      }

      // The first argument repeats the cast used for commentCardLayout, so both fields hold the
      // same LinearLayout.
      return new ItemCommentContentNewBinding((LinearLayout) rootView, cardBottomMargin,
          commentCardLayout, commentExpandMore, commentLine, commentPostPraise, itemLinear,
          moreMenu, moreMenuContainer, recyclerView, replyComment, time, userComment, userIcon,
          userIdentity, userName, userVip);
    }
    // getResourceName gives the package:type/entry form of the id recorded at the break, so the
    // message identifies the exact view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
