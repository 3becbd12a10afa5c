/*
 * Binds layout R.layout.v2: a LinearLayout root holding an AdvertiseCardView (found by R.id.v) and
 * a HorizontalRecyclerView (found by R.id.Je). The inflate methods build the tree and pass its
 * root to bind. bind resolves both children, reuses the root as reportersAdvertiseLayout, and
 * builds the binding only when every view is present. Otherwise it throws a NullPointerException
 * with the missing id's resource name.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.HorizontalRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.ui.advertise.view.AdvertiseCardView;

public final class ImgtxtNormItemFooterReportersAdvertisementViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdvertiseCardView advertiseView;

  @NonNull
  public final LinearLayout reportersAdvertiseLayout;

  @NonNull
  public final HorizontalRecyclerView reportersRecyclerView;

  private ImgtxtNormItemFooterReportersAdvertisementViewBinding(@NonNull LinearLayout rootView,
      @NonNull AdvertiseCardView advertiseView, @NonNull LinearLayout reportersAdvertiseLayout,
      @NonNull HorizontalRecyclerView reportersRecyclerView) {
    this.rootView = rootView;
    this.advertiseView = advertiseView;
    this.reportersAdvertiseLayout = reportersAdvertiseLayout;
    this.reportersRecyclerView = reportersRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImgtxtNormItemFooterReportersAdvertisementViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImgtxtNormItemFooterReportersAdvertisementViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params; attachment is done separately so that bind receives the
    // inflated root.
    View root = inflater.inflate(R.layout.v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImgtxtNormItemFooterReportersAdvertisementViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run advertiseView first, then the reporters list. The unchecked root cast sits
      // between them, so id still names whichever lookup failed.
      id = R.id.v;
      AdvertiseCardView advertiseView = ViewBindings.findChildViewById(rootView, id);
      if (advertiseView == null) {
        break missingId;
      }

      // The layout field is the root itself, which is why it is cast rather than looked up, and
      // why it cannot trigger the missing-view message.
      LinearLayout reportersAdvertiseLayout = (LinearLayout) rootView;

      id = R.id.Je;
      HorizontalRecyclerView reportersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (reportersRecyclerView == null) {
        break missingId;
      }

      return new ImgtxtNormItemFooterReportersAdvertisementViewBinding((LinearLayout) rootView,
          advertiseView, reportersAdvertiseLayout, reportersRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
