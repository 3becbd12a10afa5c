/*
 * Binds the item_card_105_child layout, whose FrameLayout root holds five required views: two
 * TextViews, a FollowShapeView, a ShapeableImageView and a ShapeImageView. The inflate overloads
 * create the view tree and hand it to bind. bind resolves the five ids in order and either returns
 * a binding with all of them set, or throws a NullPointerException naming the first id it could
 * not find.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bratetia.android.widget.shape.view.ShapeImageView;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.widget.follow.FollowShapeView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Reachable only through bind, so each of the five view fields is always non-null.
 */
public final class ItemCard105ChildBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView name;

  @NonNull
  public final FollowShapeView participate;

  @NonNull
  public final ShapeableImageView personalAvatar;

  @NonNull
  public final ShapeImageView personalAvatarMark;

  /**
   * Copies the views found by bind into the final fields without checking them.
   */
  private ItemCard105ChildBinding(@NonNull FrameLayout rootView, @NonNull TextView desc,
      @NonNull TextView name, @NonNull FollowShapeView participate,
      @NonNull ShapeableImageView personalAvatar, @NonNull ShapeImageView personalAvatarMark) {
    this.rootView = rootView;
    this.desc = desc;
    this.name = name;
    this.participate = participate;
    this.personalAvatar = personalAvatar;
    this.personalAvatarMark = personalAvatarMark;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCard105ChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCard105ChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to create layout params. It always returns the new root, which
    // is added to parent below only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_card_105_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout, because the cast before construction runs only after all five
   * lookups succeed.
   */
  @NonNull
  public static ItemCard105ChildBinding bind(@NonNull View rootView) {
    // After a break, id still holds the lookup that failed. For example, if personalAvatar is
    // absent, the message names R.id.personalAvatar.
    int id;
    // The order desc, name, participate, personalAvatar, personalAvatarMark decides which id is
    // reported when more than one view is missing.
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.participate;
      FollowShapeView participate = ViewBindings.findChildViewById(rootView, id);
      if (participate == null) {
        break missingId;
      }

      id = R.id.personalAvatar;
      ShapeableImageView personalAvatar = ViewBindings.findChildViewById(rootView, id);
      if (personalAvatar == null) {
        break missingId;
      }

      id = R.id.personalAvatarMark;
      ShapeImageView personalAvatarMark = ViewBindings.findChildViewById(rootView, id);
      if (personalAvatarMark == null) {
        break missingId;
      }

      return new ItemCard105ChildBinding((FrameLayout) rootView, desc, name, participate,
          personalAvatar, personalAvatarMark);
    }
    // Converts the numeric id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
