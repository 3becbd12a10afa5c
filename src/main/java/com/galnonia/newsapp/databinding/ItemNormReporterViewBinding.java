/*
 * Binds the item_norm_reporter_view layout, a LinearLayout row whose root also serves as
 * reporterLayout. bind resolves reporterDesc, reporterImage and reporterName by id and throws on
 * the first one missing. Callers therefore receive a binding whose text and image views are all
 * present. getRoot and reporterLayout return the same view.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class ItemNormReporterViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView reporterDesc;

  @NonNull
  public final ImageView reporterImage;

  @NonNull
  public final LinearLayout reporterLayout;

  @NonNull
  public final TextView reporterName;

  private ItemNormReporterViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView reporterDesc, @NonNull ImageView reporterImage,
      @NonNull LinearLayout reporterLayout, @NonNull TextView reporterName) {
    this.rootView = rootView;
    this.reporterDesc = reporterDesc;
    this.reporterImage = reporterImage;
    this.reporterLayout = reporterLayout;
    this.reporterName = reporterName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNormReporterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNormReporterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so layout params still come from parent. The addView call
    // attaches it on request and requires a non-null parent then.
    View root = inflater.inflate(R.layout.item_norm_reporter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNormReporterViewBinding bind(@NonNull View rootView) {
    // Lookups run as description, image, name. If several ids are absent, only the first in this
    // order appears in the exception message, which has the form "Missing required view with ID:
    // <package>:id/reporterDesc".
    TextView reporterDesc = ViewBindings.findChildViewById(rootView, R.id.reporterDesc);
    if (reporterDesc == null) {
      throw new NullPointerException("Missing required view with ID: ".concat((rootView.getResources().getResourceName(R.id.reporterDesc))));
    }

    // A view with this id that is not an ImageView fails on assignment with ClassCastException
    // instead of the null check.
    ImageView reporterImage = ViewBindings.findChildViewById(rootView, R.id.reporterImage);
    if (reporterImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat((rootView.getResources().getResourceName(R.id.reporterImage))));
    }

    // reporterLayout is the root, cast rather than looked up. It therefore needs no null check,
    // and a wrong root type is detected only after the first two lookups pass.
    LinearLayout reporterLayout = (LinearLayout) rootView;

    TextView reporterName = ViewBindings.findChildViewById(rootView, R.id.reporterName);
    if (reporterName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat((rootView.getResources().getResourceName(R.id.reporterName))));
    }

    // The root is passed twice: as the binding's root and as reporterLayout.
    return new ItemNormReporterViewBinding((LinearLayout) rootView, reporterDesc, reporterImage,
        reporterLayout, reporterName);
  }
}
