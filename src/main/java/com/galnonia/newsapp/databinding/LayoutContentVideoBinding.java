/*
 * Binds the d6 layout by inflating it directly into a caller-supplied parent, so the binding's
 * root is that parent and not a view created here. bind then finds the contentVideo,
 * layoutContentVideo and videoPlayerBack views below the given root and wraps them. If any one is
 * missing, it throws a NullPointerException naming its resource.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.bratetia.player.video.PPVideoView;

public final class LayoutContentVideoBinding implements ViewBinding {
  /**
   * Typed only as View because the root is whatever view was passed to bind, and no cast is
   * applied to it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final PPVideoView contentVideo;

  @NonNull
  public final FrameLayout layoutContentVideo;

  @NonNull
  public final ImageView videoPlayerBack;

  private LayoutContentVideoBinding(@NonNull View rootView, @NonNull PPVideoView contentVideo,
      @NonNull FrameLayout layoutContentVideo, @NonNull ImageView videoPlayerBack) {
    this.rootView = rootView;
    this.contentVideo = contentVideo;
    this.layoutContentVideo = layoutContentVideo;
    this.videoPlayerBack = videoPlayerBack;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is rejected explicitly because the NonNull annotation is not enforced at run time. The
    // message names the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent at once.
    // Calling this twice on the same parent therefore adds the views a second time.
    inflater.inflate(R.layout.d6, parent);
    // bind receives parent itself, not the inflated view, so lookups search everything under
    // parent, including children it already had.
    return bind(parent);
  }

  @NonNull
  public static LayoutContentVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.L2;
      PPVideoView contentVideo = ViewBindings.findChildViewById(rootView, id);
      if (contentVideo == null) {
        break missingId;
      }

      id = R.id.K8;
      FrameLayout layoutContentVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentVideo == null) {
        break missingId;
      }

      id = R.id.fl;
      ImageView videoPlayerBack = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerBack == null) {
        break missingId;
      }

      return new LayoutContentVideoBinding(rootView, contentVideo, layoutContentVideo, videoPlayerBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
