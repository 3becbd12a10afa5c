/*
 * Binds the layout R.layout.v4, whose ConstraintLayout root holds two ImageViews found under
 * R.id.m and R.id.a1. inflate delegates to bind after optionally attaching the new root. bind
 * resolves both images by id, casts the root, and throws with that id's resource name if an image
 * is missing.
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

public final class ItemHomeRecBroadcastBannerItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView adMark;

  @NonNull
  public final ImageView cardImage;

  /**
   * This is the same object as rootView, offered under a second name.
   */
  @NonNull
  public final ConstraintLayout cardLayout;

  private ItemHomeRecBroadcastBannerItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView adMark, @NonNull ImageView cardImage,
      @NonNull ConstraintLayout cardLayout) {
    this.rootView = rootView;
    this.adMark = adMark;
    this.cardImage = cardImage;
    this.cardLayout = cardLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRecBroadcastBannerItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecBroadcastBannerItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the ConstraintLayout itself for bind's cast. Attaching
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.v4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecBroadcastBannerItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the current lookup. For example, with m present and a1 absent, the break leaves
      // id at R.id.a1, and the message ends with that resource's name.
      id = R.id.m;
      ImageView adMark = ViewBindings.findChildViewById(rootView, id);
      if (adMark == null) {
        break missingId;
      }

      id = R.id.a1;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      // The root cast happens after both lookups, so a wrong root type with both children present
      // surfaces as ClassCastException.
      ConstraintLayout cardLayout = (ConstraintLayout) rootView;

      return new ItemHomeRecBroadcastBannerItemViewBinding((ConstraintLayout) rootView, adMark,
          cardImage, cardLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
