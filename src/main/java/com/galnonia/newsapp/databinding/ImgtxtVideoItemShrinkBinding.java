/*
 * Binds layout R.layout.C2, a LinearLayout root with an ImageView, a nested LinearLayout and a
 * TextView found by id. The root itself is exposed again as layoutShrink. bind checks btShrink,
 * layoutBtShrink and textShrink in that order and throws naming the first id it cannot find.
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

import com.galnonia.newsapp.R;

public final class ImgtxtVideoItemShrinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btShrink;

  /**
   * A child found by R.id.I8, distinct from layoutShrink, which is the root.
   */
  @NonNull
  public final LinearLayout layoutBtShrink;

  /**
   * Refers to the same view as rootView, so getRoot() and layoutShrink return one object.
   */
  @NonNull
  public final LinearLayout layoutShrink;

  @NonNull
  public final TextView textShrink;

  private ImgtxtVideoItemShrinkBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btShrink, @NonNull LinearLayout layoutBtShrink,
      @NonNull LinearLayout layoutShrink, @NonNull TextView textShrink) {
    this.rootView = rootView;
    this.btShrink = btShrink;
    this.layoutBtShrink = layoutBtShrink;
    this.layoutShrink = layoutShrink;
    this.textShrink = textShrink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImgtxtVideoItemShrinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImgtxtVideoItemShrinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.C2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImgtxtVideoItemShrinkBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.F0;
      ImageView btShrink = ViewBindings.findChildViewById(rootView, id);
      if (btShrink == null) {
        break missingId;
      }

      id = R.id.I8;
      // findChildViewById returns the view as the declared type, so a view with R.id.I8 that is
      // not a LinearLayout fails with ClassCastException rather than the missing-view message.
      LinearLayout layoutBtShrink = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtShrink == null) {
        break missingId;
      }

      // Taken from rootView without a lookup, so it cannot trigger the missing-view path.
      LinearLayout layoutShrink = (LinearLayout) rootView;

      id = R.id.jh;
      TextView textShrink = ViewBindings.findChildViewById(rootView, id);
      if (textShrink == null) {
        break missingId;
      }

      return new ImgtxtVideoItemShrinkBinding((LinearLayout) rootView, btShrink, layoutBtShrink,
          layoutShrink, textShrink);
    }
    // id here is one of R.id.F0, R.id.I8 or R.id.jh, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
