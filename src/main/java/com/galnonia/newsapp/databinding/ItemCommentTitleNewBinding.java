/*
 * Binds the comment-title row, whose only required child is a single text view, to a typed
 * reference. The inflate methods build the row from its layout and pass the root to bind; bind
 * throws if the title view is missing and otherwise wraps the root.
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

public final class ItemCommentTitleNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commentTitle;

  private ItemCommentTitleNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commentTitle) {
    this.rootView = rootView;
    this.commentTitle = commentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentTitleNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentTitleNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the row itself; the parent only supplies
    // layout params, and attaching happens explicitly when requested.
    View root = inflater.inflate(R.layout.item_comment_title_new, parent, false);
    if (attachToParent) {
      // Calls addView on parent, so attachToParent must be false whenever parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentTitleNewBinding bind(@NonNull View rootView) {
    // With a single required view there is no labelled block: the id is resolved to its resource
    // name and thrown at once when the lookup returns null.
    int id = R.id.comment_title;
    TextView commentTitle = ViewBindings.findChildViewById(rootView, id);
    if (commentTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a LinearLayout; the cast happens only after the
    // title lookup succeeded.
    return new ItemCommentTitleNewBinding((LinearLayout) rootView, commentTitle);
  }
}
