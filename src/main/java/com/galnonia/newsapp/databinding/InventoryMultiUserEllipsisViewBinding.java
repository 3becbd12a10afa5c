/*
 * Binds layout R.layout.E2, a RelativeLayout root with one required ImageView, ellipsis, found by
 * R.id.r3. inflate builds the tree and passes it to bind, which returns the binding or throws if
 * the ImageView is absent.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class InventoryMultiUserEllipsisViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Non-null in every instance, since the only constructor call follows the null check in bind.
   */
  @NonNull
  public final ImageView ellipsis;

  private InventoryMultiUserEllipsisViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ellipsis) {
    this.rootView = rootView;
    this.ellipsis = ellipsis;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InventoryMultiUserEllipsisViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InventoryMultiUserEllipsisViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only shapes layout params here; addView below does the attaching.
    View root = inflater.inflate(R.layout.E2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InventoryMultiUserEllipsisViewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // With a single lookup, the missing-view message from this method can only name R.id.r3.
      id = R.id.r3;
      ImageView ellipsis = ViewBindings.findChildViewById(rootView, id);
      if (ellipsis == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a view tree with a different root type
      // throws ClassCastException.
      return new InventoryMultiUserEllipsisViewBinding((RelativeLayout) rootView, ellipsis);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
