/*
 * Binds the item_card128_neg layout, a LinearLayout root with a single TextView named desc. Both
 * inflate overloads inflate the layout and pass its root to bind. bind finds desc by id, and the
 * binding exists only when it is present.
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

public final class ItemCard128NegBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView desc;

  private ItemCard128NegBinding(@NonNull LinearLayout rootView, @NonNull TextView desc) {
    this.rootView = rootView;
    this.desc = desc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With only one child, id is R.id.desc whenever the block is left early, so any failure message
   * names desc.
   */
  @NonNull
  public static ItemCard128NegBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemCard128NegBinding((LinearLayout) rootView, desc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemCard128NegBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCard128NegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView below does that only when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_card128_neg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
