/*
 * Binds the item_card127 layout to its ConstraintLayout root and five children: three TextViews
 * (date, state, title), a ShapeableImageView and an ImageView. The inflate overloads build the
 * tree and pass its root to bind. bind checks the children in the order date, pic, state, tagIcon
 * and title. The first id that is not found stops the lookups and becomes the subject of the
 * thrown NullPointerException. On success, the private constructor stores every view in a final
 * field, so the binding stays tied to that one tree.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemCard127Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final ShapeableImageView pic;

  @NonNull
  public final TextView state;

  @NonNull
  public final ImageView tagIcon;

  @NonNull
  public final TextView title;

  private ItemCard127Binding(@NonNull ConstraintLayout rootView, @NonNull TextView date,
      @NonNull ShapeableImageView pic, @NonNull TextView state, @NonNull ImageView tagIcon,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.date = date;
    this.pic = pic;
    this.state = state;
    this.tagIcon = tagIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run one after another, and each null check leaves the labeled block at once; for
   * example, if tagIcon is missing, title is never looked up and the message names tagIcon.
   */
  @NonNull
  public static ItemCard127Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.pic;
      ShapeableImageView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.tagIcon;
      ImageView tagIcon = ViewBindings.findChildViewById(rootView, id);
      if (tagIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the bound root is a ConstraintLayout; a different root type raises
      // ClassCastException here.
      return new ItemCard127Binding((ConstraintLayout) rootView, date, pic, state, tagIcon, title);
    }
    // getResourceName turns the numeric id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemCard127Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCard127Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without attaching it, so parent supplies layout params;
    // attaching then goes through addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_card127, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
