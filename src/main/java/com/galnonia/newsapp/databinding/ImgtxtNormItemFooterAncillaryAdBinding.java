/*
 * Binds layout R.layout.s2: a ConstraintLayout root with two ImageView children, found by the ids
 * R.id.E and R.id.w4. Either inflate method builds the tree and delegates to bind. bind resolves
 * both children in order and then reuses the root as footerAncillaryAdLayout. A missing child
 * stops construction with a NullPointerException whose message carries the resource name of that
 * id.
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

public final class ImgtxtNormItemFooterAncillaryAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ancillaryAdMark;

  @NonNull
  public final ImageView footerAncillaryAd;

  @NonNull
  public final ConstraintLayout footerAncillaryAdLayout;

  private ImgtxtNormItemFooterAncillaryAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ancillaryAdMark, @NonNull ImageView footerAncillaryAd,
      @NonNull ConstraintLayout footerAncillaryAdLayout) {
    this.rootView = rootView;
    this.ancillaryAdMark = ancillaryAdMark;
    this.footerAncillaryAd = footerAncillaryAd;
    this.footerAncillaryAdLayout = footerAncillaryAdLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImgtxtNormItemFooterAncillaryAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImgtxtNormItemFooterAncillaryAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachment happens below, so bind gets the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.s2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImgtxtNormItemFooterAncillaryAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: if R.id.E resolves but R.id.w4 does not, id still holds R.id.w4 when the block is
      // left, so the exception names that resource.
      id = R.id.E;
      ImageView ancillaryAdMark = ViewBindings.findChildViewById(rootView, id);
      if (ancillaryAdMark == null) {
        break missingId;
      }

      id = R.id.w4;
      ImageView footerAncillaryAd = ViewBindings.findChildViewById(rootView, id);
      if (footerAncillaryAd == null) {
        break missingId;
      }

      // The container field is the root cast again, so it needs no check. A root that is not a
      // ConstraintLayout fails with a ClassCastException.
      ConstraintLayout footerAncillaryAdLayout = (ConstraintLayout) rootView;

      return new ImgtxtNormItemFooterAncillaryAdBinding((ConstraintLayout) rootView,
          ancillaryAdMark, footerAncillaryAd, footerAncillaryAdLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
