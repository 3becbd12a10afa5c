/*
 * Looks up the children of a ConstraintLayout poster in a fixed order and stores them in final
 * fields: two name/value TextView pairs, two ConstraintLayout containers and four plain Views. The
 * inflate overloads produce the view tree and pass it to bind, and bind may also be called alone
 * on an existing tree. A lookup that returns null stops binding at once and raises
 * NullPointerException naming that id, so a partly filled binding is never built.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

/**
 * Holds the views of one inflated galnonia news flash poster. All ten child fields are non-null
 * once bind returns, and the root is kept private behind getRoot.
 */
public final class ShareNewsFlashGalnoniaPosterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView name1;

  @NonNull
  public final TextView name2;

  @NonNull
  public final ConstraintLayout next;

  @NonNull
  public final View nextSpace;

  @NonNull
  public final View placeholder;

  @NonNull
  public final ConstraintLayout prev;

  @NonNull
  public final View prevSpace;

  @NonNull
  public final View space;

  @NonNull
  public final TextView value1;

  @NonNull
  public final TextView value2;

  private ShareNewsFlashGalnoniaPosterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView name1, @NonNull TextView name2, @NonNull ConstraintLayout next,
      @NonNull View nextSpace, @NonNull View placeholder, @NonNull ConstraintLayout prev,
      @NonNull View prevSpace, @NonNull View space, @NonNull TextView value1,
      @NonNull TextView value2) {
    this.rootView = rootView;
    this.name1 = name1;
    this.name2 = name2;
    this.next = next;
    this.nextSpace = nextSpace;
    this.placeholder = placeholder;
    this.prev = prev;
    this.prevSpace = prevSpace;
    this.space = space;
    this.value1 = value1;
    this.value2 = value2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareNewsFlashGalnoniaPosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareNewsFlashGalnoniaPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching happens by hand below, so a true flag
    // with a null parent fails on addView.
    View root = inflater.inflate(R.layout.Z7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareNewsFlashGalnoniaPosterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, so if name1 and name2 were both absent, only xb would be
      // reported.
      id = R.id.xb;
      TextView name1 = ViewBindings.findChildViewById(rootView, id);
      if (name1 == null) {
        break missingId;
      }

      id = R.id.yb;
      TextView name2 = ViewBindings.findChildViewById(rootView, id);
      if (name2 == null) {
        break missingId;
      }

      id = R.id.Eb;
      // The target type is inferred from the assignment, so a view of another class under this id
      // throws ClassCastException here rather than the missing-view error.
      ConstraintLayout next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.Fb;
      View nextSpace = ViewBindings.findChildViewById(rootView, id);
      if (nextSpace == null) {
        break missingId;
      }

      id = R.id.Dc;
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.Dd;
      ConstraintLayout prev = ViewBindings.findChildViewById(rootView, id);
      if (prev == null) {
        break missingId;
      }

      id = R.id.Ed;
      View prevSpace = ViewBindings.findChildViewById(rootView, id);
      if (prevSpace == null) {
        break missingId;
      }

      id = R.id.Zf;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.Pk;
      TextView value1 = ViewBindings.findChildViewById(rootView, id);
      if (value1 == null) {
        break missingId;
      }

      id = R.id.Qk;
      TextView value2 = ViewBindings.findChildViewById(rootView, id);
      if (value2 == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout fails
      // with ClassCastException only after every child has been found.
      return new ShareNewsFlashGalnoniaPosterBinding((ConstraintLayout) rootView, name1, name2, next,
          nextSpace, placeholder, prev, prevSpace, space, value1, value2);
    }
    // Reached only through a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
