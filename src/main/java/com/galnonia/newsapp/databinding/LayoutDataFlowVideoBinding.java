/*
 * Binds the f6 layout, whose LinearLayout root is also exposed as layoutDataFlow, together with
 * the TextView found by id ih as textDataFlow. inflate builds the tree and passes it to bind. bind
 * throws a NullPointerException naming ih when that child is absent.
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

import com.galnonia.newsapp.R;

public final class LayoutDataFlowVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, so getRoot() and this field return one view.
   */
  @NonNull
  public final LinearLayout layoutDataFlow;

  @NonNull
  public final TextView textDataFlow;

  private LayoutDataFlowVideoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutDataFlow, @NonNull TextView textDataFlow) {
    this.rootView = rootView;
    this.layoutDataFlow = layoutDataFlow;
    this.textDataFlow = textDataFlow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDataFlowVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDataFlowVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false sets layout params without attaching. Attaching
    // happens only through addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.f6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDataFlowVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      // The root is taken by cast, not lookup. A root that is not a LinearLayout throws a
      // ClassCastException here rather than the missing-view error.
      LinearLayout layoutDataFlow = (LinearLayout) rootView;

      id = R.id.ih;
      TextView textDataFlow = ViewBindings.findChildViewById(rootView, id);
      if (textDataFlow == null) {
        break missingId;
      }

      return new LayoutDataFlowVideoBinding((LinearLayout) rootView, layoutDataFlow, textDataFlow);
    }
    // ih is the only id that can reach this point, since the root itself is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
