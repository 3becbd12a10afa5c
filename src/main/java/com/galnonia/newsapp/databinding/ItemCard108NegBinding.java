/*
 * Binds the view tree inflated from R.layout.c3, which has a LinearLayout root, to an object
 * holding two required TextViews found by R.id.wb and R.id.ng. ItemCard109NegChildBinding looks up
 * the same two ids but expects a FrameLayout root. The inflate overloads build the tree and bind
 * validates it, throwing if either child is absent.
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

public final class ItemCard108NegBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView state;

  /**
   * The constructor is private, so an instance exists only once bind has found both name and
   * state.
   */
  private ItemCard108NegBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull TextView state) {
    this.rootView = rootView;
    this.name = name;
    this.state = state;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCard108NegBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCard108NegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater takes the parent for layout params only. Attachment happens via addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.c3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCard108NegBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // name is checked before state, so when both are missing only R.id.wb is reported.
      id = R.id.wb;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.ng;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, for example a
      // FrameLayout root from R.layout.e3.
      return new ItemCard108NegBinding((LinearLayout) rootView, name, state);
    }
    // id holds whichever of the two lookups failed, and its resource name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
