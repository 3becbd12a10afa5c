/*
 * Binds the views of the common_comment_single_card_share_item_quote layout: a RelativeLayout root
 * holding two TextViews for a user name and a comment. Callers either inflate the layout, which
 * passes the new root to bind, or call bind directly on a tree they already inflated. bind looks
 * up each required child by id and then either returns an instance holding them or throws.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class CommonCommentSingleCardShareItemQuoteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView userComment;

  @NonNull
  public final TextView userName;

  private CommonCommentSingleCardShareItemQuoteBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView userComment, @NonNull TextView userName) {
    this.rootView = rootView;
    this.userComment = userComment;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonCommentSingleCardShareItemQuoteBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so a failed lookup breaks to the throw
    // with the right id to name. If user_comment is null, user_name is never checked.
    int id;
    missingId: {
      id = R.id.user_comment;
      TextView userComment = ViewBindings.findChildViewById(rootView, id);
      if (userComment == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new CommonCommentSingleCardShareItemQuoteBinding((RelativeLayout) rootView, userComment,
          userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CommonCommentSingleCardShareItemQuoteBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonCommentSingleCardShareItemQuoteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than parent, while parent still shapes the root's layout params. The addView below does the
    // attaching when asked.
    View root = inflater.inflate(R.layout.common_comment_single_card_share_item_quote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
