/*
 * Gives typed access to a ConstraintLayout, a RecyclerView and a ShapeTextView inside the layout
 * R.layout.q0, whose root view must be a DialogGrayFragment. inflate inflates the layout and
 * passes its root to bind. bind finds the three views by id in a fixed order and returns a binding
 * only if all are present; otherwise it throws.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bratetia.android.widget.shape.view.ShapeTextView;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.widget.gray.DialogGrayFragment;

public final class DialogIosSelectBinding implements ViewBinding {
  @NonNull
  private final DialogGrayFragment rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeTextView tvCancel;

  private DialogIosSelectBinding(@NonNull DialogGrayFragment rootView,
      @NonNull ConstraintLayout container, @NonNull RecyclerView recyclerView,
      @NonNull ShapeTextView tvCancel) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public DialogGrayFragment getRoot() {
    // Narrowed return type, so callers get the DialogGrayFragment without a cast.
    return rootView;
  }

  @NonNull
  public static DialogIosSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIosSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the addView below does, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.q0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIosSelectBinding bind(@NonNull View rootView) {
    int id;
    // For example, a layout without R.id.qe gives an exception naming qe, and R.id.ui is never
    // searched.
    missingId: {
      id = R.id.F2;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.qe;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.ui;
      ShapeTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is another view type.
      return new DialogIosSelectBinding((DialogGrayFragment) rootView, container, recyclerView,
          tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
