/*
 * Binds the item_card144_child layout. Its outer ShapeFrameLayout is the root, and it holds seven
 * children: a LinearLayout, two TextViews, a ShapeableImageView, an ImageView, a
 * NewWaterMarkCardView and an inner ShapeConstraintLayout whose id is rootView. Because that child
 * takes the name rootView, the outer root is stored as rootView_ and is what getRoot returns. The
 * inflate overloads pass the inflated root to bind. bind resolves the children in a fixed order
 * and throws on the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bratetia.android.widget.shape.layout.ShapeConstraintLayout;
import cn.bratetia.android.widget.shape.layout.ShapeFrameLayout;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.ui.base.waterMark.NewWaterMarkCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemCard144ChildBinding implements ViewBinding {
  @NonNull
  private final ShapeFrameLayout rootView_;

  @NonNull
  public final LinearLayout angleMark;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final ImageView mask;

  /**
   * Holds the inner ShapeConstraintLayout with id rootView, not the binding root; getRoot returns
   * rootView_ instead.
   */
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final NewWaterMarkCardView waterMark;

  private ItemCard144ChildBinding(@NonNull ShapeFrameLayout rootView_,
      @NonNull LinearLayout angleMark, @NonNull TextView desc,
      @NonNull ShapeableImageView image, @NonNull ImageView mask,
      @NonNull ShapeConstraintLayout rootView, @NonNull TextView title,
      @NonNull NewWaterMarkCardView waterMark) {
    this.rootView_ = rootView_;
    this.angleMark = angleMark;
    this.desc = desc;
    this.image = image;
    this.mask = mask;
    this.rootView = rootView;
    this.title = title;
    this.waterMark = waterMark;
  }

  @Override
  @NonNull
  public ShapeFrameLayout getRoot() {
    return rootView_;
  }

  /**
   * The parameter rootView here is the outer root passed in, not the field of the same name; id
   * tracks the last lookup, so a missing waterMark, for example, yields a message naming
   * waterMark.
   */
  @NonNull
  public static ItemCard144ChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.angleMark;
      LinearLayout angleMark = ViewBindings.findChildViewById(rootView, id);
      if (angleMark == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.mask;
      ImageView mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      // The child with id rootView goes into the local shapeLayout, because the name rootView is
      // already taken by the method parameter.
      id = R.id.rootView;
      ShapeConstraintLayout shapeLayout = ViewBindings.findChildViewById(rootView, id);
      if (shapeLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.waterMark;
      NewWaterMarkCardView waterMark = ViewBindings.findChildViewById(rootView, id);
      if (waterMark == null) {
        break missingId;
      }

      // The outer root is cast to ShapeFrameLayout, and shapeLayout fills the public rootView
      // field; swapping these two arguments would make getRoot return the inner layout.
      return new ItemCard144ChildBinding((ShapeFrameLayout) rootView, angleMark, desc, image, mask,
          shapeLayout, title, waterMark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemCard144ChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and lacks parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCard144ChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; addView does that when attachToParent is true,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_card144_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
