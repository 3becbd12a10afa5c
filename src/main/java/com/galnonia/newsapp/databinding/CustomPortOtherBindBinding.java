/*
 * Wraps the custom_port_other_bind layout, whose FrameLayout root holds one required ImageView,
 * nav_return. The inflate overloads create the tree and hand its root to bind. bind resolves the
 * child and keeps it in a field, so callers avoid repeated id lookups.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class CustomPortOtherBindBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView navReturn;

  private CustomPortOtherBindBinding(@NonNull FrameLayout rootView, @NonNull ImageView navReturn) {
    this.rootView = rootView;
    this.navReturn = navReturn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPortOtherBindBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nav_return;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself, so a root that carries nav_return itself would not satisfy this
      // lookup.
      ImageView navReturn = ViewBindings.findChildViewById(rootView, id);
      if (navReturn == null) {
        break missingId;
      }

      // The cast requires the passed view to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new CustomPortOtherBindBinding((FrameLayout) rootView, navReturn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CustomPortOtherBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPortOtherBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_port_other_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
