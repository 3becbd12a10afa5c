/*
 * Gives typed access to the askName, cancel and ok TextViews of one dialog layout, with a
 * DialogGrayFragment as its root. inflate creates the tree and delegates to bind. bind either
 * finds all three views and builds the binding or throws, so no instance exists with a missing
 * view.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.widget.gray.DialogGrayFragment;

public final class DialogDiscardTipBinding implements ViewBinding {
  @NonNull
  private final DialogGrayFragment rootView;

  @NonNull
  public final TextView askName;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView ok;

  private DialogDiscardTipBinding(@NonNull DialogGrayFragment rootView, @NonNull TextView askName,
      @NonNull TextView cancel, @NonNull TextView ok) {
    this.rootView = rootView;
    this.askName = askName;
    this.cancel = cancel;
    this.ok = ok;
  }

  @Override
  @NonNull
  public DialogGrayFragment getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDiscardTipBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiscardTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.e0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDiscardTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.R;
      TextView askName = ViewBindings.findChildViewById(rootView, id);
      if (askName == null) {
        break missingId;
      }

      id = R.id.V0;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.Nb;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; a root of any class other than
      // DialogGrayFragment fails the cast with ClassCastException.
      return new DialogDiscardTipBinding((DialogGrayFragment) rootView, askName, cancel, ok);
    }
    // For example, if askName and cancel are found but ok is not, id is R.id.Nb here and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
