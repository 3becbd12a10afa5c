/*
 * Binds a layout with a FrameLayout root to seven child views: a LinearLayout bottom bar, two
 * ImageViews, a FeedRootRecyclerView, a BetterSmartRefreshLayout, a StateSwitchLayout and a
 * PaperVideoViewNext. bind handles every child the same way, whichever package its class comes
 * from. Each is fetched by ID in order, and the binding is built only once all seven are present.
 * Both inflate overloads produce the root and pass it to bind, so every way of getting an instance
 * goes through the same checks.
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

public final class FragmentVideoNormBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomBarVideo;

  @NonNull
  public final ImageView hoveringAdvertise;

  @NonNull
  public final ImageView imageDelete;

  /**
   * The field is typed as FeedRootRecyclerView, not RecyclerView, so the view at R.id.qe in this
   * layout must be that subclass. FragmentUserinfoAreaBinding binds the same ID as a plain
   * RecyclerView.
   */
  @NonNull
  public final FeedRootRecyclerView recyclerView;

  @NonNull
  public final BetterSmartRefreshLayout refreshLayout;

  @NonNull
  public final StateSwitchLayout stateSwitchLayout;

  /**
   * The layout must declare the player class itself at R.id.el. A different view there makes the
   * assignment in bind throw ClassCastException rather than report it as missing.
   */
  @NonNull
  public final PaperVideoViewNext videoPlayer;

  private FragmentVideoNormBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomBarVideo, @NonNull ImageView hoveringAdvertise,
      @NonNull ImageView imageDelete, @NonNull FeedRootRecyclerView recyclerView,
      @NonNull BetterSmartRefreshLayout refreshLayout, @NonNull StateSwitchLayout stateSwitchLayout,
      @NonNull PaperVideoViewNext videoPlayer) {
    this.rootView = rootView;
    this.bottomBarVideo = bottomBarVideo;
    this.hoveringAdvertise = hoveringAdvertise;
    this.imageDelete = imageDelete;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateSwitchLayout = stateSwitchLayout;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoNormBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment leaves the root detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoNormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Attaching is
    // left to the addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.e2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoNormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order sets which ID is reported. If bottomBarVideo and imageDelete are both
      // missing, the break at R.id.y0 stops the search there.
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

      // findChildViewById searches only under this root, so the same ID appearing in other layouts
      // does not affect this lookup.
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
      StateSwitchLayout stateSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateSwitchLayout == null) {
        break missingId;
      }

      id = R.id.el;
      PaperVideoViewNext videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after all seven
      // lookups have succeeded.
      return new FragmentVideoNormBinding((FrameLayout) rootView, bottomBarVideo, hoveringAdvertise,
          imageDelete, recyclerView, refreshLayout, stateSwitchLayout, videoPlayer);
    }
    // Reached only through a break, with id holding the first ID not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
