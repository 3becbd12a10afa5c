/*
 * Binds the video_view_card_fullscreen layout, which has the same six looked-up pp_* child views
 * as the card binding but no iv_open_pip, under a RelativeLayout root. Both inflate overloads
 * funnel into bind. bind first casts the root, then looks up the six ids in order. It either
 * returns a holder with every field set or throws NullPointerException naming the first missing
 * id. The root doubles as ppContainer, so that field and getRoot return the same instance.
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

public final class VideoViewCardFullscreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Alias of rootView, filled by the root cast in bind rather than by a lookup.
   */
  @NonNull
  public final RelativeLayout ppContainer;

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

  private VideoViewCardFullscreenBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout ppContainer, @NonNull ProgressBar ppLoading,
      @NonNull ProgressBar ppProgressMini, @NonNull View ppShadeAll, @NonNull ImageView ppStart,
      @NonNull FrameLayout ppSurfaceContainer, @NonNull PPImageView ppThumb) {
    this.rootView = rootView;
    this.ppContainer = ppContainer;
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
  public static VideoViewCardFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoViewCardFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent yields matching layout params without attaching; attachment
    // happens only through addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.video_view_card_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoViewCardFullscreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout fails here with
      // ClassCastException. id is still unassigned at this point, which is allowed because every
      // break below follows an assignment to id.
      RelativeLayout ppContainer = (RelativeLayout) rootView;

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

      return new VideoViewCardFullscreenBinding((RelativeLayout) rootView, ppContainer, ppLoading,
          ppProgressMini, ppShadeAll, ppStart, ppSurfaceContainer, ppThumb);
    }
    // For example, if pp_loading and pp_progress_mini are found but pp_shade_all is not, id holds
    // pp_shade_all here, and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
