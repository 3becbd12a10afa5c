/*
 * Binds R.layout.s6, a LinearLayout root holding a TextView with id T4, into typed fields. inflate
 * builds the view tree and hands it to bind. bind looks up the child and either builds the binding
 * or throws, naming the missing id. govLiveTypeText is the root itself, so it and getRoot return
 * the same object.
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

public final class LayoutNewsLiveTypeTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView glttTitle;

  @NonNull
  public final LinearLayout govLiveTypeText;

  private LayoutNewsLiveTypeTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextView glttTitle, @NonNull LinearLayout govLiveTypeText) {
    this.rootView = rootView;
    this.glttTitle = glttTitle;
    this.govLiveTypeText = govLiveTypeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewsLiveTypeTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsLiveTypeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.s6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsLiveTypeTextBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the missing view's id in id.
    int id;
    // Each failed lookup breaks out of this labeled block. That skips the return and falls through
    // to the throw below, with id still holding the id that was not found.
    missingId: {
      id = R.id.T4;
      TextView glttTitle = ViewBindings.findChildViewById(rootView, id);
      if (glttTitle == null) {
        break missingId;
      }

      // The root doubles as govLiveTypeText, so no lookup is needed for it; only its type is
      // asserted by the cast.
      LinearLayout govLiveTypeText = (LinearLayout) rootView;

      return new LayoutNewsLiveTypeTextBinding((LinearLayout) rootView, glttTitle, govLiveTypeText);
    }
    // getResourceName turns the numeric id into its resource name, so the exception message names
    // the absent view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
