/*
 * Binds the live video layout, whose root is a LinearLayout, to typed fields: six plain views and
 * five nested bindings for included sub-layouts. Either inflate overload creates the tree and
 * hands its root to bind, which walks the ids in a fixed order. For each included layout, bind
 * finds the include root and immediately binds it with that layout's own binding class. The first
 * absent view ends the walk with an exception; otherwise the private constructor receives the
 * views and nested bindings.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.jsheng.stateswitchlayout.StateSwitchLayout;

public final class LayoutFragmentVideoLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The included fields hold binding objects built by each included layout's bind, not raw views.
   */
  @NonNull
  public final LiveHallBottomBarBinding includedBottom;

  @NonNull
  public final FakeStatusBarBlackViewBinding includedFake;

  @NonNull
  public final LayoutGovLiveHallCommentBinding includedLiveHallComment;

  @NonNull
  public final LayoutGovLiveSmallBinding includedTopPlay;

  @NonNull
  public final VideoLivePlayerBinding includedVideoLive;

  @NonNull
  public final TextView ivBack2;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivMore1;

  @NonNull
  public final LinearLayout llNoCommentBottom;

  @NonNull
  public final ImageView postShareImg1;

  @NonNull
  public final StateSwitchLayout stateSwitchLayout;

  /**
   * Nested bindings arrive already bound, so this constructor only stores them; like the plain
   * views they are non-null, because bind checked each include root first.
   */
  private LayoutFragmentVideoLiveBinding(@NonNull LinearLayout rootView,
      @NonNull LiveHallBottomBarBinding includedBottom,
      @NonNull FakeStatusBarBlackViewBinding includedFake,
      @NonNull LayoutGovLiveHallCommentBinding includedLiveHallComment,
      @NonNull LayoutGovLiveSmallBinding includedTopPlay,
      @NonNull VideoLivePlayerBinding includedVideoLive, @NonNull TextView ivBack2,
      @NonNull ImageView ivCover, @NonNull ImageView ivMore1,
      @NonNull LinearLayout llNoCommentBottom, @NonNull ImageView postShareImg1,
      @NonNull StateSwitchLayout stateSwitchLayout) {
    this.rootView = rootView;
    this.includedBottom = includedBottom;
    this.includedFake = includedFake;
    this.includedLiveHallComment = includedLiveHallComment;
    this.includedTopPlay = includedTopPlay;
    this.includedVideoLive = includedVideoLive;
    this.ivBack2 = ivBack2;
    this.ivCover = ivCover;
    this.ivMore1 = ivMore1;
    this.llNoCommentBottom = llNoCommentBottom;
    this.postShareImg1 = postShareImg1;
    this.stateSwitchLayout = stateSwitchLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentVideoLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentVideoLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds the root, so bind always receives the layout's own root; a
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.j6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentVideoLiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before every lookup, including each include root, so after a break it names
    // whichever view was missing.
    missingId: {
      id = R.id.I6;
      View includedBottom = ViewBindings.findChildViewById(rootView, id);
      if (includedBottom == null) {
        break missingId;
      }
      // The include is bound right after its root is found, before any later id is checked; the
      // include's own children are resolved by LiveHallBottomBarBinding, not by this method.
      LiveHallBottomBarBinding binding_includedBottom = LiveHallBottomBarBinding.bind(includedBottom);

      id = R.id.J6;
      View includedFake = ViewBindings.findChildViewById(rootView, id);
      if (includedFake == null) {
        break missingId;
      }
      FakeStatusBarBlackViewBinding binding_includedFake = FakeStatusBarBlackViewBinding.bind(includedFake);

      id = R.id.K6;
      View includedLiveHallComment = ViewBindings.findChildViewById(rootView, id);
      if (includedLiveHallComment == null) {
        break missingId;
      }
      LayoutGovLiveHallCommentBinding binding_includedLiveHallComment = LayoutGovLiveHallCommentBinding.bind(includedLiveHallComment);

      id = R.id.O6;
      View includedTopPlay = ViewBindings.findChildViewById(rootView, id);
      if (includedTopPlay == null) {
        break missingId;
      }
      LayoutGovLiveSmallBinding binding_includedTopPlay = LayoutGovLiveSmallBinding.bind(includedTopPlay);

      id = R.id.Q6;
      View includedVideoLive = ViewBindings.findChildViewById(rootView, id);
      if (includedVideoLive == null) {
        break missingId;
      }
      // Last of the five nested bindings; the remaining lookups are plain views found directly
      // under rootView.
      VideoLivePlayerBinding binding_includedVideoLive = VideoLivePlayerBinding.bind(includedVideoLive);

      id = R.id.r7;
      TextView ivBack2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBack2 == null) {
        break missingId;
      }

      id = R.id.w7;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.H7;
      ImageView ivMore1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMore1 == null) {
        break missingId;
      }

      id = R.id.I9;
      LinearLayout llNoCommentBottom = ViewBindings.findChildViewById(rootView, id);
      if (llNoCommentBottom == null) {
        break missingId;
      }

      id = R.id.Qc;
      ImageView postShareImg1 = ViewBindings.findChildViewById(rootView, id);
      if (postShareImg1 == null) {
        break missingId;
      }

      // Uses R.id.rg for the StateSwitchLayout; the search is confined to this rootView, so the
      // same id elsewhere does not interfere.
      id = R.id.rg;
      StateSwitchLayout stateSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateSwitchLayout == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the nested bindings are passed in place of
      // their include roots, and rootView must be a LinearLayout for the cast.
      return new LayoutFragmentVideoLiveBinding((LinearLayout) rootView, binding_includedBottom,
          binding_includedFake, binding_includedLiveHallComment, binding_includedTopPlay,
          binding_includedVideoLive, ivBack2, ivCover, ivMore1, llNoCommentBottom, postShareImg1,
          stateSwitchLayout);
    }
    // Resolves the missing id to its resource name so the exception, thrown instead of returning a
    // partial binding, identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
