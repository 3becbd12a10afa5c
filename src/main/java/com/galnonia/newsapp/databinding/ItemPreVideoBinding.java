/*
 * Wraps one inflated item_pre_video layout and exposes its player controls as typed, non-null
 * fields. Callers either inflate the layout with one of the inflate overloads or pass an existing
 * root to bind. Both routes end in bind, which casts the root, looks up each required child by id
 * in a fixed order, and only then calls the private constructor. If a child is absent, bind stops
 * at the first missing one and throws with that view's resource name, so a returned binding holds
 * every view.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.bratetia.player.view.PPImageView;

public final class ItemPreVideoBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot; bind needs it to be a RelativeLayout, or the
   * cast fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Points to the same object as rootView, because bind assigns the cast root here instead of
   * looking up a child by id.
   */
  @NonNull
  public final RelativeLayout ppContainer;

  @NonNull
  public final TextView ppCurrent;

  @NonNull
  public final ImageView ppFullscreen;

  @NonNull
  public final LinearLayout ppLayoutBottom;

  @NonNull
  public final FrameLayout ppLayoutError;

  @NonNull
  public final ImageView ppLayoutTop;

  @NonNull
  public final ProgressBar ppLoading;

  @NonNull
  public final ImageView ppPlayBottom;

  @NonNull
  public final SeekBar ppProgress;

  @NonNull
  public final View ppShadeAll;

  @NonNull
  public final ImageView ppStart;

  @NonNull
  public final FrameLayout ppSurfaceContainer;

  @NonNull
  public final PPImageView ppThumb;

  @NonNull
  public final ImageView ppTopBack;

  @NonNull
  public final TextView ppTotal;

  /**
   * Private, so bind is the only way to build an instance, and it gets here only after checking
   * every view; the constructor just stores the references it receives.
   */
  private ItemPreVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout ppContainer, @NonNull TextView ppCurrent,
      @NonNull ImageView ppFullscreen, @NonNull LinearLayout ppLayoutBottom,
      @NonNull FrameLayout ppLayoutError, @NonNull ImageView ppLayoutTop,
      @NonNull ProgressBar ppLoading, @NonNull ImageView ppPlayBottom, @NonNull SeekBar ppProgress,
      @NonNull View ppShadeAll, @NonNull ImageView ppStart,
      @NonNull FrameLayout ppSurfaceContainer, @NonNull PPImageView ppThumb,
      @NonNull ImageView ppTopBack, @NonNull TextView ppTotal) {
    this.rootView = rootView;
    this.ppContainer = ppContainer;
    this.ppCurrent = ppCurrent;
    this.ppFullscreen = ppFullscreen;
    this.ppLayoutBottom = ppLayoutBottom;
    this.ppLayoutError = ppLayoutError;
    this.ppLayoutTop = ppLayoutTop;
    this.ppLoading = ppLoading;
    this.ppPlayBottom = ppPlayBottom;
    this.ppProgress = ppProgress;
    this.ppShadeAll = ppShadeAll;
    this.ppStart = ppStart;
    this.ppSurfaceContainer = ppSurfaceContainer;
    this.ppThumb = ppThumb;
    this.ppTopBack = ppTopBack;
    this.ppTotal = ppTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the item's own root, which is then attached by hand
    // below; with attachToParent true and a null parent, the addView call throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_pre_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreVideoBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to report its id below.
    int id;
    // Before each lookup, id is set to the view being fetched, so when a check breaks out of this
    // block the code after it still knows which view was missing.
    missingId: {
      // The root is the container itself and needs no lookup, so a wrong root type fails here with
      // a ClassCastException rather than with the missing-view exception.
      RelativeLayout ppContainer = (RelativeLayout) rootView;

      id = R.id.pp_current;
      // The lookups run in this fixed order and stop at the first null, so only the earliest
      // missing view is reported, even when several are absent.
      TextView ppCurrent = ViewBindings.findChildViewById(rootView, id);
      if (ppCurrent == null) {
        break missingId;
      }

      id = R.id.pp_fullscreen;
      ImageView ppFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (ppFullscreen == null) {
        break missingId;
      }

      id = R.id.pp_layout_bottom;
      LinearLayout ppLayoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (ppLayoutBottom == null) {
        break missingId;
      }

      id = R.id.pp_layout_error;
      FrameLayout ppLayoutError = ViewBindings.findChildViewById(rootView, id);
      if (ppLayoutError == null) {
        break missingId;
      }

      id = R.id.pp_layout_top;
      ImageView ppLayoutTop = ViewBindings.findChildViewById(rootView, id);
      if (ppLayoutTop == null) {
        break missingId;
      }

      id = R.id.pp_loading;
      ProgressBar ppLoading = ViewBindings.findChildViewById(rootView, id);
      if (ppLoading == null) {
        break missingId;
      }

      id = R.id.pp_play_bottom;
      ImageView ppPlayBottom = ViewBindings.findChildViewById(rootView, id);
      if (ppPlayBottom == null) {
        break missingId;
      }

      id = R.id.pp_progress;
      SeekBar ppProgress = ViewBindings.findChildViewById(rootView, id);
      if (ppProgress == null) {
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
      // The view stored under pp_thumb must be a PPImageView; a view of another class under that
      // id fails with a ClassCastException at this assignment.
      PPImageView ppThumb = ViewBindings.findChildViewById(rootView, id);
      if (ppThumb == null) {
        break missingId;
      }

      id = R.id.pp_top_back;
      ImageView ppTopBack = ViewBindings.findChildViewById(rootView, id);
      if (ppTopBack == null) {
        break missingId;
      }

      id = R.id.pp_total;
      TextView ppTotal = ViewBindings.findChildViewById(rootView, id);
      if (ppTotal == null) {
        break missingId;
      }

      // Reached only after all fourteen child lookups succeed, so every field of the new binding
      // is non-null.
      return new ItemPreVideoBinding((RelativeLayout) rootView, ppContainer, ppCurrent,
          ppFullscreen, ppLayoutBottom, ppLayoutError, ppLayoutTop, ppLoading, ppPlayBottom,
          ppProgress, ppShadeAll, ppStart, ppSurfaceContainer, ppThumb, ppTopBack, ppTotal);
    }
    // If pp_loading is absent, for example, id still holds R.id.pp_loading at the break, and this
    // turns it into that resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view fails at bind time with this NullPointerException, not
    // later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
