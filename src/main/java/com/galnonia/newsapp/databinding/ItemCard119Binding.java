/*
 * Wraps one LinearLayout item from R.layout.n3 whose only required child is the tvMore TextView;
 * inflate produces the root and bind checks for that child.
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

public final class ItemCard119Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMore;

  private ItemCard119Binding(@NonNull LinearLayout rootView, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCard119Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCard119Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the root; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.n3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCard119Binding bind(@NonNull View rootView) {
    // With only one lookup there is no labeled block, and a missing R.id.Xi throws right away with
    // its resource name. Otherwise the root is cast to LinearLayout, which throws
    // ClassCastException for any other root type.
    int id = R.id.Xi;
    TextView tvMore = ViewBindings.findChildViewById(rootView, id);
    if (tvMore == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemCard119Binding((LinearLayout) rootView, tvMore);
  }
}
