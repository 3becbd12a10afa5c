/*
 * Binds one inflated comment-quote row to typed references for its child views, so callers reach
 * them without their own findViewById calls. Either inflate method builds the row from the layout
 * resource and hands the root to bind, or a caller with an already inflated row calls bind
 * directly. bind looks each required child up under the root and returns a binding only when every
 * one is found; otherwise it throws. All fields are final, so a binding keeps pointing at the same
 * views for its whole life.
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
import com.galnonia.newsapp.ui.base.praise.NewsCommentPraiseView;

public final class ItemCommentQuoteNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout childCommentCardLayout;

  @NonNull
  public final FrameLayout commentExpandMore;

  @NonNull
  public final NewsCommentPraiseView commentPostPraise;

  @NonNull
  public final ImageView moreMenu;

  @NonNull
  public final TextView replyComment;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView userComment;

  private ItemCommentQuoteNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout childCommentCardLayout, @NonNull FrameLayout commentExpandMore,
      @NonNull NewsCommentPraiseView commentPostPraise, @NonNull ImageView moreMenu,
      @NonNull TextView replyComment, @NonNull TextView time, @NonNull TextView userComment) {
    this.rootView = rootView;
    this.childCommentCardLayout = childCommentCardLayout;
    this.commentExpandMore = commentExpandMore;
    this.commentPostPraise = commentPostPraise;
    this.moreMenu = moreMenu;
    this.replyComment = replyComment;
    this.time = time;
    this.userComment = userComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentQuoteNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentQuoteNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the row's own root rather than the
    // parent, which bind needs. A non-null parent still supplies layout params, and the row is
    // attached by hand afterwards.
    View root = inflater.inflate(R.layout.item_comment_quote_new, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentQuoteNewBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the inflated root is not a LinearLayout; it is not checked
    // against any id.
    LinearLayout childCommentCardLayout = (LinearLayout) rootView;

    int id;
    // Each step sets id before its lookup, so on the first failed lookup the break leaves id
    // naming exactly that view. Lookups run in field order and stop at the first missing one.
    missingId: {
      id = R.id.comment_expand_more;
      // ViewBindings.findChildViewById searches the root's descendants for the id and returns null
      // when none matches.
      FrameLayout commentExpandMore = ViewBindings.findChildViewById(rootView, id);
      if (commentExpandMore == null) {
        break missingId;
      }

      id = R.id.comment_post_praise;
      NewsCommentPraiseView commentPostPraise = ViewBindings.findChildViewById(rootView, id);
      if (commentPostPraise == null) {
        break missingId;
      }

      id = R.id.more_menu;
      ImageView moreMenu = ViewBindings.findChildViewById(rootView, id);
      if (moreMenu == null) {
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

      // Reached only when all six lookups found a view; the root is passed twice, once as rootView
      // and once as childCommentCardLayout.
      return new ItemCommentQuoteNewBinding((LinearLayout) rootView, childCommentCardLayout,
          commentExpandMore, commentPostPraise, moreMenu, replyComment, time, userComment);
    }
    // getResourceName gives a name of the form package:id/entry, for example one ending in id/time
    // when the time view is absent, and that name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
