/*
 * Holds typed references to a cancel text view, a page indicator, a view pager and a nested
 * ConstraintLayout under a LinearLayout root. The two inflate methods create the layout and hand
 * its root to bind, which finds the four children by id in a fixed order and fails on the first
 * one absent. ItemShareDialogBottomSingleLineBinding has the same four ids and field types and
 * differs only in the layout it inflates.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.BetterViewPager;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.widget.PagerIndicatorLayout;

public final class ItemShareDialogBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final PagerIndicatorLayout lsdIndicator;

  @NonNull
  public final BetterViewPager lsdViewPager;

  @NonNull
  public final ConstraintLayout smallCardLayout;

  private ItemShareDialogBottomBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull PagerIndicatorLayout lsdIndicator, @NonNull BetterViewPager lsdViewPager,
      @NonNull ConstraintLayout smallCardLayout) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.lsdIndicator = lsdIndicator;
    this.lsdViewPager = lsdViewPager;
    this.smallCardLayout = smallCardLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareDialogBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareDialogBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as this layout's root; addView
    // below attaches it when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.w5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareDialogBottomBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error code, with id holding
    // the id that was not found.
    missingId: {
      id = R.id.V0;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.ga;
      PagerIndicatorLayout lsdIndicator = ViewBindings.findChildViewById(rootView, id);
      if (lsdIndicator == null) {
        break missingId;
      }

      id = R.id.ha;
      BetterViewPager lsdViewPager = ViewBindings.findChildViewById(rootView, id);
      if (lsdViewPager == null) {
        break missingId;
      }

      id = R.id.Rf;
      ConstraintLayout smallCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (smallCardLayout == null) {
        break missingId;
      }

      return new ItemShareDialogBottomBinding((LinearLayout) rootView, cancel, lsdIndicator,
          lsdViewPager, smallCardLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
