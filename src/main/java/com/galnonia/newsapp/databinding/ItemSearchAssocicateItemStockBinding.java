/*
 * Binds the R.layout.x5 view tree, a FrameLayout root with a View under R.id.o9 and a TextView
 * under R.id.aj, to typed fields. inflate creates the tree and passes it to bind. bind either
 * returns a binding holding both children or throws an exception naming the first one missing.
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

import com.galnonia.newsapp.R;

public final class ItemSearchAssocicateItemStockBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvName;

  private ItemSearchAssocicateItemStockBinding(@NonNull FrameLayout rootView, @NonNull View line,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.line = line;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchAssocicateItemStockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.o9;
      // line is typed as a plain View, so any widget carrying R.id.o9 satisfies the lookup without
      // a narrower cast.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // R.id.o9 is checked before R.id.aj, so when both are absent the exception names R.id.o9.
      id = R.id.aj;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, which throws ClassCastException if the tree's root has
      // another type.
      return new ItemSearchAssocicateItemStockBinding((FrameLayout) rootView, line, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemSearchAssocicateItemStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchAssocicateItemStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here; with attachToParent true, a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.x5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
