/*
 * Binds the fullscreen video layout, whose FrameLayout root holds a close ImageView and a
 * PPVideoView. inflate builds the tree and passes it to bind, which looks up the two children and
 * reuses the root itself as layoutFullscreenVideo. A missing child ends binding with a
 * NullPointerException naming its resource id.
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
import com.bratetia.player.video.PPVideoView;

public final class LayoutFullscreenContentVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView fullscreenClose;

  @NonNull
  public final PPVideoView fullscreenVideo;

  /**
   * Always the same object as rootView, because bind takes it from the root instead of searching
   * for it.
   */
  @NonNull
  public final FrameLayout layoutFullscreenVideo;

  private LayoutFullscreenContentVideoBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView fullscreenClose, @NonNull PPVideoView fullscreenVideo,
      @NonNull FrameLayout layoutFullscreenVideo) {
    this.rootView = rootView;
    this.fullscreenClose = fullscreenClose;
    this.fullscreenVideo = fullscreenVideo;
    this.layoutFullscreenVideo = layoutFullscreenVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFullscreenContentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false and then adds the root to parent only when attachToParent is true,
   * so that case needs a non-null parent.
   */
  @NonNull
  public static LayoutFullscreenContentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fullscreen_content_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only the close button and the video view can be reported missing; the third field needs no
   * search.
   */
  @NonNull
  public static LayoutFullscreenContentVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so that its id can be reported.
    int id;
    missingId: {
      id = R.id.fullscreen_close;
      ImageView fullscreenClose = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenClose == null) {
        break missingId;
      }

      id = R.id.fullscreen_video;
      PPVideoView fullscreenVideo = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenVideo == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root's own view is obtained by
      // casting it. No lookup follows, so id is not reassigned for this field.
      FrameLayout layoutFullscreenVideo = (FrameLayout) rootView;

      return new LayoutFullscreenContentVideoBinding((FrameLayout) rootView, fullscreenClose,
          fullscreenVideo, layoutFullscreenVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
