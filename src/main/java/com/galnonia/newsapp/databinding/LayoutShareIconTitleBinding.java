/*
 * Gives typed access to an icon ImageView and a title TextView inside a LinearLayout root inflated
 * from R.layout.O6. Both inflate overloads end in bind, which looks up T7 then vj and throws a
 * NullPointerException naming the first one not found, so a returned binding holds both views.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class LayoutShareIconTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShareIcon;

  @NonNull
  public final TextView tvShareTitle;

  private LayoutShareIconTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivShareIcon, @NonNull TextView tvShareTitle) {
    this.rootView = rootView;
    this.ivShareIcon = ivShareIcon;
    this.tvShareTitle = tvShareTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareIconTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareIconTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added through parent.addView, so a null parent fails
    // there; otherwise the parent only provides layout params.
    View root = inflater.inflate(R.layout.O6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareIconTitleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported below.
    int id;
    missingId: {
      id = R.id.T7;
      ImageView ivShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivShareIcon == null) {
        break missingId;
      }

      id = R.id.vj;
      TextView tvShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, the type getRoot declares; another root type fails here
      // with a ClassCastException.
      return new LayoutShareIconTitleBinding((LinearLayout) rootView, ivShareIcon, tvShareTitle);
    }
    // Reached only by a break, with id set to T7 or vj, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
