/*
 * Binds layout R.layout.Z to a DialogGrayFragment root and three TextViews: cancel, sure and
 * willSendVerificationCode, found under R.id.V0, R.id.Mg and R.id.Zl. Callers get either a fully
 * populated binding from bind or inflate, or a NullPointerException naming the first missing ID.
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

/**
 * Binding for R.layout.Z. cancel shares ID R.id.V0 and sure shares R.id.Mg with other
 * dialog bindings.
 */
public final class DialogChangePasswordBinding implements ViewBinding {
  @NonNull
  private final DialogGrayFragment rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView sure;

  /**
   * Looked up under R.id.Zl, the one ID here that no other dialog binding in this package uses.
   */
  @NonNull
  public final TextView willSendVerificationCode;

  private DialogChangePasswordBinding(@NonNull DialogGrayFragment rootView,
      @NonNull TextView cancel, @NonNull TextView sure,
      @NonNull TextView willSendVerificationCode) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.sure = sure;
    this.willSendVerificationCode = willSendVerificationCode;
  }

  @Override
  @NonNull
  public DialogGrayFragment getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.Z, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because cancel is checked first, a layout lacking several of these views reports R.id.V0
      // whenever it is among them.
      id = R.id.V0;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.Mg;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.Zl;
      TextView willSendVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (willSendVerificationCode == null) {
        break missingId;
      }

      // The lookups above do not check the root's type, so a root that is not a DialogGrayFragment
      // throws ClassCastException here.
      return new DialogChangePasswordBinding((DialogGrayFragment) rootView, cancel, sure,
          willSendVerificationCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
