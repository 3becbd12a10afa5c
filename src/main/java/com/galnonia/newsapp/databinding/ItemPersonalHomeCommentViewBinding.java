/*
 * Binds the item_personal_home_comment_view layout to typed fields for its card, comment text,
 * content container and content title. inflate creates the layout and hands its root to bind; bind
 * takes the card from the root itself and looks up the other three children, throwing with the
 * name of the first that is missing. The cardLayout field and getRoot return the same LinearLayout
 * object.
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

public final class ItemPersonalHomeCommentViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final TextView comment;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView contentTitle;

  private ItemPersonalHomeCommentViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardLayout, @NonNull TextView comment,
      @NonNull LinearLayout contentLayout, @NonNull TextView contentTitle) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.comment = comment;
    this.contentLayout = contentLayout;
    this.contentTitle = contentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalHomeCommentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalHomeCommentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root itself, which bind
    // requires; attaching afterwards through addView needs a non-null parent.
    View root = inflater.inflate(R.layout.item_personal_home_comment_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalHomeCommentViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The card is the layout root itself; findChildViewById only searches below the given view
      // and would not find the root's own ID, so the root is cast directly instead.
      LinearLayout cardLayout = (LinearLayout) rootView;

      // Lookups run comment, content_layout, content_title; the first one missing decides the
      // message, e.g. absent content_layout gives a message ending in id/content_layout even if
      // content_title is also absent.
      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.content_title;
      TextView contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      // cardLayout and rootView are the same object here, so changes made through either field act
      // on the one root view.
      return new ItemPersonalHomeCommentViewBinding((LinearLayout) rootView, cardLayout, comment,
          contentLayout, contentTitle);
    }
    // Only reached through a break, so id is always assigned; the exception names that ID rather
    // than the whole set of missing views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
