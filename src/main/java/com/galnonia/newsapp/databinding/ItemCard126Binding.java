/*
 * Binds the item_card126 layout to typed fields, so callers get its ConstraintLayout root, two
 * ImageViews, a RecyclerView and a TextView without their own id lookups. Both inflate overloads
 * build the view tree and pass its root to bind. bind resolves each child by id in a fixed order
 * and throws on the first one it cannot find. All fields are final and set once in the private
 * constructor, so an instance always refers to the views of one tree.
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

public final class ItemCard126Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView text;

  private ItemCard126Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull RecyclerView mRecyclerView, @NonNull ImageView more, @NonNull TextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.mRecyclerView = mRecyclerView;
    this.more = more;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The labeled block gives every missing child one shared error path, and id keeps the last id
   * tried so the message names the absent view; for example, if icon and recyclerView resolve but
   * more does not, id is R.id.more at the break.
   */
  @NonNull
  public static ItemCard126Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even after every child was found.
      return new ItemCard126Binding((ConstraintLayout) rootView, icon, mRecyclerView, more, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemCard126Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCard126Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets it supply layout params, while attaching is left to
    // the explicit addView below; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_card126, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
