/*
 * Binds the inflated home menu tab layout to typed fields for its indicator icon and its text view
 * inside a ConstraintLayout root. The inflate overloads build the layout and call bind, which
 * finds both children by ID. If a child is missing, bind throws a NullPointerException with the
 * first missing ID's resource name; otherwise it returns the holder with both fields set.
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

import com.galnonia.newsapp.R;

public final class MenuTabOnHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required; bind fails when the layout has no icon_indicator child.
   */
  @NonNull
  public final ImageView iconIndicator;

  @NonNull
  public final TextView textView;

  private MenuTabOnHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconIndicator, @NonNull TextView textView) {
    this.rootView = rootView;
    this.iconIndicator = iconIndicator;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuTabOnHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuTabOnHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; attaching happens in addView below, so a null
    // parent must be paired with attachToParent false.
    View root = inflater.inflate(R.layout.menu_tab_on_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuTabOnHomeBinding bind(@NonNull View rootView) {
    int id;
    // icon_indicator is checked first, so a layout missing both children reports icon_indicator
    // and never reaches text_view.
    missingId: {
      id = R.id.icon_indicator;
      ImageView iconIndicator = ViewBindings.findChildViewById(rootView, id);
      if (iconIndicator == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new MenuTabOnHomeBinding((ConstraintLayout) rootView, iconIndicator, textView);
    }
    // id still holds the ID whose lookup failed; its full resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
