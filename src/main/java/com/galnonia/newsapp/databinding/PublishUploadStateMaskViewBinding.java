/*
 * Binds a text, an image and a ProgressBar that a layout adds straight into a parent the caller
 * supplies. The only inflate requires that parent: the layout is inflated into it, and bind then
 * searches the parent, which becomes the binding's root. getRoot therefore returns the parent view
 * itself, typed only as View.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class PublishUploadStateMaskViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView loadImage;

  @NonNull
  public final ProgressBar progress;

  private PublishUploadStateMaskViewBinding(@NonNull View rootView, @NonNull TextView content,
      @NonNull ImageView loadImage, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.content = content;
    this.loadImage = loadImage;
    this.progress = progress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishUploadStateMaskViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is reported at once, since both inflating and binding need it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why bind receives
    // parent rather than the inflate result.
    inflater.inflate(R.layout.U7, parent);
    return bind(parent);
  }

  @NonNull
  public static PublishUploadStateMaskViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.G2;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.U9;
      ImageView loadImage = ViewBindings.findChildViewById(rootView, id);
      if (loadImage == null) {
        break missingId;
      }

      id = R.id.Jd;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // rootView is passed uncast, so any View may act as the root.
      return new PublishUploadStateMaskViewBinding(rootView, content, loadImage, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
