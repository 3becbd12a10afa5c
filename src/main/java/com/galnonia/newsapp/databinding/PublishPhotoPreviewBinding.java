/*
 * Binds a ConstraintLayout that holds a Banner, close and delete images, and an indicator text to
 * final fields. inflate creates the root and hands it to bind. bind resolves the four children by
 * id in order and either constructs the binding or throws, naming the first id it failed to find.
 * The instance holds only references into the inflated tree.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;

import com.galnonia.newsapp.R;

public final class PublishPhotoPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner bannerPreview;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView indicator;

  private PublishPhotoPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner bannerPreview, @NonNull ImageView close, @NonNull ImageView delete,
      @NonNull TextView indicator) {
    this.rootView = rootView;
    this.bannerPreview = bannerPreview;
    this.close = close;
    this.delete = delete;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left unattached, and its layout params are not generated from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.T7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishPhotoPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before each findChildViewById call; if bannerPreview and close are found
    // but delete is not, the break leaves id as R.id.Y2.
    missingId: {
      id = R.id.f0;
      Banner bannerPreview = ViewBindings.findChildViewById(rootView, id);
      if (bannerPreview == null) {
        break missingId;
      }

      id = R.id.J1;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.Y2;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.S6;
      TextView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout last, so missing children are reported before a
      // wrongly typed root.
      return new PublishPhotoPreviewBinding((ConstraintLayout) rootView, bannerPreview, close,
          delete, indicator);
    }
    // getResourceName converts the numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
