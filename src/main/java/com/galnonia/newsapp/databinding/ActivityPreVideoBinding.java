/*
 * Binds a layout whose root is a ConstraintLayout holding an ImageView and a PaperPreVideoView,
 * exposing them as typed fields. bind looks up the ImageView first and the video view second, so
 * the error names whichever of those is missing first.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.lib.video.PaperPreVideoView;

public final class ActivityPreVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final PaperPreVideoView videoView;

  private ActivityPreVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull PaperPreVideoView videoView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so the returned root is always the
    // layout's own view and bind can cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.u, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreVideoBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup the break skips the constructor and falls through to the exception, with id
    // still set to the failed lookup.
    missingId: {
      id = R.id.q7;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ol;
      PaperPreVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ActivityPreVideoBinding((ConstraintLayout) rootView, ivBack, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
