/*
 * Wraps the item_image_preview_pager layout, whose root is a FrameLayout holding one PhotoView.
 * inflate builds the tree and hands it to bind, which looks up the PhotoView by id and returns the
 * holder, or throws naming the missing id.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class ItemImagePreviewPagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The zoomable image view, found by id photo_view under the root.
   */
  @NonNull
  public final PhotoView photoView;

  /**
   * Only bind calls this, after the lookup succeeded, so photoView is never null here.
   */
  private ItemImagePreviewPagerBinding(@NonNull FrameLayout rootView,
      @NonNull PhotoView photoView) {
    this.rootView = rootView;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImagePreviewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImagePreviewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while still using the parent's layout
    // params.
    View root = inflater.inflate(R.layout.item_image_preview_pager, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImagePreviewPagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.photo_view;
      // The declared type sets the cast, so a view with this id that is not a PhotoView fails with
      // ClassCastException.
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout for this cast to succeed.
      return new ItemImagePreviewPagerBinding((FrameLayout) rootView, photoView);
    }
    // getResourceName turns the numeric id back into a readable name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
