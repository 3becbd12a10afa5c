/*
 * Wraps one dialog layout in a typed handle on its views. Either inflate overload builds the view
 * tree and passes its root to bind, which finds askName, cancel and ok beneath it and only then
 * calls the private constructor. If any of the three is absent, bind throws instead of returning a
 * partial binding. All fields are final and set once, so a binding keeps the same views for its
 * lifetime.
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

public final class DialogDiscardFeedbackTipBinding implements ViewBinding {
  @NonNull
  private final DialogGrayFragment rootView;

  @NonNull
  public final TextView askName;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView ok;

  private DialogDiscardFeedbackTipBinding(@NonNull DialogGrayFragment rootView,
      @NonNull TextView askName, @NonNull TextView cancel, @NonNull TextView ok) {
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
  public static DialogDiscardFeedbackTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiscardFeedbackTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent.
    // Attaching happens by hand below, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.d0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDiscardFeedbackTipBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on break it holds the first view not found, checked in the
    // order askName, cancel, ok.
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

      // The root must actually be a DialogGrayFragment; any other class fails this cast with
      // ClassCastException.
      return new DialogDiscardFeedbackTipBinding((DialogGrayFragment) rootView, askName, cancel,
          ok);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
