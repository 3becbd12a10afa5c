/*
 * Binds the item_player_error layout, whose only bound view is its FrameLayout root. inflate
 * builds the layout and passes the root to bind, which does no child lookups and so cannot fail on
 * a missing ID. ppLayoutError and getRoot return the same FrameLayout.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galnonia.newsapp.R;

public final class ItemPlayerErrorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout ppLayoutError;

  private ItemPlayerErrorBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout ppLayoutError) {
    this.rootView = rootView;
    this.ppLayoutError = ppLayoutError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayerErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the returned view is the FrameLayout root; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_player_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayerErrorBinding bind(@NonNull View rootView) {
    // An explicit check so a null argument fails with a message naming rootView rather than at the
    // later cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The error layout is the root itself, so it is taken by cast; a root that is not a
    // FrameLayout throws ClassCastException.
    FrameLayout ppLayoutError = (FrameLayout) rootView;

    return new ItemPlayerErrorBinding((FrameLayout) rootView, ppLayoutError);
  }
}
