/*
 * Holds a typed reference to a single AppCompatImageView inside a ConstraintLayout root. Inflate
 * builds the layout and passes it to bind, which finds the image by id and throws
 * NullPointerException naming that id when it is absent.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class ItemShareHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView mImgShareImage;

  private ItemShareHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView mImgShareImage) {
    this.rootView = rootView;
    this.mImgShareImage = mImgShareImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept separate from inflation so that bind receives the layout root, not the
    // parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.y5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.Da;
      AppCompatImageView mImgShareImage = ViewBindings.findChildViewById(rootView, id);
      if (mImgShareImage == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root of another type fails with ClassCastException.
      return new ItemShareHolderBinding((ConstraintLayout) rootView, mImgShareImage);
    }
    // Only the one lookup can break here, so the name is always that of the image id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
