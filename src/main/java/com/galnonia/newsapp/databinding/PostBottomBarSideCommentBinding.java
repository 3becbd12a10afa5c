/*
 * Binds layout z7, whose FrameLayout root carries one required comment container under ID Fc.
 * inflate creates the tree, can attach it to a parent, and hands it to bind. bind throws a
 * NullPointerException naming Fc if that child is absent, and otherwise stores the root twice, as
 * rootView and as bottomBar.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class PostBottomBarSideCommentBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, cast to FrameLayout in bind.
   */
  @NonNull
  public final FrameLayout bottomBar;

  @NonNull
  public final LinearLayout postComment;

  private PostBottomBarSideCommentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bottomBar, @NonNull LinearLayout postComment) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.postComment = postComment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostBottomBarSideCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostBottomBarSideCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it; the
    // parent is passed here only so the root gets matching LayoutParams.
    View root = inflater.inflate(R.layout.z7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostBottomBarSideCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With a single lookup, id can only hold Fc when the block is left through the break.
    missingId: {
      id = R.id.Fc;
      LinearLayout postComment = ViewBindings.findChildViewById(rootView, id);
      if (postComment == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of z7 is not a FrameLayout.
      FrameLayout bottomBar = (FrameLayout) rootView;

      return new PostBottomBarSideCommentBinding((FrameLayout) rootView, bottomBar, postComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
