/*
 * Binds the next-video player layout under a RelativeLayout root, exposing two progress bars, two
 * shade views, a start image, a surface container and a thumbnail. inflate creates the tree and
 * hands its root to bind. bind resolves seven children in order, treats the root itself as
 * ppContainer, and constructs the binding only when every lookup finds a view. Any missing child
 * aborts with a NullPointerException naming its id, so callers never receive a binding with an
 * empty field.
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

public final class VideoNextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout ppContainer;

  @NonNull
  public final ProgressBar ppLoading;

  @NonNull
  public final ProgressBar ppProgressMini;

  /**
   * Typed as a plain View, so only View methods such as visibility or background are available
   * without a cast.
   */
  @NonNull
  public final View ppShade33;

  @NonNull
  public final View ppShadeAll;

  @NonNull
  public final ImageView ppStart;

  @NonNull
  public final FrameLayout ppSurfaceContainer;

  @NonNull
  public final PPImageView ppThumb;

  private VideoNextBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout ppContainer,
      @NonNull ProgressBar ppLoading, @NonNull ProgressBar ppProgressMini, @NonNull View ppShade33,
      @NonNull View ppShadeAll, @NonNull ImageView ppStart,
      @NonNull FrameLayout ppSurfaceContainer, @NonNull PPImageView ppThumb) {
    this.rootView = rootView;
    this.ppContainer = ppContainer;
    this.ppLoading = ppLoading;
    this.ppProgressMini = ppProgressMini;
    this.ppShade33 = ppShade33;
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
  public static VideoNextBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate; the root has no parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and attached by hand below, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.video_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoNextBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // There is no lookup for ppContainer: it is the root cast to RelativeLayout, since
      // findChildViewById searches only descendants.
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

      // Both shade views are required, so a layout that keeps pp_shade_all but drops pp_shade_33
      // still fails here.
      id = R.id.pp_shade_33;
      View ppShade33 = ViewBindings.findChildViewById(rootView, id);
      if (ppShade33 == null) {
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

      return new VideoNextBinding((RelativeLayout) rootView, ppContainer, ppLoading, ppProgressMini,
          ppShade33, ppShadeAll, ppStart, ppSurfaceContainer, ppThumb);
    }
    // The break leaves id at the failed lookup's value, and it is turned into its resource name
    // for the message. For example, id is R.id.pp_start if the first four views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
