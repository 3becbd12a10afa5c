/*
 * Binds the view tree inflated from R.layout.g3, which has a FrameLayout root, and exposes six
 * required children: a nested FrameLayout, two TextViews, an ImageView and two avatar image views
 * from different libraries. bind looks them up in a fixed order and builds the binding only when
 * all six are found. Otherwise it throws with the first missing id's name. The inflate overloads
 * only produce the tree and delegate to bind.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bratetia.android.widget.shape.view.ShapeImageView;

import com.galnonia.newsapp.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemCard112Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * container is a separate FrameLayout child found by R.id.F2, distinct from the root returned by
   * getRoot.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final ShapeableImageView personalAvatar;

  /**
   * This view's class is ShapeImageView from the cn.bratetia widget library, not the Material
   * ShapeableImageView used for personalAvatar. The two lookups therefore cast to different types.
   */
  @NonNull
  public final ShapeImageView personalAvatarMark;

  /**
   * The constructor is private, so every instance comes from bind with all six views non-null.
   */
  private ItemCard112Binding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull TextView desc, @NonNull ImageView icon, @NonNull TextView name,
      @NonNull ShapeableImageView personalAvatar, @NonNull ShapeImageView personalAvatarMark) {
    this.rootView = rootView;
    this.container = container;
    this.desc = desc;
    this.icon = icon;
    this.name = name;
    this.personalAvatar = personalAvatar;
    this.personalAvatarMark = personalAvatarMark;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCard112Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCard112Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching goes through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.g3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCard112Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Six lookups run in order from R.id.F2 to R.id.uc. For example, if R.id.tc and R.id.uc are
      // both missing, the exception names R.id.tc, and the last lookup is skipped.
      id = R.id.F2;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.Z2;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.G5;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.wb;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tc;
      ShapeableImageView personalAvatar = ViewBindings.findChildViewById(rootView, id);
      if (personalAvatar == null) {
        break missingId;
      }

      id = R.id.uc;
      ShapeImageView personalAvatarMark = ViewBindings.findChildViewById(rootView, id);
      if (personalAvatarMark == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new ItemCard112Binding((FrameLayout) rootView, container, desc, icon, name,
          personalAvatar, personalAvatarMark);
    }
    // id holds the failed lookup's value, so that id's resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
