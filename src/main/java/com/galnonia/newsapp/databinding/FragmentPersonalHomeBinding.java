/*
 * Holds typed references to the views of a FrameLayout-rooted layout, plus a nested binding for an
 * included sub-layout. inflate builds the tree from R.layout.J1 and hands the root to bind. bind
 * looks up each child by id, passes the included view to
 * LayoutPersonalHomeDetailTopViewBinding.bind, and gives everything to the constructor.
 * llContainer is the root itself rather than a looked-up child. If any required child is absent,
 * bind throws with the resource name of the first missing id in its lookup order.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.HorizontalDullViewPager;

import cn.bratetia.android.widget.shape.view.ShapeTextView;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.widget.PassTouchToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.jsheng.stateswitchlayout.StateSwitchLayout;

public final class FragmentPersonalHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout contLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Typed as a plain View, so any view carrying this id satisfies the lookup regardless of its
   * class.
   */
  @NonNull
  public final View fakeStatuesBar;

  /**
   * Unlike the other fields this is a binding object rather than a view, so callers reach the
   * included layout's children through it.
   */
  @NonNull
  public final LayoutPersonalHomeDetailTopViewBinding includedToolbar;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivSex;

  /**
   * Same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final FrameLayout llContainer;

  @NonNull
  public final StateSwitchLayout stateSwitchLayout;

  @NonNull
  public final PassTouchToolbar toolbar;

  @NonNull
  public final ShapeTextView tvEditData;

  @NonNull
  public final TextView tvIpLocation;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final HorizontalDullViewPager viewPager;

  private FragmentPersonalHomeBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout contLayout,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull View fakeStatuesBar,
      @NonNull LayoutPersonalHomeDetailTopViewBinding includedToolbar,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivSex,
      @NonNull FrameLayout llContainer, @NonNull StateSwitchLayout stateSwitchLayout,
      @NonNull PassTouchToolbar toolbar, @NonNull ShapeTextView tvEditData,
      @NonNull TextView tvIpLocation, @NonNull TextView tvUsername,
      @NonNull HorizontalDullViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.contLayout = contLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.fakeStatuesBar = fakeStatuesBar;
    this.includedToolbar = includedToolbar;
    this.ivAvatar = ivAvatar;
    this.ivSex = ivSex;
    this.llContainer = llContainer;
    this.stateSwitchLayout = stateSwitchLayout;
    this.toolbar = toolbar;
    this.tvEditData = tvEditData;
    this.tvIpLocation = tvIpLocation;
    this.tvUsername = tvUsername;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root FrameLayout, which is the same instance exposed as llContainer.
    return rootView;
  }

  @NonNull
  public static FragmentPersonalHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container-derived layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout parameters; attaching happens explicitly
    // afterwards.
    View root = inflater.inflate(R.layout.J1, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every lookup sets id first, so breaking out leaves id pointing at the view that was not
    // found.
    missingId: {
      id = R.id.J;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.C2;
      FrameLayout contLayout = ViewBindings.findChildViewById(rootView, id);
      if (contLayout == null) {
        break missingId;
      }

      id = R.id.N2;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.F3;
      View fakeStatuesBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeStatuesBar == null) {
        break missingId;
      }

      id = R.id.M6;
      // The include's root is fetched as a plain View and null-checked here, before any binding is
      // built from it.
      View includedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includedToolbar == null) {
        break missingId;
      }
      // The nested bind runs in the middle of the sequence, so the lookups after it happen only
      // once it has returned.
      LayoutPersonalHomeDetailTopViewBinding binding_includedToolbar = LayoutPersonalHomeDetailTopViewBinding.bind(includedToolbar);

      id = R.id.p7;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.Q7;
      ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      // Taken by casting rootView with no lookup, so it cannot be missing; it fails only if the
      // root is not a FrameLayout.
      FrameLayout llContainer = (FrameLayout) rootView;

      id = R.id.rg;
      StateSwitchLayout stateSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateSwitchLayout == null) {
        break missingId;
      }

      id = R.id.zh;
      PassTouchToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.Ii;
      ShapeTextView tvEditData = ViewBindings.findChildViewById(rootView, id);
      if (tvEditData == null) {
        break missingId;
      }

      id = R.id.Ni;
      TextView tvIpLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvIpLocation == null) {
        break missingId;
      }

      id = R.id.Sj;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.ul;
      HorizontalDullViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast root goes in twice, as rootView and again as llContainer, and the included view
      // is stored as its binding rather than as a View.
      return new FragmentPersonalHomeBinding((FrameLayout) rootView, appBarLayout, contLayout,
          coordinatorLayout, fakeStatuesBar, binding_includedToolbar, ivAvatar, ivSex, llContainer,
          stateSwitchLayout, toolbar, tvEditData, tvIpLocation, tvUsername, viewPager);
    }
    // The resource name of the failing id makes the message point at the exact view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
