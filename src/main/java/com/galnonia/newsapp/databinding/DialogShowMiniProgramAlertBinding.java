/*
 * Binds layout C0, rooted at a DialogGrayFragment, to its cancel and ok TextViews and a plain View
 * field. Inflation passes through bind, which checks V0, Nb and tl in that order and throws on the
 * first one absent. A returned instance therefore always has all three references.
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

public final class DialogShowMiniProgramAlertBinding implements ViewBinding {
  @NonNull
  private final DialogGrayFragment rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView ok;

  /**
   * Typed only as View, so a widget of any class with id tl satisfies the lookup; no narrower cast
   * is applied.
   */
  @NonNull
  public final View viewLine;

  private DialogShowMiniProgramAlertBinding(@NonNull DialogGrayFragment rootView,
      @NonNull TextView cancel, @NonNull TextView ok, @NonNull View viewLine) {
    this.rootView = rootView;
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
  public static DialogShowMiniProgramAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowMiniProgramAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation. The view joins the parent by
    // addView only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.C0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowMiniProgramAlertBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      return new DialogShowMiniProgramAlertBinding((DialogGrayFragment) rootView, cancel, ok,
          viewLine);
    }
    // Only reached after a break, with id still set to the lookup that returned null; for example,
    // if V0 is found but Nb is absent, the message names Nb and tl is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
