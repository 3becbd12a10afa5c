/*
 * Binds the live-player layout, exposing its back image, RecyclerView, refresh layout, marquee
 * title, live video view and title row as typed fields. inflate always ends in bind, and bind can
 * also be called on a view inflated elsewhere. bind looks up six children by id, while the root
 * supplies the seventh field, layoutVideoNormal, which is the same object getRoot returns. A
 * binding is built only when all six lookups succeed.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.lib.video.PaperVideoViewLive;
import com.galnonia.newsapp.smartrefresh.BetterSmartRefreshLayout;
import com.galnonia.newsapp.widget.text.MarqueeTextView;

public final class VideoLivePlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Holds the root view itself, so changes made through this field and through getRoot affect the
   * same layout.
   */
  @NonNull
  public final RelativeLayout layoutVideoNormal;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BetterSmartRefreshLayout refreshRoom;

  @NonNull
  public final MarqueeTextView tvTitle;

  @NonNull
  public final PaperVideoViewLive videoNormal;

  @NonNull
  public final LinearLayout vlpLayoutTitle;

  private VideoLivePlayerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout layoutVideoNormal, @NonNull RecyclerView recyclerView,
      @NonNull BetterSmartRefreshLayout refreshRoom, @NonNull MarqueeTextView tvTitle,
      @NonNull PaperVideoViewLive videoNormal, @NonNull LinearLayout vlpLayoutTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutVideoNormal = layoutVideoNormal;
    this.recyclerView = recyclerView;
    this.refreshRoom = refreshRoom;
    this.tvTitle = tvTitle;
    this.videoNormal = videoNormal;
    this.vlpLayoutTitle = vlpLayoutTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoLivePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout with no parent; the caller is responsible for adding getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoLivePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root; parent, when given, only shapes
    // the root's LayoutParams. Attaching with attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.video_live_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoLivePlayerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Taken between the iv_back and recycler_view lookups with no null check, because it is the
      // root itself. The cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout layoutVideoNormal = (RelativeLayout) rootView;
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_room;
      BetterSmartRefreshLayout refreshRoom = ViewBindings.findChildViewById(rootView, id);
      if (refreshRoom == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MarqueeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_normal;
      PaperVideoViewLive videoNormal = ViewBindings.findChildViewById(rootView, id);
      if (videoNormal == null) {
        break missingId;
      }

      id = R.id.vlp_layout_title;
      LinearLayout vlpLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (vlpLayoutTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null views, which is what lets every
      // public field be @NonNull.
      return new VideoLivePlayerBinding((RelativeLayout) rootView, ivBack, layoutVideoNormal,
          recyclerView, refreshRoom, tvTitle, videoNormal, vlpLayoutTitle);
    }
    // Example: if iv_back, recycler_view and refresh_room are found but tv_title is not, id is
    // R.id.tv_title here and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
