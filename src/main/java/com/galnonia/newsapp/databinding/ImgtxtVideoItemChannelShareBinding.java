/*
 * Binds layout R.layout.z2, whose root is a LinearLayout holding one required TextView,
 * icsChannel; inflate builds the tree and bind checks and wraps it.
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

public final class ImgtxtVideoItemChannelShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the root by R.id.N5; bind never leaves it null, since the private constructor is
   * called only after the check.
   */
  @NonNull
  public final TextView icsChannel;

  private ImgtxtVideoItemChannelShareBinding(@NonNull LinearLayout rootView,
      @NonNull TextView icsChannel) {
    this.rootView = rootView;
    this.icsChannel = icsChannel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImgtxtVideoItemChannelShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root starts with no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImgtxtVideoItemChannelShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.z2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImgtxtVideoItemChannelShareBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.N5;
      // findChildViewById searches only the views below rootView, so rootView itself is never
      // matched even if it carries this id.
      TextView icsChannel = ViewBindings.findChildViewById(rootView, id);
      if (icsChannel == null) {
        break missingId;
      }

      return new ImgtxtVideoItemChannelShareBinding((LinearLayout) rootView, icsChannel);
    }
    // The id left from the failed lookup, R.id.N5 here, is the only one this class can report.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
