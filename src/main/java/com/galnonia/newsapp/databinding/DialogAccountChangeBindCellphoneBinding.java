/*
 * Exposes the four TextViews of dialog_account_change_bind_cellphone beneath a DialogGrayFragment
 * root. bind resolves cancel, change_bind, change_bind_hint and has_bound_account in that fixed
 * order and returns a binding only when all four exist, so any field read on a returned instance
 * is non-null. The inflate overloads inflate the layout, optionally attach it, and delegate to
 * bind.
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

public final class DialogAccountChangeBindCellphoneBinding implements ViewBinding {
  @NonNull
  private final DialogGrayFragment rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView changeBind;

  @NonNull
  public final TextView changeBindHint;

  @NonNull
  public final TextView hasBoundAccount;

  private DialogAccountChangeBindCellphoneBinding(@NonNull DialogGrayFragment rootView,
      @NonNull TextView cancel, @NonNull TextView changeBind, @NonNull TextView changeBindHint,
      @NonNull TextView hasBoundAccount) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.changeBind = changeBind;
    this.changeBindHint = changeBindHint;
    this.hasBoundAccount = hasBoundAccount;
  }

  @Override
  @NonNull
  public DialogGrayFragment getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccountChangeBindCellphoneBinding bind(@NonNull View rootView) {
    // Lookups run in the order of the assignments below. If both change_bind and has_bound_account
    // are absent, the exception names change_bind, because the first failure breaks out.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.change_bind;
      TextView changeBind = ViewBindings.findChildViewById(rootView, id);
      if (changeBind == null) {
        break missingId;
      }

      id = R.id.change_bind_hint;
      TextView changeBindHint = ViewBindings.findChildViewById(rootView, id);
      if (changeBindHint == null) {
        break missingId;
      }

      id = R.id.has_bound_account;
      TextView hasBoundAccount = ViewBindings.findChildViewById(rootView, id);
      if (hasBoundAccount == null) {
        break missingId;
      }

      // The root is cast, not checked, so binding a tree whose root is another class throws
      // ClassCastException instead of the NullPointerException used for missing children.
      return new DialogAccountChangeBindCellphoneBinding((DialogGrayFragment) rootView, cancel,
          changeBind, changeBindHint, hasBoundAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogAccountChangeBindCellphoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccountChangeBindCellphoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_account_change_bind_cellphone, parent, false);
    // Calling with attachToParent true and a null parent fails at this addView, so attaching needs
    // a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
