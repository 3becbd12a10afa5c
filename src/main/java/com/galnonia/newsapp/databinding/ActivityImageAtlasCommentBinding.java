/*
 * Binds layout R.layout.k, a LinearLayout root with an included bottom bar, an included top bar
 * and a ViewPager2. bind resolves them in that order: each include's root view is found by id and
 * wrapped in its own binding type, so callers reach those children through includedBottom and
 * includedToolbar. The first missing id stops the lookups and is reported in a
 * NullPointerException; otherwise the root and the three parts go to the private constructor.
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
import androidx.viewpager2.widget.ViewPager2;

import com.galnonia.newsapp.R;

public final class ActivityImageAtlasCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included bottom bar; its fields give access to the children of that
   * included layout.
   */
  @NonNull
  public final PostImgtxtBottomBarSideCommentBinding includedBottom;

  @NonNull
  public final LayoutTopBarBinding includedToolbar;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityImageAtlasCommentBinding(@NonNull LinearLayout rootView,
      @NonNull PostImgtxtBottomBarSideCommentBinding includedBottom,
      @NonNull LayoutTopBarBinding includedToolbar, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.includedBottom = includedBottom;
    this.includedToolbar = includedToolbar;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageAtlasCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageAtlasCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; with attachToParent true the parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.k, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageAtlasCommentBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.I6;
      View includedBottom = ViewBindings.findChildViewById(rootView, id);
      if (includedBottom == null) {
        break missingId;
      }
      // Each included view is wrapped as soon as it is found, so this bind runs before the top bar
      // and the pager are looked up.
      PostImgtxtBottomBarSideCommentBinding binding_includedBottom = PostImgtxtBottomBarSideCommentBinding.bind(includedBottom);

      id = R.id.M6;
      View includedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includedToolbar == null) {
        break missingId;
      }
      LayoutTopBarBinding binding_includedToolbar = LayoutTopBarBinding.bind(includedToolbar);

      // For example, if both includes resolve but R.id.vl is absent, id is left at R.id.vl and
      // only that resource is named in the error.
      id = R.id.vl;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The LinearLayout cast on the root runs last, after every child is resolved.
      return new ActivityImageAtlasCommentBinding((LinearLayout) rootView, binding_includedBottom,
          binding_includedToolbar, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
