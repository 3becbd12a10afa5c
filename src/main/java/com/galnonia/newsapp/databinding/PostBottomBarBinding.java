/*
 * Binds layout y7 to typed fields. Its FrameLayout root holds comment, more, praise, share and
 * switch controls, along with margin views and spaces. inflate builds the tree and can add it to a
 * parent, then passes it to bind. bind resolves seventeen child IDs in a fixed order, stops at the
 * first one it cannot find and throws a NullPointerException carrying that ID's resource name. The
 * binding keeps no state beyond these final references, and the root appears twice, as rootView
 * and as bottomBar.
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

/**
 * 文章底部操作栏
 */
public final class PostBottomBarBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; bind passes the root cast to FrameLayout for both arguments.
   */
  @NonNull
  public final FrameLayout bottomBar;

  @NonNull
  public final ImageView ivMore1;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llNoCommentBottom;

  @NonNull
  public final LinearLayout postComment;

  @NonNull
  public final LinearLayout postMore;

  /**
   * Read from ID Lc, the same ID that PostBottomBarVideoBinding and
   * PostImgtxtBottomBarSideCommentBinding read as a PostPraiseView. In layout y7 the view under it
   * must be a NewNewsPraiseView instead, or the cast in bind fails.
   */
  @NonNull
  public final NewNewsPraiseView postPraiseCommon;

  @NonNull
  public final LinearLayout postShare;

  @NonNull
  public final ImageView postShareImg;

  @NonNull
  public final ImageView postShareImg1;

  @NonNull
  public final FrameLayout postSwitch;

  @NonNull
  public final ImageView postSwitchImg;

  @NonNull
  public final TextView postSwitchTxt;

  /**
   * Typed only as View, so bind accepts any view class under this ID; only its presence is
   * checked.
   */
  @NonNull
  public final View vNoCommentMarginEnd;

  @NonNull
  public final View vNoCommentMarginStart;

  /**
   * This is the androidx.legacy.widget Space, which is a distinct class from android.widget.Space.
   * The layout's spaces must use this class, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final Space vSpace1;

  @NonNull
  public final Space vSpace2;

  @NonNull
  public final Space vSpace3;

  /**
   * Private, so instances come only from bind, which supplies every argument non-null.
   */
  private PostBottomBarBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout bottomBar,
      @NonNull ImageView ivMore1, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llNoCommentBottom, @NonNull LinearLayout postComment,
      @NonNull LinearLayout postMore, @NonNull NewNewsPraiseView postPraiseCommon,
      @NonNull LinearLayout postShare, @NonNull ImageView postShareImg,
      @NonNull ImageView postShareImg1, @NonNull FrameLayout postSwitch,
      @NonNull ImageView postSwitchImg, @NonNull TextView postSwitchTxt,
      @NonNull View vNoCommentMarginEnd, @NonNull View vNoCommentMarginStart,
      @NonNull Space vSpace1, @NonNull Space vSpace2, @NonNull Space vSpace3) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.ivMore1 = ivMore1;
    this.llBottom = llBottom;
    this.llNoCommentBottom = llNoCommentBottom;
    this.postComment = postComment;
    this.postMore = postMore;
    this.postPraiseCommon = postPraiseCommon;
    this.postShare = postShare;
    this.postShareImg = postShareImg;
    this.postShareImg1 = postShareImg1;
    this.postSwitch = postSwitch;
    this.postSwitchImg = postSwitchImg;
    this.postSwitchTxt = postSwitchTxt;
    this.vNoCommentMarginEnd = vNoCommentMarginEnd;
    this.vNoCommentMarginStart = vNoCommentMarginStart;
    this.vSpace1 = vSpace1;
    this.vSpace2 = vSpace2;
    this.vSpace3 = vSpace3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attach set to false yields LayoutParams of the parent's type while
    // leaving attachment to the next lines. A null parent with attachToParent true makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.y7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostBottomBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // IDs are checked in field order from H7 through Lk. If both Pc and Lk are absent, id is Pc
    // when the block is left, so only the first missing view is reported, and restoring it may
    // expose the next one.
    missingId: {
      id = R.id.H7;
      // The generic lookup is cast to ImageView at this assignment, so a view of another class
      // under H7 throws ClassCastException rather than being treated as missing.
      ImageView ivMore1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMore1 == null) {
        break missingId;
      }

      id = R.id.y9;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.I9;
      LinearLayout llNoCommentBottom = ViewBindings.findChildViewById(rootView, id);
      if (llNoCommentBottom == null) {
        break missingId;
      }

      id = R.id.Fc;
      LinearLayout postComment = ViewBindings.findChildViewById(rootView, id);
      if (postComment == null) {
        break missingId;
      }

      id = R.id.Hc;
      LinearLayout postMore = ViewBindings.findChildViewById(rootView, id);
      if (postMore == null) {
        break missingId;
      }

      id = R.id.Lc;
      NewNewsPraiseView postPraiseCommon = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.Qc;
      ImageView postShareImg1 = ViewBindings.findChildViewById(rootView, id);
      if (postShareImg1 == null) {
        break missingId;
      }

      id = R.id.Rc;
      FrameLayout postSwitch = ViewBindings.findChildViewById(rootView, id);
      if (postSwitch == null) {
        break missingId;
      }

      id = R.id.Sc;
      ImageView postSwitchImg = ViewBindings.findChildViewById(rootView, id);
      if (postSwitchImg == null) {
        break missingId;
      }

      id = R.id.Tc;
      TextView postSwitchTxt = ViewBindings.findChildViewById(rootView, id);
      if (postSwitchTxt == null) {
        break missingId;
      }

      id = R.id.Gk;
      // Unlike its neighbours, no subtype is required here, so no class mismatch can fail this
      // lookup.
      View vNoCommentMarginEnd = ViewBindings.findChildViewById(rootView, id);
      if (vNoCommentMarginEnd == null) {
        break missingId;
      }

      id = R.id.Hk;
      View vNoCommentMarginStart = ViewBindings.findChildViewById(rootView, id);
      if (vNoCommentMarginStart == null) {
        break missingId;
      }

      id = R.id.Jk;
      Space vSpace1 = ViewBindings.findChildViewById(rootView, id);
      if (vSpace1 == null) {
        break missingId;
      }

      id = R.id.Kk;
      Space vSpace2 = ViewBindings.findChildViewById(rootView, id);
      if (vSpace2 == null) {
        break missingId;
      }

      id = R.id.Lk;
      Space vSpace3 = ViewBindings.findChildViewById(rootView, id);
      if (vSpace3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if y7's root is not a FrameLayout; the same cast is
      // repeated for the rootView argument.
      FrameLayout bottomBar = (FrameLayout) rootView;

      return new PostBottomBarBinding((FrameLayout) rootView, bottomBar, ivMore1, llBottom,
          llNoCommentBottom, postComment, postMore, postPraiseCommon, postShare, postShareImg,
          postShareImg1, postSwitch, postSwitchImg, postSwitchTxt, vNoCommentMarginEnd,
          vNoCommentMarginStart, vSpace1, vSpace2, vSpace3);
    }
    // getResourceName expands the id left by the last assignment before the break into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
