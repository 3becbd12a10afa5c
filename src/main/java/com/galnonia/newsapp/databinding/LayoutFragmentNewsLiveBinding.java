/*
 * Binds the live news layout, whose root is a LinearLayout, to typed fields for its eight required
 * child views, among them an AppBarLayout, a Toolbar and a StateSwitchLayout. Either inflate
 * overload creates the view tree and passes its root to bind. bind looks up each child by id in a
 * fixed order and throws on the first one absent. Otherwise it builds the binding through the
 * private constructor.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.google.android.material.appbar.AppBarLayout;
import com.jsheng.stateswitchlayout.StateSwitchLayout;

/**
 * Every field is final and non-null once constructed, since the only path to construction is bind
 * after all lookups succeed.
 */
public final class LayoutFragmentNewsLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final View fnlStatus;

  @NonNull
  public final ImageView glttBanner;

  @NonNull
  public final ImageView hoveringAdvertise;

  @NonNull
  public final FrameLayout hoveringAdvertiseLayout;

  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final StateSwitchLayout stateSwitchLayout;

  @NonNull
  public final Toolbar toolbar;

  private LayoutFragmentNewsLiveBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull View fnlStatus, @NonNull ImageView glttBanner,
      @NonNull ImageView hoveringAdvertise, @NonNull FrameLayout hoveringAdvertiseLayout,
      @NonNull ImageView imageDelete, @NonNull StateSwitchLayout stateSwitchLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.fnlStatus = fnlStatus;
    this.glttBanner = glttBanner;
    this.hoveringAdvertise = hoveringAdvertise;
    this.hoveringAdvertiseLayout = hoveringAdvertiseLayout;
    this.imageDelete = imageDelete;
    this.stateSwitchLayout = stateSwitchLayout;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same LinearLayout that bind received and cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentNewsLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentNewsLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards so that root is the layout's own root, not parent;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.i6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentNewsLiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id assignment precedes its lookup, so a break leaves id naming the absent view for the
    // error below.
    missingId: {
      id = R.id.K;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.l4;
      View fnlStatus = ViewBindings.findChildViewById(rootView, id);
      if (fnlStatus == null) {
        break missingId;
      }

      id = R.id.S4;
      ImageView glttBanner = ViewBindings.findChildViewById(rootView, id);
      if (glttBanner == null) {
        break missingId;
      }

      id = R.id.A5;
      ImageView hoveringAdvertise = ViewBindings.findChildViewById(rootView, id);
      if (hoveringAdvertise == null) {
        break missingId;
      }

      id = R.id.B5;
      FrameLayout hoveringAdvertiseLayout = ViewBindings.findChildViewById(rootView, id);
      if (hoveringAdvertiseLayout == null) {
        break missingId;
      }

      id = R.id.o6;
      ImageView imageDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageDelete == null) {
        break missingId;
      }

      // The StateSwitchLayout is found through R.id.rg; each search is limited to this rootView,
      // so the same id in another layout's binding does not clash with it.
      id = R.id.rg;
      StateSwitchLayout stateSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateSwitchLayout == null) {
        break missingId;
      }

      id = R.id.zh;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached when all eight views were found; the cast requires rootView to be a
      // LinearLayout.
      return new LayoutFragmentNewsLiveBinding((LinearLayout) rootView, appbarLayout, fnlStatus,
          glttBanner, hoveringAdvertise, hoveringAdvertiseLayout, imageDelete, stateSwitchLayout,
          toolbar);
    }
    // Resolves the id to its resource name so the exception names the view; for example, a missing
    // toolbar yields a message ending with the name of R.id.zh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
