/*
 * Binds the layout R.layout.s3, a ConstraintLayout with six children: the date, state, title and
 * titleInvisible text views, a ShapeableImageView pic and a tagIcon ImageView. inflate only builds
 * the tree; bind does the work, resolving each child by id in a fixed order and returning one
 * holder with final fields, so code filling a row reads fields instead of searching the tree
 * again.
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

public final class ItemCard123ChildBinding implements ViewBinding {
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

  @NonNull
  public final TextView titleInvisible;

  private ItemCard123ChildBinding(@NonNull ConstraintLayout rootView, @NonNull TextView date,
      @NonNull ShapeableImageView pic, @NonNull TextView state, @NonNull ImageView tagIcon,
      @NonNull TextView title, @NonNull TextView titleInvisible) {
    this.rootView = rootView;
    this.date = date;
    this.pic = pic;
    this.state = state;
    this.tagIcon = tagIcon;
    this.title = title;
    this.titleInvisible = titleInvisible;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCard123ChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCard123ChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent; otherwise the view comes back detached, sized
    // with the parent's layout params when a parent was given.
    View root = inflater.inflate(R.layout.s3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCard123ChildBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for the error: the six ids are checked date, pic, state, tagIcon, title,
    // titleInvisible, and the first missing one is reported. If date and pic exist but no R.id.ng
    // view does, id is R.id.ng when the block is left.
    missingId: {
      id = R.id.X2;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.Ac;
      ShapeableImageView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.ng;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.Wg;
      ImageView tagIcon = ViewBindings.findChildViewById(rootView, id);
      if (tagIcon == null) {
        break missingId;
      }

      id = R.id.oh;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.th;
      TextView titleInvisible = ViewBindings.findChildViewById(rootView, id);
      if (titleInvisible == null) {
        break missingId;
      }

      // Every reference is non-null here, matching the @NonNull fields; the root must be a
      // ConstraintLayout for the cast to succeed.
      return new ItemCard123ChildBinding((ConstraintLayout) rootView, date, pic, state, tagIcon,
          title, titleInvisible);
    }
    // Reached only through a break; the id's resource name tells which of the six children the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
