/*
 * Binds R.layout.v6 by inflating it straight into a required parent. That parent is then treated
 * as the binding root, and the TextView with id Ji is found beneath it. There is no detached
 * inflate: the views are always added to the parent, and getRoot returns the parent passed in.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class LayoutNormalFollowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvFollow;

  private LayoutNormalFollowBinding(@NonNull View rootView, @NonNull TextView tvFollow) {
    this.rootView = rootView;
    this.tvFollow = tvFollow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNormalFollowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The null check makes a missing parent fail at once, with the message parent, before any
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. That is why bind is given
    // parent rather than the view returned here.
    inflater.inflate(R.layout.v6, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutNormalFollowBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the missing view's id in id.
    int id;
    missingId: {
      id = R.id.Ji;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so any view type containing Ji can serve as
      // the root.
      return new LayoutNormalFollowBinding(rootView, tvFollow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
