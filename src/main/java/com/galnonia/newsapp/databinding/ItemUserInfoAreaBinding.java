/*
 * Binds a layout whose LinearLayout root holds one required TextView. inflate creates the layout
 * and passes the root to bind, which finds the TextView or throws with its ID in the message.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class ItemUserInfoAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView userAreaName;

  private ItemUserInfoAreaBinding(@NonNull LinearLayout rootView, @NonNull TextView userAreaName) {
    this.rootView = rootView;
    this.userAreaName = userAreaName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserInfoAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserInfoAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root is returned. The manual addView then needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.P5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserInfoAreaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gk;
      TextView userAreaName = ViewBindings.findChildViewById(rootView, id);
      if (userAreaName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a root of another type throws
      // ClassCastException instead of the missing-view exception.
      return new ItemUserInfoAreaBinding((LinearLayout) rootView, userAreaName);
    }
    // getResourceName turns the failed ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
