/*
 * Binds a label row whose root is a LinearLayout holding two ShapeView points and three TextViews.
 * inflate produces the root and calls bind. bind looks up the five children in order and passes
 * them to the private constructor. Unlike the card bindings, the root has no public field of its
 * own and is reached only through getRoot. The first missing child makes bind throw.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bratetia.android.widget.shape.view.ShapeView;

import com.galnonia.newsapp.R;

public final class ItemCardLableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeView firstPoint;

  @NonNull
  public final TextView labelName;

  @NonNull
  public final ShapeView secondPoint;

  @NonNull
  public final TextView tagName;

  @NonNull
  public final TextView time;

  /**
   * Called only by bind, once all five children are found.
   */
  private ItemCardLableBinding(@NonNull LinearLayout rootView, @NonNull ShapeView firstPoint,
      @NonNull TextView labelName, @NonNull ShapeView secondPoint, @NonNull TextView tagName,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.firstPoint = firstPoint;
    this.labelName = labelName;
    this.secondPoint = secondPoint;
    this.tagName = tagName;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardLableBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; attaching is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardLableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides LayoutParams only; when attachToParent is true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.Q3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardLableBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.c4;
      // ShapeView comes from an outside widget library; findChildViewById infers the type from
      // this assignment.
      ShapeView firstPoint = ViewBindings.findChildViewById(rootView, id);
      if (firstPoint == null) {
        break missingId;
      }

      id = R.id.E8;
      TextView labelName = ViewBindings.findChildViewById(rootView, id);
      if (labelName == null) {
        break missingId;
      }

      id = R.id.jf;
      ShapeView secondPoint = ViewBindings.findChildViewById(rootView, id);
      if (secondPoint == null) {
        break missingId;
      }

      id = R.id.ch;
      TextView tagName = ViewBindings.findChildViewById(rootView, id);
      if (tagName == null) {
        break missingId;
      }

      id = R.id.lh;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The LinearLayout cast comes only after all lookups, so a root of the wrong type fails
      // here, not before the search.
      return new ItemCardLableBinding((LinearLayout) rootView, firstPoint, labelName, secondPoint,
          tagName, time);
    }
    // For example, a missing time view leaves id set to R.id.lh, and its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
