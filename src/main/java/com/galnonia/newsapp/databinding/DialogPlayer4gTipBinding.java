/*
 * Binds the dialog_player_4g_tip layout to a holder of its DialogGrayFragment root and four text
 * views: ask_name, ask_tip, cancel and ok. inflate builds the tree, and bind resolves the four in
 * that order. bind throws a NullPointerException with the resource name of the first id it cannot
 * find, so a returned binding has no null field.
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

public final class DialogPlayer4gTipBinding implements ViewBinding {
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

  private DialogPlayer4gTipBinding(@NonNull DialogGrayFragment rootView,
      @NonNull TextView askName, @NonNull TextView askTip, @NonNull TextView cancel,
      @NonNull TextView ok) {
    this.rootView = rootView;
    this.askName = askName;
    this.askTip = askTip;
    this.cancel = cancel;
    this.ok = ok;
  }

  @Override
  @NonNull
  public DialogGrayFragment getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlayer4gTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlayer4gTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; attaching is done by hand
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_player_4g_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlayer4gTipBinding bind(@NonNull View rootView) {
    int id;
    // Example: with ask_name present and ask_tip absent, the break leaves id at R.id.ask_tip, so
    // the message names ask_tip and cancel and ok are never searched.
    missingId: {
      id = R.id.ask_name;
      TextView askName = ViewBindings.findChildViewById(rootView, id);
      if (askName == null) {
        break missingId;
      }

      id = R.id.ask_tip;
      TextView askTip = ViewBindings.findChildViewById(rootView, id);
      if (askTip == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups, so missing views are reported before a
      // wrong root type.
      return new DialogPlayer4gTipBinding((DialogGrayFragment) rootView, askName, askTip, cancel,
          ok);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
