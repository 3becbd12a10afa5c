/*
 * Gives typed access to five child views of a share dialog layout with a LinearLayout root. The
 * content frame, image and progress views share ids I2, y6 and X9 with the other dialog bindings,
 * and a BetterSmartRefreshLayout and a LinearLayout held as scrollView are added. inflate builds
 * R.layout.M6 and passes the root to bind, which checks each id in order and throws a
 * NullPointerException naming the first one missing, so a returned binding never has a null field.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.smartrefresh.BetterSmartRefreshLayout;

public final class LayoutShareDialogQrPyqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final BetterSmartRefreshLayout refreshView;

  /**
   * Holds the view with id gf, which must be a LinearLayout because bind assigns the lookup result
   * to that type; any other type fails with a ClassCastException inside bind.
   */
  @NonNull
  public final LinearLayout scrollView;

  private LayoutShareDialogQrPyqBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentLayout, @NonNull ImageView imageView,
      @NonNull ProgressBar loadingView, @NonNull BetterSmartRefreshLayout refreshView,
      @NonNull LinearLayout scrollView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.loadingView = loadingView;
    this.refreshView = refreshView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareDialogQrPyqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareDialogQrPyqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; the root is added by addView below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.M6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareDialogQrPyqBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported below.
    int id;
    missingId: {
      id = R.id.I2;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.y6;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.X9;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The two views not shared with LayoutShareDialogQrBinding are checked last, so a layout
      // missing both xe and I2 reports I2.
      id = R.id.xe;
      BetterSmartRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.gf;
      LinearLayout scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new LayoutShareDialogQrPyqBinding((LinearLayout) rootView, contentLayout, imageView,
          loadingView, refreshView, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
