/*
 * Binds R.layout.t6, whose root is a ConstraintLayout, and exposes the ImageView with id wl as
 * vlpBackNormal. inflate always inflates without attaching, then adds the root to the parent only
 * if asked. Both inflate paths end in bind, which performs the single child lookup and the root
 * cast.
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

public final class LayoutNewsTextTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView vlpBackNormal;

  private LayoutNewsTextTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView vlpBackNormal) {
    this.rootView = rootView;
    this.vlpBackNormal = vlpBackNormal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewsTextTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsTextTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.t6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsTextTopBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the missing view's id in id.
    int id;
    missingId: {
      id = R.id.wl;
      // findChildViewById searches the views below rootView, so wl does not have to be a direct
      // child.
      ImageView vlpBackNormal = ViewBindings.findChildViewById(rootView, id);
      if (vlpBackNormal == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after the child is found. A wrong root type
      // therefore surfaces as ClassCastException rather than as the missing-view message.
      return new LayoutNewsTextTopBinding((ConstraintLayout) rootView, vlpBackNormal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
