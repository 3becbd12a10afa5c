/*
 * Binds a layout whose LinearLayout root serves as the title container and holds one required
 * TextView. inflate creates the layout and hands the root to bind. bind aliases the root as
 * ivlLayoutTitle and looks up the TextView, throwing if it is absent.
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

public final class ItemVideoChannelDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ivlLayoutTitle;

  @NonNull
  public final TextView ivlTitle;

  private ItemVideoChannelDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ivlLayoutTitle, @NonNull TextView ivlTitle) {
    this.rootView = rootView;
    this.ivlLayoutTitle = ivlLayoutTitle;
    this.ivlTitle = ivlTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoChannelDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoChannelDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the root itself. Attaching is done by hand below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.S5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoChannelDescriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is not searched by findChildViewById, so it is cast directly. This runs before
      // any ID is assigned and cannot break, so id is always set when the break below occurs.
      LinearLayout ivlLayoutTitle = (LinearLayout) rootView;

      id = R.id.j8;
      TextView ivlTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivlTitle == null) {
        break missingId;
      }

      return new ItemVideoChannelDescriptionBinding((LinearLayout) rootView, ivlLayoutTitle, ivlTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
