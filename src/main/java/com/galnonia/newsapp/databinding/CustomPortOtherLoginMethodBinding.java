/*
 * Holds the views of custom_port_other_login_method: a ConstraintLayout root plus the required
 * nav_return ImageView. Callers reach the child through the public field and the root through
 * getRoot.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class CustomPortOtherLoginMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView navReturn;

  private CustomPortOtherLoginMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView navReturn) {
    this.rootView = rootView;
    this.navReturn = navReturn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPortOtherLoginMethodBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nav_return;
      ImageView navReturn = ViewBindings.findChildViewById(rootView, id);
      if (navReturn == null) {
        break missingId;
      }

      return new CustomPortOtherLoginMethodBinding((ConstraintLayout) rootView, navReturn);
    }
    // Reached only through break, so id still names the missing view. getResourceName turns it
    // into its package:type/name form for the message, for example the nav_return entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CustomPortOtherLoginMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means no layout params come from a parent and no
    // addView call is made, leaving a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPortOtherLoginMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_port_other_login_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
