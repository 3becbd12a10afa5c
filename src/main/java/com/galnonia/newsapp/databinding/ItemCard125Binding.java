/*
 * Binds the layout R.layout.v3, a ConstraintLayout holding an icon ImageView, a RecyclerView and a
 * TextView. Both inflate overloads produce the tree and pass it to bind, the one place that
 * resolves children by id; a missing child makes bind throw instead of returning a partly filled
 * binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class ItemCard125Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView text;

  private ItemCard125Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull RecyclerView mRecyclerView, @NonNull TextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.mRecyclerView = mRecyclerView;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCard125Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCard125Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; with attachToParent true the view is added to
    // it, so it must then be non-null.
    View root = inflater.inflate(R.layout.v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCard125Binding bind(@NonNull View rootView) {
    int id;
    // Checked in the order icon, list, text; id holds the id of the lookup that ran last, so the
    // throw below reports the first failure.
    missingId: {
      id = R.id.G5;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ra;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.gh;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ItemCard125Binding((ConstraintLayout) rootView, icon, mRecyclerView, text);
    }
    // Names the missing child by its resource name; for example, a layout lacking only R.id.ra
    // gets that id's name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
