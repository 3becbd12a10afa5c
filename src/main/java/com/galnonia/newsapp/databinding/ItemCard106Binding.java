/*
 * Binds the item_card_106 layout, with a ConstraintLayout root and three required descendants: a
 * cover image, an inner ConstraintLayout with id contentLayout, and a NewWaterMarkCardView. The
 * true root lives in rootView_ and is what getRoot returns. The public field rootView holds the
 * inner layout. The inflate methods delegate to bind, which looks up cover, contentLayout and
 * waterMark in that order and throws a NullPointerException for the first one missing.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.ui.base.waterMark.NewWaterMarkCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Instances exist only through bind, so all three view fields and the root are non-null.
 */
public final class ItemCard106Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ShapeableImageView cover;

  /**
   * This is not the root view. bind fills it from R.id.contentLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NewWaterMarkCardView waterMark;

  private ItemCard106Binding(@NonNull ConstraintLayout rootView_,
      @NonNull ShapeableImageView cover, @NonNull ConstraintLayout rootView,
      @NonNull NewWaterMarkCardView waterMark) {
    this.rootView_ = rootView_;
    this.cover = cover;
    this.rootView = rootView;
    this.waterMark = waterMark;
  }

  /**
   * Returns rootView_, the inflated top-level view, not the public rootView field.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemCard106Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCard106Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. The new root is returned and attached by hand below if
    // asked.
    View root = inflater.inflate(R.layout.item_card_106, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Here the parameter rootView is the top-level view, while the local rootLayout becomes the
   * rootView field. The parameter must be a ConstraintLayout, or the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static ItemCard106Binding bind(@NonNull View rootView) {
    // Keeps the last attempted id, so a break reports the exact view that was missing, for example
    // R.id.contentLayout when the inner layout is absent.
    int id;
    missingId: {
      id = R.id.cover;
      ShapeableImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.waterMark;
      NewWaterMarkCardView waterMark = ViewBindings.findChildViewById(rootView, id);
      if (waterMark == null) {
        break missingId;
      }

      return new ItemCard106Binding((ConstraintLayout) rootView, cover, rootLayout, waterMark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
