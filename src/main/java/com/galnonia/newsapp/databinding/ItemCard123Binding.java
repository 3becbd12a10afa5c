/*
 * Binds the layout R.layout.r3, a ConstraintLayout holding a Banner from com.youth.banner plus an
 * icon ImageView and a TextView. Callers get the tree from inflate or pass an existing view to
 * bind; either way bind resolves the three children by id and returns them as final fields,
 * throwing if any is absent.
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

import com.youth.banner.Banner;

import com.galnonia.newsapp.R;

public final class ItemCard123Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner2;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  private ItemCard123Binding(@NonNull ConstraintLayout rootView, @NonNull Banner banner2,
      @NonNull ImageView icon, @NonNull TextView text) {
    this.rootView = rootView;
    this.banner2 = banner2;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCard123Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCard123Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent's layout params still apply; the view is added to parent
    // only when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.r3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCard123Binding bind(@NonNull View rootView) {
    int id;
    // Checks run banner, icon, text; a break jumps past the return with id set to the first id not
    // found beneath rootView.
    missingId: {
      id = R.id.b0;
      Banner banner2 = ViewBindings.findChildViewById(rootView, id);
      if (banner2 == null) {
        break missingId;
      }

      id = R.id.G5;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.gh;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemCard123Binding((ConstraintLayout) rootView, banner2, icon, text);
    }
    // Resolves the id to its resource name so the error states which child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
