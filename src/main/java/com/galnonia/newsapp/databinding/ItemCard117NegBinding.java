/*
 * Binds the six required child views of one FrameLayout item from R.layout.l3: a ShapeTextView, a
 * ShapeConstraintLayout, two plain Views, and the name and pubTime text views. inflate creates the
 * root and hands it to bind, which can also take a view inflated elsewhere. bind finds each child
 * by id in field order and returns a binding only when all six exist; otherwise it throws, naming
 * the first missing id.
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

import cn.bratetia.android.widget.shape.layout.ShapeConstraintLayout;
import cn.bratetia.android.widget.shape.view.ShapeTextView;

import com.galnonia.newsapp.R;

public final class ItemCard117NegBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeTextView btnLook;

  @NonNull
  public final ShapeConstraintLayout container;

  /**
   * line and lineOut are plain View fields, so any view type under R.id.n9 and R.id.s9 passes.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View lineOut;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView pubTime;

  private ItemCard117NegBinding(@NonNull FrameLayout rootView, @NonNull ShapeTextView btnLook,
      @NonNull ShapeConstraintLayout container, @NonNull View line, @NonNull View lineOut,
      @NonNull TextView name, @NonNull TextView pubTime) {
    this.rootView = rootView;
    this.btnLook = btnLook;
    this.container = container;
    this.line = line;
    this.lineOut = lineOut;
    this.name = name;
    this.pubTime = pubTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCard117NegBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCard117NegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the root view itself. If attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.l3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCard117NegBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each findChildViewById call. So when, say, container is absent, the
    // break leaves R.id.F2 and the message names it.
    missingId: {
      id = R.id.L0;
      ShapeTextView btnLook = ViewBindings.findChildViewById(rootView, id);
      if (btnLook == null) {
        break missingId;
      }

      id = R.id.F2;
      ShapeConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.n9;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.s9;
      View lineOut = ViewBindings.findChildViewById(rootView, id);
      if (lineOut == null) {
        break missingId;
      }

      id = R.id.wb;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.Pd;
      TextView pubTime = ViewBindings.findChildViewById(rootView, id);
      if (pubTime == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a FrameLayout; every child is already known
      // to be non-null here.
      return new ItemCard117NegBinding((FrameLayout) rootView, btnLook, container, line, lineOut,
          name, pubTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
