/*
 * Wraps the layout R.layout.s4, whose root is an exposure vertical layout holding a horizontally
 * paging banner pager. inflate creates the view tree and delegates to bind. bind resolves the
 * pager by id and casts the root, throwing a NullPointerException naming the id if the pager is
 * absent.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.HorizontallyBannerViewPager;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.widget.UmengCardExposureVerticalLayout;

public final class ItemHomeCommonSmallSubjectListBinding implements ViewBinding {
  @NonNull
  private final UmengCardExposureVerticalLayout rootView;

  @NonNull
  public final HorizontallyBannerViewPager pager;

  /**
   * This is the same instance as rootView, so the root is published under this name too.
   */
  @NonNull
  public final UmengCardExposureVerticalLayout umengCardExposureLayout;

  private ItemHomeCommonSmallSubjectListBinding(@NonNull UmengCardExposureVerticalLayout rootView,
      @NonNull HorizontallyBannerViewPager pager,
      @NonNull UmengCardExposureVerticalLayout umengCardExposureLayout) {
    this.rootView = rootView;
    this.pager = pager;
    this.umengCardExposureLayout = umengCardExposureLayout;
  }

  @Override
  @NonNull
  public UmengCardExposureVerticalLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCommonSmallSubjectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCommonSmallSubjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterwards keeps root as the inflated layout root, which
    // bind casts. When attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.s4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCommonSmallSubjectListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cc;
      HorizontallyBannerViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // This is a cast of the root, not a lookup. A root of another type fails here with
      // ClassCastException instead of the missing-view exception.
      UmengCardExposureVerticalLayout umengCardExposureLayout = (UmengCardExposureVerticalLayout) rootView;

      return new ItemHomeCommonSmallSubjectListBinding((UmengCardExposureVerticalLayout) rootView,
          pager, umengCardExposureLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
