/*
 * Holds typed references to the children of one row layout: two image views, two text views and a
 * plain view under a ConstraintLayout root. Both inflate methods build the layout and pass its
 * root to bind, which resolves every child by id and returns an instance only when all five exist.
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

public final class ItemSearchHotWordsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconState;

  @NonNull
  public final TextView index;

  @NonNull
  public final View line;

  @NonNull
  public final TextView name;

  private ItemSearchHotWordsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView iconState, @NonNull TextView index, @NonNull View line,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.icon = icon;
    this.iconState = iconState;
    this.index = index;
    this.line = line;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHotWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHotWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately so that bind
    // always gets the layout's own root, and a non-null parent is needed when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.v5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHotWordsBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so the first missing child breaks out with id still
    // naming it, and the later lookups are skipped.
    missingId: {
      id = R.id.G5;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.L5;
      ImageView iconState = ViewBindings.findChildViewById(rootView, id);
      if (iconState == null) {
        break missingId;
      }

      id = R.id.R6;
      TextView index = ViewBindings.findChildViewById(rootView, id);
      if (index == null) {
        break missingId;
      }

      id = R.id.n9;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.wb;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast is unchecked: a root that is not a ConstraintLayout throws ClassCastException
      // here.
      return new ItemSearchHotWordsBinding((ConstraintLayout) rootView, icon, iconState, index,
          line, name);
    }
    // Reached only by a break; the id becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
