/*
 * Binds a fullscreen video layout whose root is a RelativeLayout to typed fields, so callers reach
 * its child views without looking each one up. Both inflate overloads end in bind. bind checks
 * nine child ids in a fixed order. It either builds an instance holding all of them or throws with
 * the name of the first id it could not find. Fields are final and set only in the private
 * constructor, so an instance exists only when every looked-up child was present.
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

public final class VideoNextFullscreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView lvvShare;

  @NonNull
  public final RelativeLayout ppContainer;

  @NonNull
  public final ProgressBar ppLoading;

  @NonNull
  public final ProgressBar ppProgressMini;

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

  private VideoNextFullscreenBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView lvvShare, @NonNull RelativeLayout ppContainer,
      @NonNull ProgressBar ppLoading, @NonNull ProgressBar ppProgressMini,
      @NonNull View ppShade33, @NonNull View ppShadeAll, @NonNull ImageView ppStart,
      @NonNull FrameLayout ppSurfaceContainer, @NonNull PPImageView ppThumb) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.lvvShare = lvvShare;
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
  public static VideoNextFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoNextFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below lets the parent supply layout params while this
    // method decides on attachment; with attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.u8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoNextFullscreenBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the missing child's id;
    // because the checks run in this order, only the first absent view is reported.
    missingId: {
      id = R.id.u7;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ia;
      ImageView lvvShare = ViewBindings.findChildViewById(rootView, id);
      if (lvvShare == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a RelativeLayout, before
      // any later id is checked.
      RelativeLayout ppContainer = (RelativeLayout) rootView;

      id = R.id.ld;
      ProgressBar ppLoading = ViewBindings.findChildViewById(rootView, id);
      if (ppLoading == null) {
        break missingId;
      }

      id = R.id.pd;
      ProgressBar ppProgressMini = ViewBindings.findChildViewById(rootView, id);
      if (ppProgressMini == null) {
        break missingId;
      }

      id = R.id.qd;
      View ppShade33 = ViewBindings.findChildViewById(rootView, id);
      if (ppShade33 == null) {
        break missingId;
      }

      id = R.id.rd;
      View ppShadeAll = ViewBindings.findChildViewById(rootView, id);
      if (ppShadeAll == null) {
        break missingId;
      }

      id = R.id.td;
      ImageView ppStart = ViewBindings.findChildViewById(rootView, id);
      if (ppStart == null) {
        break missingId;
      }

      id = R.id.ud;
      FrameLayout ppSurfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (ppSurfaceContainer == null) {
        break missingId;
      }

      id = R.id.wd;
      PPImageView ppThumb = ViewBindings.findChildViewById(rootView, id);
      if (ppThumb == null) {
        break missingId;
      }

      return new VideoNextFullscreenBinding((RelativeLayout) rootView, ivClose, lvvShare,
          ppContainer, ppLoading, ppProgressMini, ppShade33, ppShadeAll, ppStart,
          ppSurfaceContainer, ppThumb);
    }
    // Example: if the u7 view is found but the ia view is absent, id equals R.id.ia here, and the
    // message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
