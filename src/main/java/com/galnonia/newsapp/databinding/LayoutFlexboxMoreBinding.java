/*
 * Binds the g6 layout, a FrameLayout root holding one ShapeImageView with id G7, exposed as
 * ivMore. inflate builds the tree and passes it to bind. bind throws a NullPointerException naming
 * G7 when that view is absent and otherwise wraps the root and the image view.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bratetia.android.widget.shape.view.ShapeImageView;

import com.galnonia.newsapp.R;

public final class LayoutFlexboxMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeImageView ivMore;

  private LayoutFlexboxMoreBinding(@NonNull FrameLayout rootView, @NonNull ShapeImageView ivMore) {
    this.rootView = rootView;
    this.ivMore = ivMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFlexboxMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFlexboxMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach set to false gives the root layout params from parent. The
    // addView below attaches only on request and throws a NullPointerException if parent is null
    // at that point.
    View root = inflater.inflate(R.layout.g6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFlexboxMoreBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.G7;
      ShapeImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      // The FrameLayout cast comes after the G7 lookup, so a root of another type fails with a
      // ClassCastException only once the child has been found.
      return new LayoutFlexboxMoreBinding((FrameLayout) rootView, ivMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
