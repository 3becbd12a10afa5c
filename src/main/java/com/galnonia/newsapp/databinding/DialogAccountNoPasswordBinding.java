/*
 * Binds the dialog_account_no_password layout: a DialogGrayFragment root with three TextViews for
 * cancel, quick login and setting a new password. bind checks each child by id and stops at the
 * first absent one, throwing with that id's resource name; otherwise the constructor stores all
 * three. The single-argument inflate passes a null parent and false, producing a detached tree.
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

public final class DialogAccountNoPasswordBinding implements ViewBinding {
  @NonNull
  private final DialogGrayFragment rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView quickLogin;

  @NonNull
  public final TextView setNewPassword;

  /**
   * Private, so instances come only from bind, which makes sure every argument is non-null before
   * calling.
   */
  private DialogAccountNoPasswordBinding(@NonNull DialogGrayFragment rootView,
      @NonNull TextView cancel, @NonNull TextView quickLogin, @NonNull TextView setNewPassword) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.quickLogin = quickLogin;
    this.setNewPassword = setNewPassword;
  }

  @Override
  @NonNull
  public DialogGrayFragment getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccountNoPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.quick_login;
      TextView quickLogin = ViewBindings.findChildViewById(rootView, id);
      if (quickLogin == null) {
        break missingId;
      }

      id = R.id.set_new_password;
      TextView setNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (setNewPassword == null) {
        break missingId;
      }

      return new DialogAccountNoPasswordBinding((DialogGrayFragment) rootView, cancel, quickLogin,
          setNewPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogAccountNoPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccountNoPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater must receive false here. With true it would return parent rather than the
    // inflated root, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.dialog_account_no_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
