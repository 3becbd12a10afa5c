/*
 * Binds layout A7, a FrameLayout bar with comment, more, praise, share and switch controls, to
 * typed references. inflate builds the tree and can attach it, then bind resolves eight child IDs
 * in a fixed order and stores them with the root. The first ID not found ends binding with a
 * NullPointerException that names it. These IDs match the ones PostBottomBarBinding uses for the
 * same fields. This bar, however, expects a PostPraiseView in the praise slot and has no second
 * share image, margin views or spaces.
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
import com.galnonia.newsapp.ui.base.praise.PostPraiseView;

public final class PostBottomBarVideoBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; both come from the one cast of the root in bind.
   */
  @NonNull
  public final FrameLayout bottomBar;

  @NonNull
  public final LinearLayout postComment;

  @NonNull
  public final LinearLayout postMore;

  /**
   * Read from ID Lc like the praise view in PostBottomBarBinding, but cast to PostPraiseView, so
   * layout A7 must place that class under this ID.
   */
  @NonNull
  public final PostPraiseView postPraiseCommon;

  @NonNull
  public final LinearLayout postShare;

  @NonNull
  public final ImageView postShareImg;

  @NonNull
  public final FrameLayout postSwitch;

  @NonNull
  public final ImageView postSwitchImg;

  @NonNull
  public final TextView postSwitchTxt;

  /**
   * Private, so bind is the only way to create an instance, and every argument it passes has
   * already passed a null check.
   */
  private PostBottomBarVideoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout bottomBar,
      @NonNull LinearLayout postComment, @NonNull LinearLayout postMore,
      @NonNull PostPraiseView postPraiseCommon, @NonNull LinearLayout postShare,
      @NonNull ImageView postShareImg, @NonNull FrameLayout postSwitch,
      @NonNull ImageView postSwitchImg, @NonNull TextView postSwitchTxt) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.postComment = postComment;
    this.postMore = postMore;
    this.postPraiseCommon = postPraiseCommon;
    this.postShare = postShare;
    this.postShareImg = postShareImg;
    this.postSwitch = postSwitch;
    this.postSwitchImg = postSwitchImg;
    this.postSwitchTxt = postSwitchTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostBottomBarVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; the caller attaches getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostBottomBarVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams even when not attaching. If attachToParent is true with a
    // null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.A7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostBottomBarVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run Fc, Hc, Lc, Oc, Pc, Rc, Sc, Tc, and each stores its ID in id first. If both Hc
    // and Tc are absent, the message names Hc, because the block is left at the first failure.
    missingId: {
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
      // If a view under Lc exists but is not a PostPraiseView, the cast at this assignment throws
      // ClassCastException before the null check runs.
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

      // Throws ClassCastException if A7's root is not a FrameLayout.
      FrameLayout bottomBar = (FrameLayout) rootView;

      return new PostBottomBarVideoBinding((FrameLayout) rootView, bottomBar, postComment, postMore,
          postPraiseCommon, postShare, postShareImg, postSwitch, postSwitchImg, postSwitchTxt);
    }
    // Runs only after a break; getResourceName expands the numeric id of the missing view for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
