/*
 * Binds a layout whose root is a DialogGrayFragment view holding a close image and two texts, rate
 * and toSay. inflate builds the root and passes it to bind. bind finds each child by id in order
 * and constructs the binding only when all three exist; otherwise it throws, naming the first
 * missing id. getRoot returns that root with its own type.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.widget.gray.DialogGrayFragment;

public final class RateUsContentBinding implements ViewBinding {
  @NonNull
  private final DialogGrayFragment rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView rate;

  @NonNull
  public final TextView toSay;

  private RateUsContentBinding(@NonNull DialogGrayFragment rootView, @NonNull ImageView close,
      @NonNull TextView rate, @NonNull TextView toSay) {
    this.rootView = rootView;
    this.close = close;
    this.rate = rate;
    this.toSay = toSay;
  }

  @Override
  @NonNull
  public DialogGrayFragment getRoot() {
    return rootView;
  }

  @NonNull
  public static RateUsContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateUsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.W7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateUsContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order is close, rate, toSay; with close found and rate absent, id holds R.id.le and the
    // message names it.
    missingId: {
      id = R.id.J1;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.le;
      TextView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.xh;
      TextView toSay = ViewBindings.findChildViewById(rootView, id);
      if (toSay == null) {
        break missingId;
      }

      // The root must be a DialogGrayFragment; any other type fails here with ClassCastException,
      // after all children were found.
      return new RateUsContentBinding((DialogGrayFragment) rootView, close, rate, toSay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
