/*
 * Binds the video window layout, whose root is a HomeGrayFrameLayout, to typed fields for its nine
 * child views. Both inflate overloads inflate the layout without attaching it, optionally add it
 * to the parent, and pass the root to bind. bind looks up each child by id in a fixed order. A
 * binding is only built when every child is found; otherwise bind throws, naming the first id that
 * is missing. The fields are final and set once in the private constructor, so a binding always
 * refers to one inflated tree.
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
import com.galnonia.newsapp.widget.gray.HomeGrayFrameLayout;
import com.bratetia.player.view.PPImageView;

public final class VideoWinowViewBinding implements ViewBinding {
  @NonNull
  private final HomeGrayFrameLayout rootView;

  @NonNull
  public final RelativeLayout ppContainer;

  @NonNull
  public final RelativeLayout ppLayoutTop;

  @NonNull
  public final ProgressBar ppLoading;

  @NonNull
  public final ImageView ppOpen;

  @NonNull
  public final View ppShadeAll;

  @NonNull
  public final ImageView ppStart;

  @NonNull
  public final FrameLayout ppSurfaceContainer;

  /**
   * PPImageView comes from the player library. The child with id pp_thumb must be of that type, or
   * the assignment from the generic lookup in bind throws ClassCastException.
   */
  @NonNull
  public final PPImageView ppThumb;

  @NonNull
  public final ImageView ppTopBack;

  private VideoWinowViewBinding(@NonNull HomeGrayFrameLayout rootView,
      @NonNull RelativeLayout ppContainer, @NonNull RelativeLayout ppLayoutTop,
      @NonNull ProgressBar ppLoading, @NonNull ImageView ppOpen, @NonNull View ppShadeAll,
      @NonNull ImageView ppStart, @NonNull FrameLayout ppSurfaceContainer,
      @NonNull PPImageView ppThumb, @NonNull ImageView ppTopBack) {
    this.rootView = rootView;
    this.ppContainer = ppContainer;
    this.ppLayoutTop = ppLayoutTop;
    this.ppLoading = ppLoading;
    this.ppOpen = ppOpen;
    this.ppShadeAll = ppShadeAll;
    this.ppStart = ppStart;
    this.ppSurfaceContainer = ppSurfaceContainer;
    this.ppThumb = ppThumb;
    this.ppTopBack = ppTopBack;
  }

  @Override
  @NonNull
  public HomeGrayFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoWinowViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoWinowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false gives the root layout parameters
    // suited to that parent. The returned view stays the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.video_winow_view, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it and a
    // null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoWinowViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it holds the id of the view just found
      // missing. For example, if pp_container is found but pp_layout_top is not, the error names
      // pp_layout_top, and the later ids are never checked.
      id = R.id.pp_container;
      RelativeLayout ppContainer = ViewBindings.findChildViewById(rootView, id);
      if (ppContainer == null) {
        break missingId;
      }

      id = R.id.pp_layout_top;
      RelativeLayout ppLayoutTop = ViewBindings.findChildViewById(rootView, id);
      if (ppLayoutTop == null) {
        break missingId;
      }

      id = R.id.pp_loading;
      ProgressBar ppLoading = ViewBindings.findChildViewById(rootView, id);
      if (ppLoading == null) {
        break missingId;
      }

      id = R.id.pp_open;
      ImageView ppOpen = ViewBindings.findChildViewById(rootView, id);
      if (ppOpen == null) {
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

      id = R.id.pp_top_back;
      ImageView ppTopBack = ViewBindings.findChildViewById(rootView, id);
      if (ppTopBack == null) {
        break missingId;
      }

      // The root is cast to HomeGrayFrameLayout, so a root of any other type throws
      // ClassCastException even when all nine children exist.
      return new VideoWinowViewBinding((HomeGrayFrameLayout) rootView, ppContainer, ppLayoutTop,
          ppLoading, ppOpen, ppShadeAll, ppStart, ppSurfaceContainer, ppThumb, ppTopBack);
    }
    // getResourceName turns the numeric id into its full package:type/entry resource name, which
    // becomes the message of the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
