/*
 * Binds layout B7, a FrameLayout bar with comment, praise and share controls, to typed references.
 * inflate builds the view tree and can attach it to a parent. bind then resolves four child IDs in
 * the order Fc, Lc, Oc, Pc. If any is absent, bind throws a NullPointerException carrying the
 * first missing ID's resource name. The same four IDs map to the same fields in
 * PostBottomBarVideoBinding, with the praise slot again typed as PostPraiseView.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.ui.base.praise.PostPraiseView;

/**
 * 图文帖子底部操作栏
 */
public final class PostImgtxtBottomBarSideCommentBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; bind passes the root cast to FrameLayout twice.
   */
  @NonNull
  public final FrameLayout bottomBar;

  @NonNull
  public final LinearLayout postComment;

  @NonNull
  public final PostPraiseView postPraiseCommon;

  @NonNull
  public final LinearLayout postShare;

  @NonNull
  public final ImageView postShareImg;

  private PostImgtxtBottomBarSideCommentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bottomBar, @NonNull LinearLayout postComment,
      @NonNull PostPraiseView postPraiseCommon, @NonNull LinearLayout postShare,
      @NonNull ImageView postShareImg) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.postComment = postComment;
    this.postPraiseCommon = postPraiseCommon;
    this.postShare = postShare;
    this.postShareImg = postShareImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostImgtxtBottomBarSideCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostImgtxtBottomBarSideCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root LayoutParams of the parent's type.
    // attachToParent true requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.B7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostImgtxtBottomBarSideCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each search, so after a break it names the view that failed. For example,
    // when Oc is missing, Fc and Lc have already been found and are discarded, and the message
    // names Oc.
    missingId: {
      id = R.id.Fc;
      LinearLayout postComment = ViewBindings.findChildViewById(rootView, id);
      if (postComment == null) {
        break missingId;
      }

      id = R.id.Lc;
      // The lookup result is cast to PostPraiseView at this assignment, so a view of another class
      // under Lc throws ClassCastException instead of being reported as missing.
      PostPraiseView postPraiseCommon = ViewBindings.findChildViewById(rootView, id);
      if (postPraiseCommon == null) {
        break missingId;
      }

      id = R.id.Oc;
      LinearLayout postShare = ViewBindings.findChildViewById(rootView, id);
      if (postShare == null) {
        break missingId;
      }

      id = R.id.Pc;
      ImageView postShareImg = ViewBindings.findChildViewById(rootView, id);
      if (postShareImg == null) {
        break missingId;
      }

      // Throws ClassCastException if B7's root is not a FrameLayout.
      FrameLayout bottomBar = (FrameLayout) rootView;

      return new PostImgtxtBottomBarSideCommentBinding((FrameLayout) rootView, bottomBar,
          postComment, postPraiseCommon, postShare, postShareImg);
    }
    // getResourceName turns the id left by the failed lookup into its full resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
