/*
 * Binds layout R.layout.t2: a LinearLayout root that serves as the disclaimer container, with one
 * TextView child found by R.id.e3. inflate creates the tree and passes it to bind. bind casts the
 * root, resolves the text view and returns the binding. If the text view is absent, it throws a
 * NullPointerException naming that id.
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

public final class ImgtxtNormItemFooterDisclaimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout desclamerContainer;

  @NonNull
  public final TextView desclamerContent;

  private ImgtxtNormItemFooterDisclaimerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout desclamerContainer, @NonNull TextView desclamerContent) {
    this.rootView = rootView;
    this.desclamerContainer = desclamerContainer;
    this.desclamerContent = desclamerContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImgtxtNormItemFooterDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImgtxtNormItemFooterDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. addView attaches the view afterwards, so bind
    // sees the layout root.
    View root = inflater.inflate(R.layout.t2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImgtxtNormItemFooterDisclaimerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root itself, so it is taken by a cast before any lookup. A root that
      // is not a LinearLayout fails here with a ClassCastException.
      LinearLayout desclamerContainer = (LinearLayout) rootView;

      // This is the only checked lookup, so it is the only id the missing-view message can name.
      id = R.id.e3;
      TextView desclamerContent = ViewBindings.findChildViewById(rootView, id);
      if (desclamerContent == null) {
        break missingId;
      }

      return new ImgtxtNormItemFooterDisclaimerBinding((LinearLayout) rootView, desclamerContainer,
          desclamerContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
