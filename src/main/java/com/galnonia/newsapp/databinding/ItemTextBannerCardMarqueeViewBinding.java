/*
 * Binds a card layout whose root is a custom vertical layout holding a MarqueeView and five plain
 * View children. inflate creates the layout and hands its root to bind. bind resolves the six
 * children in a fixed order and throws on the first one missing. The root also fills the
 * umengCardExposureLayout field, so that field and getRoot return the same object.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.ui.holder.widget.MarqueeView;
import com.galnonia.newsapp.widget.UmengCardExposureVerticalLayout;

public final class ItemTextBannerCardMarqueeViewBinding implements ViewBinding {
  @NonNull
  private final UmengCardExposureVerticalLayout rootView;

  @NonNull
  public final MarqueeView bannerMarqueeView;

  @NonNull
  public final View cardBottomMargin;

  @NonNull
  public final View cardLayout;

  @NonNull
  public final View cardTopMargin;

  @NonNull
  public final View dimEnd;

  @NonNull
  public final View dimStart;

  /**
   * Same object as rootView, because bind assigns it from the root rather than by lookup.
   */
  @NonNull
  public final UmengCardExposureVerticalLayout umengCardExposureLayout;

  private ItemTextBannerCardMarqueeViewBinding(@NonNull UmengCardExposureVerticalLayout rootView,
      @NonNull MarqueeView bannerMarqueeView, @NonNull View cardBottomMargin,
      @NonNull View cardLayout, @NonNull View cardTopMargin, @NonNull View dimEnd,
      @NonNull View dimStart, @NonNull UmengCardExposureVerticalLayout umengCardExposureLayout) {
    this.rootView = rootView;
    this.bannerMarqueeView = bannerMarqueeView;
    this.cardBottomMargin = cardBottomMargin;
    this.cardLayout = cardLayout;
    this.cardTopMargin = cardTopMargin;
    this.dimEnd = dimEnd;
    this.dimStart = dimStart;
    this.umengCardExposureLayout = umengCardExposureLayout;
  }

  @Override
  @NonNull
  public UmengCardExposureVerticalLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextBannerCardMarqueeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextBannerCardMarqueeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root, not parent, comes back for bind. When attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.O5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextBannerCardMarqueeViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is e0, Y0, c1, h1, i3, j3. If the first four resolve and i3 does not, the break
    // leaves id at R.id.i3 and the exception names it.
    missingId: {
      id = R.id.e0;
      MarqueeView bannerMarqueeView = ViewBindings.findChildViewById(rootView, id);
      if (bannerMarqueeView == null) {
        break missingId;
      }

      id = R.id.Y0;
      View cardBottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (cardBottomMargin == null) {
        break missingId;
      }

      id = R.id.c1;
      View cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.h1;
      View cardTopMargin = ViewBindings.findChildViewById(rootView, id);
      if (cardTopMargin == null) {
        break missingId;
      }

      id = R.id.i3;
      View dimEnd = ViewBindings.findChildViewById(rootView, id);
      if (dimEnd == null) {
        break missingId;
      }

      id = R.id.j3;
      View dimStart = ViewBindings.findChildViewById(rootView, id);
      if (dimStart == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by findChildViewById, which searches only below
      // the root. A root of another type throws ClassCastException here.
      UmengCardExposureVerticalLayout umengCardExposureLayout = (UmengCardExposureVerticalLayout) rootView;

      return new ItemTextBannerCardMarqueeViewBinding((UmengCardExposureVerticalLayout) rootView,
          bannerMarqueeView, cardBottomMargin, cardLayout, cardTopMargin, dimEnd, dimStart,
          umengCardExposureLayout);
    }
    // Reached only after a break, so id is the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
