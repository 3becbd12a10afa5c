/*
 * Binds the layout R.layout.p3, whose LinearLayout root holds a single RecyclerView, rvPlate.
 * inflate builds the view tree and hands it to bind, which finds the list by id once and wraps
 * root and list in an ItemCard121Binding.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class ItemCard121Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPlate;

  private ItemCard121Binding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvPlate) {
    this.rootView = rootView;
    this.rvPlate = rvPlate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCard121Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCard121Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the parent only supplies layout params; attachToParent true
    // requires a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.p3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCard121Binding bind(@NonNull View rootView) {
    int id;
    // With only one required child, the block either returns the binding or is left by the break
    // with id still R.id.cf, which the exception then names.
    missingId: {
      id = R.id.cf;
      RecyclerView rvPlate = ViewBindings.findChildViewById(rootView, id);
      if (rvPlate == null) {
        break missingId;
      }

      return new ItemCard121Binding((LinearLayout) rootView, rvPlate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
