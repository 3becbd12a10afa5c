/*
 * Binds a placeholder item whose layout is a single Space view with no children to look up.
 * inflate builds it from its layout and passes the root to bind, which only checks for null and
 * casts.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.galnonia.newsapp.R;

public final class ItemDefaultUnknownBinding implements ViewBinding {
  @NonNull
  private final Space rootView;

  private ItemDefaultUnknownBinding(@NonNull Space rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Space getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDefaultUnknownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDefaultUnknownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the Space itself comes back; a non-null parent only supplies
    // layout params, and when attachToParent is true that parent must be non-null.
    View root = inflater.inflate(R.layout.item_default_unknown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDefaultUnknownBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly, because there is no child lookup that would otherwise
    // dereference it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not the androidx.legacy Space type.
    return new ItemDefaultUnknownBinding((Space) rootView);
  }
}
