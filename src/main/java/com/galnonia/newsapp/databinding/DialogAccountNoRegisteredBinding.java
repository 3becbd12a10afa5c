/*
 * Wraps dialog_account_no_registered, a DialogGrayFragment root with cancel and quick_register
 * TextViews. Whether an instance comes from an inflate overload or from bind, bind performs the
 * lookups, so a layout missing either id never yields a binding.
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

public final class DialogAccountNoRegisteredBinding implements ViewBinding {
  @NonNull
  private final DialogGrayFragment rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView quickRegister;

  private DialogAccountNoRegisteredBinding(@NonNull DialogGrayFragment rootView,
      @NonNull TextView cancel, @NonNull TextView quickRegister) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.quickRegister = quickRegister;
  }

  @Override
  @NonNull
  public DialogGrayFragment getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccountNoRegisteredBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block serves as the single exit for every failed lookup: each null check breaks
    // out with id already set, so the error-reporting code appears once.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.quick_register;
      TextView quickRegister = ViewBindings.findChildViewById(rootView, id);
      if (quickRegister == null) {
        break missingId;
      }

      return new DialogAccountNoRegisteredBinding((DialogGrayFragment) rootView, cancel,
          quickRegister);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogAccountNoRegisteredBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): a tree with no parent and no layout params from one,
    // left for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccountNoRegisteredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_account_no_registered, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
