/*
 * Binds a layout whose ConstraintLayout root holds a LottieAnimationView and a plain TextView. It
 * uses the same two child IDs as the other tab item binding in this package, but types the name
 * view as TextView. inflate creates the layout and hands its root to bind, which resolves both
 * children or throws.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.galnonia.newsapp.R;

public final class ItemTabShrdWorkNoticeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView icon;

  @NonNull
  public final TextView name;

  private ItemTabShrdWorkNoticeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView icon, @NonNull TextView name) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabShrdWorkNoticeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabShrdWorkNoticeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, and parent, when given, only
    // supplies layout params. The manual addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.N5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabShrdWorkNoticeFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order, icon then name, and the first one that comes back null breaks out
    // with id naming it.
    missingId: {
      id = R.id.G5;
      LottieAnimationView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.wb;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemTabShrdWorkNoticeFragmentBinding((ConstraintLayout) rootView, icon, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
