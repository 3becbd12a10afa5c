/*
 * Binds the layout R.layout.t4, whose root is a CardExposureVerticalLayout that must contain a
 * nested exposure layout under R.id.ck. Both inflate overloads inflate and then call bind, which
 * is also the entry point for a view created elsewhere. bind takes the root by cast and the nested
 * layout by id lookup, throwing with the id's resource name if the nested one is missing.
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
import com.galnonia.newsapp.widget.CardExposureVerticalLayout;
import com.galnonia.newsapp.widget.UmengCardExposureVerticalLayout;

public final class ItemHomeCommonSmallSubjectViewBinding implements ViewBinding {
  @NonNull
  private final CardExposureVerticalLayout rootView;

  /**
   * This field aliases rootView, so it and getRoot return the same object.
   */
  @NonNull
  public final CardExposureVerticalLayout cardExposureLayout;

  @NonNull
  public final UmengCardExposureVerticalLayout umengCardExposureLayout;

  private ItemHomeCommonSmallSubjectViewBinding(@NonNull CardExposureVerticalLayout rootView,
      @NonNull CardExposureVerticalLayout cardExposureLayout,
      @NonNull UmengCardExposureVerticalLayout umengCardExposureLayout) {
    this.rootView = rootView;
    this.cardExposureLayout = cardExposureLayout;
    this.umengCardExposureLayout = umengCardExposureLayout;
  }

  @Override
  @NonNull
  public CardExposureVerticalLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCommonSmallSubjectViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCommonSmallSubjectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added by hand after inflation so that root stays the layout's root instead of
    // the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.t4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCommonSmallSubjectViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before id is assigned, so the only failure this block can report is the ck
      // lookup. A wrong root type throws ClassCastException instead.
      CardExposureVerticalLayout cardExposureLayout = (CardExposureVerticalLayout) rootView;

      id = R.id.ck;
      UmengCardExposureVerticalLayout umengCardExposureLayout = ViewBindings.findChildViewById(rootView, id);
      if (umengCardExposureLayout == null) {
        break missingId;
      }

      return new ItemHomeCommonSmallSubjectViewBinding((CardExposureVerticalLayout) rootView,
          cardExposureLayout, umengCardExposureLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
