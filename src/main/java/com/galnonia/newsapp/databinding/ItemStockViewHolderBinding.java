/*
 * Holds typed references to two name text views, two value text views and two LinearLayouts, next
 * and prev, under a LinearLayout root. Both inflate methods create the layout and hand its root to
 * bind, which resolves all six children by id in field order and builds the instance only when
 * none is missing. On the first absent child it throws NullPointerException naming that id, so a
 * layout change that drops an id fails at bind rather than later.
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

public final class ItemStockViewHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name1;

  @NonNull
  public final TextView name2;

  @NonNull
  public final LinearLayout next;

  @NonNull
  public final LinearLayout prev;

  @NonNull
  public final TextView value1;

  @NonNull
  public final TextView value2;

  private ItemStockViewHolderBinding(@NonNull LinearLayout rootView, @NonNull TextView name1,
      @NonNull TextView name2, @NonNull LinearLayout next, @NonNull LinearLayout prev,
      @NonNull TextView value1, @NonNull TextView value2) {
    this.rootView = rootView;
    this.name1 = name1;
    this.name2 = name2;
    this.next = next;
    this.prev = prev;
    this.value1 = value1;
    this.value2 = value2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStockViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStockViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView below attaches when asked, keeping the returned root as
    // this layout's own and then requiring a non-null parent.
    View root = inflater.inflate(R.layout.B5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStockViewHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // The lookup's result type is inferred from the variable, so a child with this id that is
      // not a LinearLayout throws ClassCastException here.
      id = R.id.Eb;
      LinearLayout next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.Dd;
      LinearLayout prev = ViewBindings.findChildViewById(rootView, id);
      if (prev == null) {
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

      return new ItemStockViewHolderBinding((LinearLayout) rootView, name1, name2, next, prev,
          value1, value2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
