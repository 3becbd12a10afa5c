/*
 * Gives typed access to the R.layout.b1 view tree: a ConstraintLayout root plus two TextViews, one
 * for cancel and one for download. inflate creates the tree and hands it to bind. bind checks each
 * required TextView in turn. It then either builds the binding or throws an exception naming the
 * first id it could not find. Callers may also call bind directly on a view they inflated
 * themselves.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class FragmentDialogDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDownload;

  private FragmentDialogDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull TextView tvCancel,
      @NonNull TextView tvDownload) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.tvCancel = tvCancel;
    this.tvDownload = tvDownload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogDownloadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // clContainer is the root itself, cast again, so clContainer and getRoot() return the same
      // object. A root that is not a ConstraintLayout throws ClassCastException here, before any
      // lookup.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;
      id = R.id.wi;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Lookups run in order, so if both R.id.wi and R.id.Ji are missing, the exception names only
      // R.id.wi.
      id = R.id.Ji;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      return new FragmentDialogDownloadBinding((ConstraintLayout) rootView, clContainer, tvCancel,
          tvDownload);
    }
    // Reached only through break missingId. At that point id still holds the id whose lookup
    // returned null, and getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentDialogDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false. Otherwise parent.addView below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.b1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
