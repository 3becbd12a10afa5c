/*
 * Binds the inflated loading layout, whose root is a DialogGrayFragment view, to a typed field for
 * the RelativeLayout loading view found inside it. inflate builds the layout and calls bind. bind
 * returns the holder when loading_view is found and otherwise throws a NullPointerException naming
 * that ID.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.widget.gray.DialogGrayFragment;

public final class LoadingViewBinding implements ViewBinding {
  @NonNull
  private final DialogGrayFragment rootView;

  @NonNull
  public final RelativeLayout loadingView;

  private LoadingViewBinding(@NonNull DialogGrayFragment rootView,
      @NonNull RelativeLayout loadingView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public DialogGrayFragment getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the addView below instead of the inflater, so attachToParent true with
    // a null parent fails there.
    View root = inflater.inflate(R.layout.loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // loading_view must be a child of the root; a view of another type under this ID fails with
      // ClassCastException at the assignment.
      id = R.id.loading_view;
      RelativeLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a DialogGrayFragment.
      return new LoadingViewBinding((DialogGrayFragment) rootView, loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
