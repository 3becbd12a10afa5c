/*
 * Binds the live text layout, a LinearLayout root holding a Space named bottomMargin and a
 * TextView named vltText. The layout is inflated detached and optionally added to the parent. bind
 * then requires both children, checking bottom_margin before vlt_text, and throws with the first
 * missing id.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class ViewLiveTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Space here is the androidx legacy widget. The child with id bottom_margin must be of that
   * type, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Space bottomMargin;

  @NonNull
  public final TextView vltText;

  private ViewLiveTextBinding(@NonNull LinearLayout rootView, @NonNull Space bottomMargin,
      @NonNull TextView vltText) {
    this.rootView = rootView;
    this.bottomMargin = bottomMargin;
    this.vltText = vltText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveTextBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false gives the root layout parameters
    // suited to that parent, while the returned view is still the layout's own root.
    View root = inflater.inflate(R.layout.view_live_text, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveTextBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // Lookup order decides the error: if both children are missing, the message names
      // bottom_margin only.
      id = R.id.bottom_margin;
      Space bottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (bottomMargin == null) {
        break missingId;
      }

      id = R.id.vlt_text;
      TextView vltText = ViewBindings.findChildViewById(rootView, id);
      if (vltText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException.
      return new ViewLiveTextBinding((LinearLayout) rootView, bottomMargin, vltText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
