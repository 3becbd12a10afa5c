/*
 * Binds one inflated item_prew_image layout, whose LinearLayout root must contain a PhotoView with
 * id photo_view; both inflate overloads go through bind, which throws and names that id if the
 * view is missing.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class ItemPrewImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhotoView photoView;

  private ItemPrewImageBinding(@NonNull LinearLayout rootView, @NonNull PhotoView photoView) {
    this.rootView = rootView;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and is added to parent only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_prew_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrewImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out to report its id below.
    int id;
    missingId: {
      // id is set before the lookup so that a null result can be reported by name after the block.
      id = R.id.photo_view;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      // The root cast fails with a ClassCastException if the layout's top view is not a
      // LinearLayout.
      return new ItemPrewImageBinding((LinearLayout) rootView, photoView);
    }
    // Converts the missing id to its resource name for the exception message thrown next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
