/*
 * Binds a FrameLayout-rooted layout into final typed fields: a video player, a feed list inside a
 * refresh layout, two state-switching containers, a bottom bar and two image views. Callers either
 * inflate, which creates the tree and passes it on, or call bind directly on a tree they already
 * hold. bind checks the eight children one by one in declaration order and throws on the first
 * missing one, so every field of a returned instance is non-null. The instance keeps no other
 * state.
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
import androidx.recyclerview.widget.FeedRootRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.lib.video.PaperVideoViewNext;
import com.galnonia.newsapp.smartrefresh.BetterSmartRefreshLayout;
import com.jsheng.stateswitchlayout.StateSwitchLayout;

public final class FragmentTransVideoNormalBinding implements ViewBinding {
  /**
   * Comes from casting the view handed to bind, so that view has to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomBarVideo;

  @NonNull
  public final ImageView hoveringAdvertise;

  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final FeedRootRecyclerView recyclerView;

  @NonNull
  public final BetterSmartRefreshLayout refreshLayout;

  /**
   * Two fields of the same StateSwitchLayout type are told apart only by their IDs, R.id.rg and
   * R.id.sg, so swapping those IDs would swap the fields without any error.
   */
  @NonNull
  public final StateSwitchLayout stateSwitchLayout;

  @NonNull
  public final StateSwitchLayout stateSwitchLayoutTrans;

  @NonNull
  public final PaperVideoViewNext videoPlayer;

  private FragmentTransVideoNormalBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomBarVideo, @NonNull ImageView hoveringAdvertise,
      @NonNull ImageView imageDelete, @NonNull FeedRootRecyclerView recyclerView,
      @NonNull BetterSmartRefreshLayout refreshLayout, @NonNull StateSwitchLayout stateSwitchLayout,
      @NonNull StateSwitchLayout stateSwitchLayoutTrans, @NonNull PaperVideoViewNext videoPlayer) {
    this.rootView = rootView;
    this.bottomBarVideo = bottomBarVideo;
    this.hoveringAdvertise = hoveringAdvertise;
    this.imageDelete = imageDelete;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateSwitchLayout = stateSwitchLayout;
    this.stateSwitchLayoutTrans = stateSwitchLayoutTrans;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransVideoNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransVideoNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters during inflation, but the tree is attached only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.Y1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransVideoNormalBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.y0;
      LinearLayout bottomBarVideo = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarVideo == null) {
        break missingId;
      }

      id = R.id.A5;
      ImageView hoveringAdvertise = ViewBindings.findChildViewById(rootView, id);
      if (hoveringAdvertise == null) {
        break missingId;
      }

      id = R.id.o6;
      ImageView imageDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageDelete == null) {
        break missingId;
      }

      id = R.id.qe;
      FeedRootRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.ve;
      BetterSmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rg;
      // Reached only if the five lookups before it succeeded; failing here leaves id at R.id.rg
      // for the message below.
      StateSwitchLayout stateSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateSwitchLayout == null) {
        break missingId;
      }

      id = R.id.sg;
      StateSwitchLayout stateSwitchLayoutTrans = ViewBindings.findChildViewById(rootView, id);
      if (stateSwitchLayoutTrans == null) {
        break missingId;
      }

      id = R.id.el;
      PaperVideoViewNext videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // All eight lookups succeeded; the same root object goes to the constructor, cast to
      // FrameLayout.
      return new FragmentTransVideoNormalBinding((FrameLayout) rootView, bottomBarVideo,
          hoveringAdvertise, imageDelete, recyclerView, refreshLayout, stateSwitchLayout,
          stateSwitchLayoutTrans, videoPlayer);
    }
    // With id holding the last assigned value, e.g. R.id.el when only videoPlayer is missing,
    // getResourceName yields the readable name shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
