/*
 * Binds the view tree inflated from R.layout.b3, which has a ConstraintLayout root, and exposes
 * its seven required children: three TextViews, an ImageView, a ShapeableImageView, a LinearLayout
 * and a NewWaterMarkCardView. bind looks the children up in a fixed order and builds the binding
 * only when all seven are found, so no field is null after construction. The inflate overloads
 * only produce the tree and delegate to bind.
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
import com.galnonia.newsapp.ui.base.waterMark.NewWaterMarkCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemCard108ChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ShapeableImageView personalAvatar;

  @NonNull
  public final TextView recomend;

  @NonNull
  public final LinearLayout tagContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final NewWaterMarkCardView waterMark;

  /**
   * The constructor is private and its parameters follow the same order as the lookups in bind, so
   * bind is the only source of instances.
   */
  private ItemCard108ChildBinding(@NonNull ConstraintLayout rootView, @NonNull TextView desc,
      @NonNull ImageView image, @NonNull ShapeableImageView personalAvatar,
      @NonNull TextView recomend, @NonNull LinearLayout tagContainer, @NonNull TextView title,
      @NonNull NewWaterMarkCardView waterMark) {
    this.rootView = rootView;
    this.desc = desc;
    this.image = image;
    this.personalAvatar = personalAvatar;
    this.recomend = recomend;
    this.tagContainer = tagContainer;
    this.title = title;
    this.waterMark = waterMark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCard108ChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCard108ChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached so the parent only supplies layout params. A true
    // attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.b3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCard108ChildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The order of the seven lookups decides which id is reported. For example, if both R.id.e6
      // and R.id.oh are absent, the exception names R.id.e6, and the later lookups never run.
      id = R.id.Z2;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.e6;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tc;
      ShapeableImageView personalAvatar = ViewBindings.findChildViewById(rootView, id);
      if (personalAvatar == null) {
        break missingId;
      }

      id = R.id.me;
      TextView recomend = ViewBindings.findChildViewById(rootView, id);
      if (recomend == null) {
        break missingId;
      }

      // The generic result of findChildViewById is cast to the declared type on assignment, so a
      // view with this id that is not a LinearLayout throws ClassCastException here rather than
      // reaching the missing-id path.
      id = R.id.Ug;
      LinearLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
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

      // This point is reached only after all seven lookups returned non-null. The root cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ItemCard108ChildBinding((ConstraintLayout) rootView, desc, image, personalAvatar,
          recomend, tagContainer, title, waterMark);
    }
    // id holds the last id tried, which is the one that failed, so the message names exactly that
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
