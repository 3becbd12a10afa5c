/*
 * Binds the item_card145 layout to typed fields: a ConstraintLayout root with a ShapeableImageView
 * (ivAvatar) and two TextViews (tvDesc and tvUsername). Either inflate overload inflates the
 * layout and passes the root to bind. bind looks the children up in a fixed order and builds the
 * binding only when all three are found. A missing child causes a NullPointerException carrying
 * its resource name.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemCard145Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvUsername;

  private ItemCard145Binding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivAvatar, @NonNull TextView tvDesc,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvDesc = tvDesc;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The lookup order is ivAvatar, tvDesc, then tvUsername; because id is reassigned before each
   * lookup, a missing tvDesc stops the block with id equal to R.id.tvDesc, and tvUsername is never
   * checked.
   */
  @NonNull
  public static ItemCard145Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other type throws ClassCastException at this cast.
      return new ItemCard145Binding((ConstraintLayout) rootView, ivAvatar, tvDesc, tvUsername);
    }
    // The numeric id is converted to its resource name so the exception text identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemCard145Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and receives no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCard145Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is a separate addView call that runs when
    // attachToParent is true and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_card145, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
