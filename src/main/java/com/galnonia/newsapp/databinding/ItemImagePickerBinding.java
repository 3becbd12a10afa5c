/*
 * Binds R.layout.z4, a ConstraintLayout root whose four children are an ImageView, a plain View, a
 * TextView and a LinearLayout under S5, T5, U5 and V5. inflate optionally attaches the new root
 * and calls bind. bind resolves the children in that order and throws a NullPointerException with
 * the first missing id's resource name, so a returned binding has no null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class ItemImagePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iipImage;

  /**
   * This is typed only as View, so callers get no widget-specific methods without a cast. The
   * lookup accepts any view type under T5.
   */
  @NonNull
  public final View iipImageShade;

  @NonNull
  public final TextView iipSelected;

  @NonNull
  public final LinearLayout iipSelectedLayout;

  private ItemImagePickerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iipImage,
      @NonNull View iipImageShade, @NonNull TextView iipSelected,
      @NonNull LinearLayout iipSelectedLayout) {
    this.rootView = rootView;
    this.iipImage = iipImage;
    this.iipImageShade = iipImageShade;
    this.iipSelected = iipSelected;
    this.iipSelectedLayout = iipSelectedLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned root as the ConstraintLayout itself, which bind casts. A
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.z4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImagePickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.S5;
      ImageView iipImage = ViewBindings.findChildViewById(rootView, id);
      if (iipImage == null) {
        break missingId;
      }

      id = R.id.T5;
      View iipImageShade = ViewBindings.findChildViewById(rootView, id);
      if (iipImageShade == null) {
        break missingId;
      }

      id = R.id.U5;
      TextView iipSelected = ViewBindings.findChildViewById(rootView, id);
      if (iipSelected == null) {
        break missingId;
      }

      id = R.id.V5;
      // The result is assigned to LinearLayout through the generic lookup, so a view of another
      // type under V5 raises ClassCastException here rather than the missing-view message.
      LinearLayout iipSelectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (iipSelectedLayout == null) {
        break missingId;
      }

      return new ItemImagePickerBinding((ConstraintLayout) rootView, iipImage, iipImageShade,
          iipSelected, iipSelectedLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
