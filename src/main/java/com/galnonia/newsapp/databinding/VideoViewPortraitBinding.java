/*
 * Binds the video_view_portrait layout, whose root is a DownQuitLinearLayout, to eleven typed
 * fields. These are seven pp_* player views, an ImageView, a background View, a RelativeLayout,
 * and the root again as vvpDownQuitLayout. inflate creates the layout and defers to bind. bind
 * resolves ten ids in a fixed order and stops at the first one that is absent, throwing
 * NullPointerException with that id's resource name. Unlike in the card bindings, ppContainer here
 * is a FrameLayout found by id, not the root.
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
import com.galnonia.newsapp.ui.post.preview.view.DownQuitLinearLayout;
import com.bratetia.player.view.PPImageView;

public final class VideoViewPortraitBinding implements ViewBinding {
  @NonNull
  private final DownQuitLinearLayout rootView;

  /**
   * Found by id, so it is a child of the root, whereas in the card bindings ppContainer is the
   * root itself.
   */
  @NonNull
  public final FrameLayout ppContainer;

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

  @NonNull
  public final ImageView surfaceReplacement;

  @NonNull
  public final View vvpBackground;

  /**
   * Same instance as rootView and getRoot(); bind fills it by casting the root instead of
   * searching for it.
   */
  @NonNull
  public final DownQuitLinearLayout vvpDownQuitLayout;

  @NonNull
  public final RelativeLayout vvpLayoutScale;

  private VideoViewPortraitBinding(@NonNull DownQuitLinearLayout rootView,
      @NonNull FrameLayout ppContainer, @NonNull ProgressBar ppLoading,
      @NonNull ProgressBar ppProgressMini, @NonNull View ppShadeAll, @NonNull ImageView ppStart,
      @NonNull FrameLayout ppSurfaceContainer, @NonNull PPImageView ppThumb,
      @NonNull ImageView surfaceReplacement, @NonNull View vvpBackground,
      @NonNull DownQuitLinearLayout vvpDownQuitLayout, @NonNull RelativeLayout vvpLayoutScale) {
    this.rootView = rootView;
    this.ppContainer = ppContainer;
    this.ppLoading = ppLoading;
    this.ppProgressMini = ppProgressMini;
    this.ppShadeAll = ppShadeAll;
    this.ppStart = ppStart;
    this.ppSurfaceContainer = ppSurfaceContainer;
    this.ppThumb = ppThumb;
    this.surfaceReplacement = surfaceReplacement;
    this.vvpBackground = vvpBackground;
    this.vvpDownQuitLayout = vvpDownQuitLayout;
    this.vvpLayoutScale = vvpLayoutScale;
  }

  @Override
  @NonNull
  public DownQuitLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoViewPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoViewPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params for that parent. addView below
    // attaches only on request, and it throws if parent is null.
    View root = inflater.inflate(R.layout.video_view_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoViewPortraitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      // Lookups run in the order below, so when several views are missing only the earliest in
      // this sequence is reported; for example, pp_container is named before vvp_layout_scale.
      id = R.id.pp_container;
      FrameLayout ppContainer = ViewBindings.findChildViewById(rootView, id);
      if (ppContainer == null) {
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

      id = R.id.surface_replacement;
      ImageView surfaceReplacement = ViewBindings.findChildViewById(rootView, id);
      if (surfaceReplacement == null) {
        break missingId;
      }

      id = R.id.vvp_background;
      View vvpBackground = ViewBindings.findChildViewById(rootView, id);
      if (vvpBackground == null) {
        break missingId;
      }

      // Taken from the root cast, not searched for, so this step has no missing-id exit. It sits
      // after nine successful lookups, so a root of the wrong type throws ClassCastException only
      // at this point.
      DownQuitLinearLayout vvpDownQuitLayout = (DownQuitLinearLayout) rootView;

      id = R.id.vvp_layout_scale;
      RelativeLayout vvpLayoutScale = ViewBindings.findChildViewById(rootView, id);
      if (vvpLayoutScale == null) {
        break missingId;
      }

      return new VideoViewPortraitBinding((DownQuitLinearLayout) rootView, ppContainer, ppLoading,
          ppProgressMini, ppShadeAll, ppStart, ppSurfaceContainer, ppThumb, surfaceReplacement,
          vvpBackground, vvpDownQuitLayout, vvpLayoutScale);
    }
    // If only vvp_layout_scale is missing, for instance, every earlier lookup has passed, id holds
    // vvp_layout_scale, and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
