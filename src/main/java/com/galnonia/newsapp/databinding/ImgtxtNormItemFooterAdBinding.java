/*
 * Binds layout R.layout.r2: a ConstraintLayout root holding two ImageView children, found by the
 * ids R.id.m and R.id.u4. The inflate methods create the view tree and pass its root to bind. bind
 * looks up the children in that order and builds the binding only when both exist; otherwise it
 * throws a NullPointerException that names the missing id. footerAdLayout refers to the root
 * itself, not to a child.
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

public final class ImgtxtNormItemFooterAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView adMark;

  @NonNull
  public final ImageView footerAd;

  @NonNull
  public final ConstraintLayout footerAdLayout;

  private ImgtxtNormItemFooterAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView adMark, @NonNull ImageView footerAd,
      @NonNull ConstraintLayout footerAdLayout) {
    this.rootView = rootView;
    this.adMark = adMark;
    this.footerAd = footerAd;
    this.footerAdLayout = footerAdLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImgtxtNormItemFooterAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImgtxtNormItemFooterAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflation means bind always runs on the layout's own root. If
    // inflate attached the view itself, it would return the parent instead.
    View root = inflater.inflate(R.layout.r2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImgtxtNormItemFooterAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.m;
      ImageView adMark = ViewBindings.findChildViewById(rootView, id);
      if (adMark == null) {
        break missingId;
      }

      id = R.id.u4;
      ImageView footerAd = ViewBindings.findChildViewById(rootView, id);
      if (footerAd == null) {
        break missingId;
      }

      // No lookup is needed here: the layout's root is the footer container, so the same
      // ConstraintLayout is stored in both rootView and footerAdLayout.
      ConstraintLayout footerAdLayout = (ConstraintLayout) rootView;

      return new ImgtxtNormItemFooterAdBinding((ConstraintLayout) rootView, adMark, footerAd,
          footerAdLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
