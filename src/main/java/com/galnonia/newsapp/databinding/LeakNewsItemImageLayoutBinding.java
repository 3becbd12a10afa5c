/*
 * Binds the inflated card layout to typed fields for its thumbnail image and its delete image, so
 * callers reach both views without their own lookups. Both inflate overloads inflate the layout
 * resource and pass the root to bind. bind finds each required child by ID and throws a
 * NullPointerException naming the first ID it cannot find; otherwise it builds the holder.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bratetia.android.widget.shape.view.ShapeImageView;

import com.galnonia.newsapp.R;

public final class LeakNewsItemImageLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ShapeImageView imageDelete;

  @NonNull
  public final ImageView imageThumb;

  private LeakNewsItemImageLayoutBinding(@NonNull CardView rootView,
      @NonNull ShapeImageView imageDelete, @NonNull ImageView imageThumb) {
    this.rootView = rootView;
    this.imageDelete = imageDelete;
    this.imageThumb = imageThumb;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LeakNewsItemImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeakNewsItemImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and the root is
    // attached separately below; if attachToParent is true, parent must not be null or addView
    // fails.
    View root = inflater.inflate(R.layout.leak_news_item_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeakNewsItemImageLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID that was missing,
    // so the code after the block reports that exact view.
    missingId: {
      id = R.id.image_delete;
      ShapeImageView imageDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageDelete == null) {
        break missingId;
      }

      id = R.id.image_thumb;
      ImageView imageThumb = ViewBindings.findChildViewById(rootView, id);
      if (imageThumb == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView; a child of the wrong type has
      // already failed at its assignment, because the generic lookup result is cast to the
      // declared field type.
      return new LeakNewsItemImageLayoutBinding((CardView) rootView, imageDelete, imageThumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
