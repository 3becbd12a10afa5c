/*
 * Binds a FrameLayout item to final fields: an add area, a close image, a cover image inside a
 * ConstraintLayout, and an UploadStateMaskView. inflate produces the root, and bind fetches all
 * five children by id. bind stops at the first one that is absent and throws with its resource
 * name. No field aliases the root; only getRoot exposes the FrameLayout.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.ui.publish.view.grouppicture.UploadStateMaskView;

public final class PublishItemGroupPictureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout addRoot;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ConstraintLayout coverRoot;

  @NonNull
  public final UploadStateMaskView maskRoot;

  private PublishItemGroupPictureBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout addRoot, @NonNull ImageView close, @NonNull ImageView cover,
      @NonNull ConstraintLayout coverRoot, @NonNull UploadStateMaskView maskRoot) {
    this.rootView = rootView;
    this.addRoot = addRoot;
    this.close = close;
    this.cover = cover;
    this.coverRoot = coverRoot;
    this.maskRoot = maskRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishItemGroupPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishItemGroupPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, so the parent only shapes its layout params; addView below
    // attaches it once when asked.
    View root = inflater.inflate(R.layout.S7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishItemGroupPictureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run t, J1, T2, U2, Sa, and id tracks the current one; if addRoot and close exist but
    // cover does not, the exception names R.id.T2.
    missingId: {
      id = R.id.t;
      LinearLayout addRoot = ViewBindings.findChildViewById(rootView, id);
      if (addRoot == null) {
        break missingId;
      }

      id = R.id.J1;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.T2;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.U2;
      ConstraintLayout coverRoot = ViewBindings.findChildViewById(rootView, id);
      if (coverRoot == null) {
        break missingId;
      }

      id = R.id.Sa;
      // The generic lookup casts to UploadStateMaskView, so a view with this id but of another
      // class throws ClassCastException instead of reaching the null check.
      UploadStateMaskView maskRoot = ViewBindings.findChildViewById(rootView, id);
      if (maskRoot == null) {
        break missingId;
      }

      // The root is cast only after all five children are found, so a root that is not a
      // FrameLayout fails here with ClassCastException.
      return new PublishItemGroupPictureBinding((FrameLayout) rootView, addRoot, close, cover,
          coverRoot, maskRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
