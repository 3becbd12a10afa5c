/*
 * Binds layout R.layout.m2 to one holder of final fields; its LinearLayout root holds a Space with
 * ID R.id.B0, a TextView with ID R.id.mi and an ImageView with ID R.id.Il. inflate builds the tree
 * detached, adds it to parent only when asked, and passes it to bind. bind resolves the three
 * children in that order. It returns the holder or throws a NullPointerException naming the first
 * missing ID.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class ImageLiveContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Space bottomMargin;

  @NonNull
  public final TextView tvAnnotation;

  @NonNull
  public final ImageView vtvImage;

  private ImageLiveContentBinding(@NonNull LinearLayout rootView, @NonNull Space bottomMargin,
      @NonNull TextView tvAnnotation, @NonNull ImageView vtvImage) {
    this.rootView = rootView;
    this.bottomMargin = bottomMargin;
    this.tvAnnotation = tvAnnotation;
    this.vtvImage = vtvImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageLiveContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageLiveContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.m2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageLiveContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is then reported.
    int id;
    missingId: {
      id = R.id.B0;
      // The field type is androidx.legacy.widget.Space, so a platform android.widget.Space with
      // this ID would fail the implicit cast with a ClassCastException.
      Space bottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (bottomMargin == null) {
        break missingId;
      }

      id = R.id.mi;
      TextView tvAnnotation = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnotation == null) {
        break missingId;
      }

      id = R.id.Il;
      ImageView vtvImage = ViewBindings.findChildViewById(rootView, id);
      if (vtvImage == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root is cast to LinearLayout, so the
      // layout's root must be of that type.
      return new ImageLiveContentBinding((LinearLayout) rootView, bottomMargin, tvAnnotation,
          vtvImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
