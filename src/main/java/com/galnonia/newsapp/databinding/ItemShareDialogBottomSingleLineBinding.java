/*
 * Holds typed references to the same four children as ItemShareDialogBottomBinding (a cancel text
 * view, a page indicator, a view pager and a ConstraintLayout) under a LinearLayout root, but for
 * a different layout resource. Because bind looks up identical ids, either class can bind a view
 * from the other's layout when its root is a LinearLayout and those ids are present; only inflate
 * ties each class to its own layout. Inflate creates the views, then bind resolves and checks
 * them.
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

public final class ItemShareDialogBottomSingleLineBinding implements ViewBinding {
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

  private ItemShareDialogBottomSingleLineBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancel, @NonNull PagerIndicatorLayout lsdIndicator,
      @NonNull BetterViewPager lsdViewPager, @NonNull ConstraintLayout smallCardLayout) {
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
  public static ItemShareDialogBottomSingleLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareDialogBottomSingleLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params; attaching here would make the
    // inflater return the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.x5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareDialogBottomSingleLineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters only for the message: the first absent id is the one reported, and no later
      // child is looked up.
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

      // The root cast is unchecked, so a root of another type throws ClassCastException.
      return new ItemShareDialogBottomSingleLineBinding((LinearLayout) rootView, cancel,
          lsdIndicator, lsdViewPager, smallCardLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
