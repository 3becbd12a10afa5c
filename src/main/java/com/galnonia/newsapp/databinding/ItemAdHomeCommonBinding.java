/*
 * Wraps an item layout whose FrameLayout root contains a LinearLayout exposed as layoutAdTxt. The
 * inflate overloads and bind share one path: inflate, optionally attach, then resolve the child by
 * id in bind, which throws NullPointerException naming the id if the child is absent.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class ItemAdHomeCommonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutAdTxt;

  private ItemAdHomeCommonBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout layoutAdTxt) {
    this.rootView = rootView;
    this.layoutAdTxt = layoutAdTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdHomeCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdHomeCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is attached below when attachToParent
    // is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.L2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdHomeCommonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.G8;
      LinearLayout layoutAdTxt = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdTxt == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root that is not a FrameLayout throws ClassCastException
      // rather than the missing-view error.
      return new ItemAdHomeCommonBinding((FrameLayout) rootView, layoutAdTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
