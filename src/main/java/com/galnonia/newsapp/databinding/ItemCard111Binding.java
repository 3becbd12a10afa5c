/*
 * Binds the view tree inflated from R.layout.f3, which has a ConstraintLayout root, and exposes
 * four required children: an ImageView, a plain View, a TextView and a Space. bind checks them in
 * a fixed order and constructs the binding only when all four exist. Otherwise it throws naming
 * the first missing id. The inflate overloads only create the tree and call bind.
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
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class ItemCard111Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * This field is typed as View, so the lookup accepts a view of any class with id R.id.n9, and no
   * narrower cast can fail here.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView name;

  /**
   * This is androidx.legacy.widget.Space. A view with id R.id.Zf of another class, such as
   * android.widget.Space, would fail the cast when assigned in bind.
   */
  @NonNull
  public final Space space;

  /**
   * The constructor is private, so instances exist only after bind has located all four children.
   */
  private ItemCard111Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull View line, @NonNull TextView name, @NonNull Space space) {
    this.rootView = rootView;
    this.icon = icon;
    this.line = line;
    this.name = name;
    this.space = space;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCard111Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCard111Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so parent only supplies layout params. A true attachToParent
    // with a null parent throws in addView.
    View root = inflater.inflate(R.layout.f3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCard111Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The lookups run in the order icon, line, name, space. If R.id.n9 and R.id.Zf are both
      // absent, only R.id.n9 is reported.
      id = R.id.G5;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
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

      id = R.id.Zf;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view that is not a
      // ConstraintLayout.
      return new ItemCard111Binding((ConstraintLayout) rootView, icon, line, name, space);
    }
    // id was last set to the id whose lookup returned null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
