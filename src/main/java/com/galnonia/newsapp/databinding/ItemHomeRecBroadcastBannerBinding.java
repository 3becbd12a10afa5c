/*
 * Binds the layout R.layout.u4, a LinearLayout root holding a BannerBroadcastLayout and a
 * horizontally paging view pager. inflate builds the tree and hands it to bind. bind looks up d0,
 * casts the root, then looks up ul, and throws a NullPointerException naming the first id not
 * found. A binding returned from bind therefore has every view field set.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.HorizontallyBannerViewPager;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.widget.banner.BannerBroadcastLayout;

public final class ItemHomeRecBroadcastBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerBroadcastLayout bannerLayout;

  /**
   * This refers to the root LinearLayout itself, the same object as rootView.
   */
  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final HorizontallyBannerViewPager viewPager;

  private ItemHomeRecBroadcastBannerBinding(@NonNull LinearLayout rootView,
      @NonNull BannerBroadcastLayout bannerLayout, @NonNull LinearLayout cardLayout,
      @NonNull HorizontallyBannerViewPager viewPager) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.cardLayout = cardLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRecBroadcastBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecBroadcastBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root rather than parent. The manual addView
    // then attaches it, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.u4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecBroadcastBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order d0 then ul. If both are missing, only d0 is reported, because the
      // first null breaks out before ul is checked.
      id = R.id.d0;
      BannerBroadcastLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      LinearLayout cardLayout = (LinearLayout) rootView;

      id = R.id.ul;
      HorizontallyBannerViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ItemHomeRecBroadcastBannerBinding((LinearLayout) rootView, bannerLayout,
          cardLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
