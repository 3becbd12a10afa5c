/*
 * Binds a FrameLayout that holds a close image and a PPVideoView to final fields. inflate creates
 * the root and calls bind. bind resolves the two children by id in order and builds the binding,
 * or throws with the resource name of the first id not found. The binding only holds references
 * and makes no calls on the player.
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

public final class PublishVideoPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final PPVideoView videoView;

  private PublishVideoPreviewBinding(@NonNull FrameLayout rootView, @NonNull ImageView close,
      @NonNull PPVideoView videoView) {
    this.rootView = rootView;
    this.close = close;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.V7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches the root's own subtree, so attaching it first, when asked, does not change
    // which views it finds.
    return bind(root);
  }

  @NonNull
  public static PublishVideoPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If close is present but videoView is not, id is R.id.Wk when the block is left, so the
    // exception names that id.
    missingId: {
      id = R.id.J1;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.Wk;
      PPVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new PublishVideoPreviewBinding((FrameLayout) rootView, close, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
