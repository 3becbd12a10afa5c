/*
 * Binds the activity_video_norm layout, a FrameLayout root, to typed fields for its video player,
 * list, refresh layout, two StateSwitchLayouts and other views. Three children come from included
 * layouts: for each, bind finds the include's root by id and wraps it in that layout's own binding
 * class, so the field holds a nested binding instead of a bare view. inflate builds the tree and
 * then calls bind. bind throws with the missing resource's name as soon as one id is not found.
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
import com.galnonia.newsapp.lib.video.NewVideoViewNext;
import com.galnonia.newsapp.smartrefresh.BetterSmartRefreshLayout;
import com.jsheng.stateswitchlayout.StateSwitchLayout;

public final class ActivityVideoNormBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomBarVideo;

  @NonNull
  public final ImageView hoveringAdvertise;

  @NonNull
  public final FrameLayout hoveringAdvertiseLayout;

  @NonNull
  public final ImageView imageDelete;

  /**
   * This field and the next two hold bindings of included layouts rather than views; the include's
   * root view is reached through each binding's getRoot.
   */
  @NonNull
  public final PostBottomBarBinding includedBottom;

  @NonNull
  public final FakeStatusBarBlackViewBinding includedFake;

  @NonNull
  public final PostTopBarVideoBinding includedToolbar;

  @NonNull
  public final FeedRootRecyclerView recyclerView;

  @NonNull
  public final BetterSmartRefreshLayout refreshLayout;

  @NonNull
  public final StateSwitchLayout stateSwitchLayout;

  /**
   * A second StateSwitchLayout, looked up under its own id, state_switch_layout_trans, and
   * independent of stateSwitchLayout.
   */
  @NonNull
  public final StateSwitchLayout stateSwitchLayoutTrans;

  @NonNull
  public final NewVideoViewNext videoPlayer;

  /**
   * Private; takes the nested bindings already built in bind, not the raw include views.
   */
  private ActivityVideoNormBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomBarVideo, @NonNull ImageView hoveringAdvertise,
      @NonNull FrameLayout hoveringAdvertiseLayout, @NonNull ImageView imageDelete,
      @NonNull PostBottomBarBinding includedBottom,
      @NonNull FakeStatusBarBlackViewBinding includedFake,
      @NonNull PostTopBarVideoBinding includedToolbar, @NonNull FeedRootRecyclerView recyclerView,
      @NonNull BetterSmartRefreshLayout refreshLayout,
      @NonNull StateSwitchLayout stateSwitchLayout,
      @NonNull StateSwitchLayout stateSwitchLayoutTrans, @NonNull NewVideoViewNext videoPlayer) {
    this.rootView = rootView;
    this.bottomBarVideo = bottomBarVideo;
    this.hoveringAdvertise = hoveringAdvertise;
    this.hoveringAdvertiseLayout = hoveringAdvertiseLayout;
    this.imageDelete = imageDelete;
    this.includedBottom = includedBottom;
    this.includedFake = includedFake;
    this.includedToolbar = includedToolbar;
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
  public static ActivityVideoNormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null or addView throws; parent is passed to the
   * inflater only so the root gets layout params suited to it.
   */
  @NonNull
  public static ActivityVideoNormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_norm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoNormBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error thrown below.
    int id;
    // Lookups run in field order and stop at the first miss; for example, if image_delete is
    // absent, included_bottom and every later id go unchecked and the message names image_delete.
    missingId: {
      id = R.id.bottom_bar_video;
      LinearLayout bottomBarVideo = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarVideo == null) {
        break missingId;
      }

      id = R.id.hovering_advertise;
      ImageView hoveringAdvertise = ViewBindings.findChildViewById(rootView, id);
      if (hoveringAdvertise == null) {
        break missingId;
      }

      id = R.id.hovering_advertise_layout;
      FrameLayout hoveringAdvertiseLayout = ViewBindings.findChildViewById(rootView, id);
      if (hoveringAdvertiseLayout == null) {
        break missingId;
      }

      id = R.id.image_delete;
      ImageView imageDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageDelete == null) {
        break missingId;
      }

      id = R.id.included_bottom;
      // The include's root is found as a plain View under the include's id and checked for null
      // before it is wrapped.
      View includedBottom = ViewBindings.findChildViewById(rootView, id);
      if (includedBottom == null) {
        break missingId;
      }
      // PostBottomBarBinding.bind runs only after the null check, so it always gets a non-null
      // view; any exception it raises propagates out of this bind unchanged.
      PostBottomBarBinding binding_includedBottom = PostBottomBarBinding.bind(includedBottom);

      id = R.id.included_fake;
      View includedFake = ViewBindings.findChildViewById(rootView, id);
      if (includedFake == null) {
        break missingId;
      }
      // Same pattern as included_bottom, wrapped by FakeStatusBarBlackViewBinding.
      FakeStatusBarBlackViewBinding binding_includedFake = FakeStatusBarBlackViewBinding.bind(includedFake);

      id = R.id.included_toolbar;
      View includedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includedToolbar == null) {
        break missingId;
      }
      // Last of the three includes; after it only plain view lookups remain.
      PostTopBarVideoBinding binding_includedToolbar = PostTopBarVideoBinding.bind(includedToolbar);

      id = R.id.recycler_view;
      FeedRootRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      BetterSmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.state_switch_layout;
      StateSwitchLayout stateSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateSwitchLayout == null) {
        break missingId;
      }

      id = R.id.state_switch_layout_trans;
      StateSwitchLayout stateSwitchLayoutTrans = ViewBindings.findChildViewById(rootView, id);
      if (stateSwitchLayoutTrans == null) {
        break missingId;
      }

      id = R.id.video_player;
      NewVideoViewNext videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the root is cast to FrameLayout without a
      // check, and the nested bindings, not the raw include views, are passed for the three
      // include fields.
      return new ActivityVideoNormBinding((FrameLayout) rootView, bottomBarVideo, hoveringAdvertise,
          hoveringAdvertiseLayout, imageDelete, binding_includedBottom, binding_includedFake,
          binding_includedToolbar, recyclerView, refreshLayout, stateSwitchLayout,
          stateSwitchLayoutTrans, videoPlayer);
    }
    // id holds the id whose lookup failed, so getResourceName reports that entry and the exception
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
