/*
 * Binds the item_personal_comment layout to typed fields for its praise view, tag and three text
 * views. inflate builds the layout without attaching it through the inflater and passes the new
 * root to bind, which resolves the five children in a fixed order. If any is absent, bind stops at
 * that one and throws with its resource name, so a constructed binding never holds a null child.
 * getRoot exposes the LinearLayout root for adding to a list row or container.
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

import cn.bratetia.android.widget.shape.view.ShapeTextView;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.ui.base.praise.NewsCommentPraiseView;

public final class ItemPersonalCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NewsCommentPraiseView commentPostPraise;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final ShapeTextView tvTag;

  @NonNull
  public final TextView tvTime;

  private ItemPersonalCommentBinding(@NonNull LinearLayout rootView,
      @NonNull NewsCommentPraiseView commentPostPraise, @NonNull TextView tvComment,
      @NonNull TextView tvContent, @NonNull ShapeTextView tvTag, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.commentPostPraise = commentPostPraise;
    this.tvComment = tvComment;
    this.tvContent = tvContent;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to resolve the root's layout parameters against,
    // so use the three-argument form when the view will go into a known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the result is always the layout root; the addView below
    // does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_personal_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalCommentBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labelled block skips the return and falls through to the throw, with id
    // still holding the ID that failed.
    missingId: {
      id = R.id.comment_post_praise;
      NewsCommentPraiseView commentPostPraise = ViewBindings.findChildViewById(rootView, id);
      if (commentPostPraise == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // tv_tag must be the custom ShapeTextView type; findChildViewById returns it through an
      // unchecked generic cast, so a view of another type fails only where the variable is used.
      id = R.id.tv_tag;
      ShapeTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new ItemPersonalCommentBinding((LinearLayout) rootView, commentPostPraise, tvComment,
          tvContent, tvTag, tvTime);
    }
    // getResourceName gives the package:type/entry form, e.g. a missing tv_time yields a message
    // ending in id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
