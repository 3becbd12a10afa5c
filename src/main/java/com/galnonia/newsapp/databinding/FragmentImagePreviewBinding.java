/*
 * Gives typed access to the views of layout R.layout.m1, whose root is a FrameLayout holding a
 * DownQuitLinearLayout, a count text, a download icon, background and status-bar views and a
 * HackyViewPager. Both inflate methods end in bind, and bind can also be called directly on a root
 * that was already inflated. bind resolves each child once and the constructor keeps them in final
 * fields, so later access needs no lookups. If any of the six IDs is absent, no binding is built
 * and bind throws.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.HackyViewPager;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.ui.post.preview.view.DownQuitLinearLayout;

public final class FragmentImagePreviewBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to FrameLayout, so a root of another type
   * fails with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DownQuitLinearLayout downQuitLayout;

  @NonNull
  public final TextView imgCount;

  @NonNull
  public final ImageView imgDownload;

  @NonNull
  public final View layoutBackground;

  @NonNull
  public final View statusBar;

  @NonNull
  public final HackyViewPager viewPager;

  private FragmentImagePreviewBinding(@NonNull FrameLayout rootView,
      @NonNull DownQuitLinearLayout downQuitLayout, @NonNull TextView imgCount,
      @NonNull ImageView imgDownload, @NonNull View layoutBackground, @NonNull View statusBar,
      @NonNull HackyViewPager viewPager) {
    this.rootView = rootView;
    this.downQuitLayout = downQuitLayout;
    this.imgCount = imgCount;
    this.imgDownload = imgDownload;
    this.layoutBackground = layoutBackground;
    this.statusBar = statusBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it. attachToRoot false makes the
    // call return the inflated root instead of the parent, and attaching is done by hand below.
    // With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.m1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImagePreviewBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it still holds the ID whose view was not
    // found.
    int id;
    missingId: {
      id = R.id.m3;
      DownQuitLinearLayout downQuitLayout = ViewBindings.findChildViewById(rootView, id);
      if (downQuitLayout == null) {
        break missingId;
      }

      id = R.id.C6;
      TextView imgCount = ViewBindings.findChildViewById(rootView, id);
      if (imgCount == null) {
        break missingId;
      }

      id = R.id.D6;
      ImageView imgDownload = ViewBindings.findChildViewById(rootView, id);
      if (imgDownload == null) {
        break missingId;
      }

      id = R.id.H8;
      View layoutBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackground == null) {
        break missingId;
      }

      id = R.id.vg;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.ul;
      HackyViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentImagePreviewBinding((FrameLayout) rootView, downQuitLayout, imgCount,
          imgDownload, layoutBackground, statusBar, viewPager);
    }
    // Reached only through a break. For example, if imgDownload is missing, the lookups for
    // R.id.m3 and R.id.C6 succeeded, id is R.id.D6, and the message carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
