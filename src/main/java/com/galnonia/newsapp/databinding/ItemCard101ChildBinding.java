/*
 * Wraps a card child layout whose ShapeFrameLayout root holds a ShapeConstraintLayout plus title
 * and desc TextViews, an image, a mask ImageView and a watermark card view. The field root is the
 * outer view returned by getRoot, while the field rootView is an inner child found by id af. bind
 * checks six ids in the order Z2, e6, Ua, af, oh, Ol and throws at the first one missing.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class ItemCard101ChildBinding implements ViewBinding {
  /**
   * The outermost view of the layout and the value getRoot returns. It is distinct from the
   * rootView field below.
   */
  @NonNull
  private final ShapeFrameLayout root;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final ImageView maskIndicatorBackground;

  /**
   * An inner ShapeConstraintLayout located by id beneath the root. It is not the view getRoot
   * returns, despite its name.
   */
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final NewWaterMarkCardView waterMark;

  private ItemCard101ChildBinding(@NonNull ShapeFrameLayout root, @NonNull TextView desc,
      @NonNull ShapeableImageView image, @NonNull ImageView maskIndicatorBackground,
      @NonNull ShapeConstraintLayout rootView, @NonNull TextView title,
      @NonNull NewWaterMarkCardView waterMark) {
    this.root = root;
    this.desc = desc;
    this.image = image;
    this.maskIndicatorBackground = maskIndicatorBackground;
    this.rootView = rootView;
    this.title = title;
    this.waterMark = waterMark;
  }

  @Override
  @NonNull
  public ShapeFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCard101ChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCard101ChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, since addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.Q2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Here rootView is the outer view passed in, not the field of the same name. Lookups run beneath
   * it, and the error message resolves ids through its resources.
   */
  @NonNull
  public static ItemCard101ChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each of the six lookups, so a miss reports exactly that id.
      id = R.id.Z2;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.e6;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.Ua;
      ImageView maskIndicatorBackground = ViewBindings.findChildViewById(rootView, id);
      if (maskIndicatorBackground == null) {
        break missingId;
      }

      id = R.id.af;
      // The local is named rootLayout so the parameter rootView still refers to the outer view,
      // which the return statement and the error path below depend on.
      ShapeConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.oh;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.Ol;
      NewWaterMarkCardView waterMark = ViewBindings.findChildViewById(rootView, id);
      if (waterMark == null) {
        break missingId;
      }

      // The parameter rootView becomes the root field and rootLayout becomes the rootView field.
      // The outer view must be a ShapeFrameLayout or this cast throws ClassCastException.
      return new ItemCard101ChildBinding((ShapeFrameLayout) rootView, desc, image,
          maskIndicatorBackground, rootLayout, title, waterMark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
