/*
 * Binds the R.layout.videoPreviewView layout, a FrameLayout root containing an ImageView and a
 * PaperVideoViewPreview. inflate builds the tree and passes it to bind. bind looks up
 * vpvPreviewBack before vpvPreviewVideo and constructs the instance only when both exist.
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

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.lib.video.PaperVideoViewPreview;

public final class LayoutVideoPreviewViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView vpvPreviewBack;

  /**
   * Typed as PaperVideoViewPreview. The assignment in bind throws ClassCastException if the view
   * with this id has another class.
   */
  @NonNull
  public final PaperVideoViewPreview vpvPreviewVideo;

  private LayoutVideoPreviewViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView vpvPreviewBack, @NonNull PaperVideoViewPreview vpvPreviewVideo) {
    this.rootView = rootView;
    this.vpvPreviewBack = vpvPreviewBack;
    this.vpvPreviewVideo = vpvPreviewVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoPreviewViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoPreviewViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps the inflated root as the value
    // given to bind. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.videoPreviewView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoPreviewViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vpvPreviewBack;
      ImageView vpvPreviewBack = ViewBindings.findChildViewById(rootView, id);
      if (vpvPreviewBack == null) {
        break missingId;
      }

      id = R.id.vpvPreviewVideo;
      PaperVideoViewPreview vpvPreviewVideo = ViewBindings.findChildViewById(rootView, id);
      if (vpvPreviewVideo == null) {
        break missingId;
      }

      // The FrameLayout cast of the root is applied only after both children are found.
      return new LayoutVideoPreviewViewBinding((FrameLayout) rootView, vpvPreviewBack,
          vpvPreviewVideo);
    }
    // Because vpvPreviewBack is looked up first, a layout missing both children reports
    // vpvPreviewBack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
