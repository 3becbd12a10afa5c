/*
 * Binds the fullscreen share layout R.layout.f1 to a cancel TextView and a content FrameLayout
 * beneath a DialogGrayFragment root. bind checks both children and then casts the root; inflate
 * builds the tree and delegates to bind.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.widget.gray.DialogGrayFragment;

public final class FragmentFullscreenShareBinding implements ViewBinding {
  @NonNull
  private final DialogGrayFragment rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final FrameLayout contentLayout;

  private FragmentFullscreenShareBinding(@NonNull DialogGrayFragment rootView,
      @NonNull TextView cancel, @NonNull FrameLayout contentLayout) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public DialogGrayFragment getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFullscreenShareBinding bind(@NonNull View rootView) {
    int id;
    // With two lookups, the failure message names R.id.V0 if cancel is missing, or R.id.I2 if only
    // the content frame is.
    missingId: {
      id = R.id.V0;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.I2;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root cast comes last, so a missing child is reported before a wrong root type.
      return new FragmentFullscreenShareBinding((DialogGrayFragment) rootView, cancel, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentFullscreenShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullscreenShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated dialog root; with attachToParent true the parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.f1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
