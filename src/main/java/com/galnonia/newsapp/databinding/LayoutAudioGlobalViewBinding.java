/*
 * Turns the layout_audio_global_view layout into a holder of typed references under a FrameLayout
 * root: a speed label, three images, a shaped cover image, a shaped container and a loading view.
 * Both inflate overloads read the layout and pass the root to bind. bind looks up seven ids in
 * order and throws a NullPointerException naming the first one missing. Every field is set once in
 * the constructor, and callers reach the views only through those fields and getRoot.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bratetia.android.widget.shape.layout.ShapeLinearLayout;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.lib.audio.global.view.AudioLoadingView;
import com.galnonia.newsapp.widget.text.ShareAlternateTextView;
import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutAudioGlobalViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * If the view with id audio_speed is of another class, bind fails with a ClassCastException at
   * the assignment rather than with the NullPointerException.
   */
  @NonNull
  public final ShareAlternateTextView audioSpeed;

  @NonNull
  public final ImageView btNext;

  @NonNull
  public final ImageView btStart;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final ShapeLinearLayout llContainer;

  @NonNull
  public final AudioLoadingView loading;

  private LayoutAudioGlobalViewBinding(@NonNull FrameLayout rootView,
      @NonNull ShareAlternateTextView audioSpeed, @NonNull ImageView btNext,
      @NonNull ImageView btStart, @NonNull ImageView ivClose, @NonNull ShapeableImageView ivCover,
      @NonNull ShapeLinearLayout llContainer, @NonNull AudioLoadingView loading) {
    this.rootView = rootView;
    this.audioSpeed = audioSpeed;
    this.btNext = btNext;
    this.btStart = btStart;
    this.ivClose = ivClose;
    this.ivCover = ivCover;
    this.llContainer = llContainer;
    this.loading = loading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAudioGlobalViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAudioGlobalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation, not by the inflater, so the root is built first
    // and only then added as the parent's last child.
    View root = inflater.inflate(R.layout.layout_audio_global_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAudioGlobalViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.audio_speed;
      // Lookups run from audio_speed to loading; when several ids are missing, only the first in
      // this order is reported.
      ShareAlternateTextView audioSpeed = ViewBindings.findChildViewById(rootView, id);
      if (audioSpeed == null) {
        break missingId;
      }

      id = R.id.bt_next;
      ImageView btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.bt_start;
      ImageView btStart = ViewBindings.findChildViewById(rootView, id);
      if (btStart == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_container;
      ShapeLinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.loading;
      AudioLoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout only now, after all seven lookups have succeeded.
      return new LayoutAudioGlobalViewBinding((FrameLayout) rootView, audioSpeed, btNext, btStart,
          ivClose, ivCover, llContainer, loading);
    }
    // For example, if bt_start and iv_close are both absent, the block is left at bt_start, so the
    // name of R.id.bt_start is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
