/*
 * Binds the live-video layout: a RelativeLayout root holding a danmaku view, two progress bars, a
 * shade view, a start image, a surface container and a thumbnail. Both inflate methods inflate the
 * layout and pass the root to bind. bind looks up the seven children in a fixed order and builds
 * the binding only when all are present; the first absent one stops the lookup and is reported by
 * name. ppContainer is not looked up but is the root itself, so it and getRoot return the same
 * object.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.bratetia.player.view.PPImageView;

import master.flame.danmaku.ui.widget.DanmakuView;

public final class VideoLiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; it is set from the root cast in bind, not from a child lookup.
   */
  @NonNull
  public final RelativeLayout ppContainer;

  @NonNull
  public final DanmakuView ppDanmaku;

  @NonNull
  public final ProgressBar ppLoading;

  @NonNull
  public final ProgressBar ppProgressMini;

  @NonNull
  public final View ppShadeAll;

  @NonNull
  public final ImageView ppStart;

  @NonNull
  public final FrameLayout ppSurfaceContainer;

  @NonNull
  public final PPImageView ppThumb;

  private VideoLiveBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout ppContainer,
      @NonNull DanmakuView ppDanmaku, @NonNull ProgressBar ppLoading,
      @NonNull ProgressBar ppProgressMini, @NonNull View ppShadeAll, @NonNull ImageView ppStart,
      @NonNull FrameLayout ppSurfaceContainer, @NonNull PPImageView ppThumb) {
    this.rootView = rootView;
    this.ppContainer = ppContainer;
    this.ppDanmaku = ppDanmaku;
    this.ppLoading = ppLoading;
    this.ppProgressMini = ppProgressMini;
    this.ppShadeAll = ppShadeAll;
    this.ppStart = ppStart;
    this.ppSurfaceContainer = ppSurfaceContainer;
    this.ppThumb = ppThumb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root is created detached and without container-specific
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater never attaches the root. The branch below attaches it when
    // asked, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.video_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoLiveBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // ppContainer comes from the root itself rather than a search, because findChildViewById
      // looks only among the root's descendants. The cast throws ClassCastException if the root is
      // not a RelativeLayout.
      RelativeLayout ppContainer = (RelativeLayout) rootView;
      id = R.id.pp_danmaku;
      // Lookup order decides what gets reported: if both pp_danmaku and pp_thumb are absent, only
      // pp_danmaku is named.
      DanmakuView ppDanmaku = ViewBindings.findChildViewById(rootView, id);
      if (ppDanmaku == null) {
        break missingId;
      }

      id = R.id.pp_loading;
      ProgressBar ppLoading = ViewBindings.findChildViewById(rootView, id);
      if (ppLoading == null) {
        break missingId;
      }

      id = R.id.pp_progress_mini;
      ProgressBar ppProgressMini = ViewBindings.findChildViewById(rootView, id);
      if (ppProgressMini == null) {
        break missingId;
      }

      id = R.id.pp_shade_all;
      View ppShadeAll = ViewBindings.findChildViewById(rootView, id);
      if (ppShadeAll == null) {
        break missingId;
      }

      id = R.id.pp_start;
      ImageView ppStart = ViewBindings.findChildViewById(rootView, id);
      if (ppStart == null) {
        break missingId;
      }

      id = R.id.pp_surface_container;
      FrameLayout ppSurfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (ppSurfaceContainer == null) {
        break missingId;
      }

      id = R.id.pp_thumb;
      PPImageView ppThumb = ViewBindings.findChildViewById(rootView, id);
      if (ppThumb == null) {
        break missingId;
      }

      return new VideoLiveBinding((RelativeLayout) rootView, ppContainer, ppDanmaku, ppLoading,
          ppProgressMini, ppShadeAll, ppStart, ppSurfaceContainer, ppThumb);
    }
    // id still holds the id whose lookup failed. getResourceName converts it to its resource name,
    // so the exception message names the view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
