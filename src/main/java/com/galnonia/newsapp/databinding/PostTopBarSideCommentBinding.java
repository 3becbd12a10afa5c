/*
 * Binds the small post_top_bar_side_comment layout, which holds only a layout, a back image and
 * the root container. Both inflate methods inflate it and call bind, and bind throws as soon as
 * one of its two id lookups comes back empty, naming the missing id.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class PostTopBarSideCommentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout topBalckLayout;

  @NonNull
  public final FrameLayout topBarContainer;

  @NonNull
  public final ImageView topBlackBack;

  /**
   * Only bind calls this, and only after both lookups succeed, so the fields are never null.
   */
  private PostTopBarSideCommentBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout topBalckLayout, @NonNull FrameLayout topBarContainer,
      @NonNull ImageView topBlackBack) {
    this.rootView = rootView;
    this.topBalckLayout = topBalckLayout;
    this.topBarContainer = topBarContainer;
    this.topBlackBack = topBlackBack;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostTopBarSideCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostTopBarSideCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only supplies layout params, and addView
    // attaches the root only when the caller asks for it.
    View root = inflater.inflate(R.layout.post_top_bar_side_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostTopBarSideCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.top_balck_layout;
      RelativeLayout topBalckLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBalckLayout == null) {
        break missingId;
      }

      // The container is the root itself, cast instead of looked up, so it equals getRoot; a root
      // of another type throws ClassCastException.
      FrameLayout topBarContainer = (FrameLayout) rootView;

      id = R.id.top_black_back;
      ImageView topBlackBack = ViewBindings.findChildViewById(rootView, id);
      if (topBlackBack == null) {
        break missingId;
      }

      return new PostTopBarSideCommentBinding((FrameLayout) rootView, topBalckLayout,
          topBarContainer, topBlackBack);
    }
    // Reached only through a break, with id naming whichever of the two lookups failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
