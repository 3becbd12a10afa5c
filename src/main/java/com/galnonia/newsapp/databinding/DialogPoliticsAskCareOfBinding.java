/*
 * Holds typed references to the views of layout z0, whose root must be a DialogGrayFragment, so
 * callers can reach the two ask texts, the cancel and ok texts and the line view without their own
 * lookups. Either inflate overload builds the view tree and passes it to bind. bind finds each
 * required child in a fixed order and either returns a fully populated instance or throws. The
 * constructor is private, so an instance exists only after bind succeeds and every public field is
 * then non-null.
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

public final class DialogPoliticsAskCareOfBinding implements ViewBinding {
  @NonNull
  private final DialogGrayFragment rootView;

  @NonNull
  public final TextView askName;

  @NonNull
  public final TextView askTip;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView ok;

  @NonNull
  public final View viewLine;

  private DialogPoliticsAskCareOfBinding(@NonNull DialogGrayFragment rootView,
      @NonNull TextView askName, @NonNull TextView askTip, @NonNull TextView cancel,
      @NonNull TextView ok, @NonNull View viewLine) {
    this.rootView = rootView;
    this.askName = askName;
    this.askTip = askTip;
    this.cancel = cancel;
    this.ok = ok;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public DialogGrayFragment getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPoliticsAskCareOfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPoliticsAskCareOfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToParent to false lets the inflater build layout params
    // from the parent without adding the view. Attaching is done by hand below, so a true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.z0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPoliticsAskCareOfBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break out of this block leaves id naming the
    // first missing view, which the message below reports.
    missingId: {
      id = R.id.R;
      TextView askName = ViewBindings.findChildViewById(rootView, id);
      if (askName == null) {
        break missingId;
      }

      id = R.id.S;
      TextView askTip = ViewBindings.findChildViewById(rootView, id);
      if (askTip == null) {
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

      id = R.id.tl;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a DialogGrayFragment.
      return new DialogPoliticsAskCareOfBinding((DialogGrayFragment) rootView, askName, askTip,
          cancel, ok, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
