/*
 * Gives typed access to four text views of the layout R.layout.n0, whose root view must be a
 * DialogGrayFragment. inflate inflates the layout and passes the root to bind. bind looks the
 * views up in a fixed order and constructs the binding only when every one is found; any missing
 * id makes it throw instead.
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

public final class DialogHasRegisteredBinding implements ViewBinding {
  @NonNull
  private final DialogGrayFragment rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView cellphoneHasRegistered;

  @NonNull
  public final TextView giveUpOriginalAccount;

  @NonNull
  public final TextView loginOriginalAccount;

  /**
   * Private; the only caller is bind, which passes views already checked to be non-null.
   */
  private DialogHasRegisteredBinding(@NonNull DialogGrayFragment rootView,
      @NonNull TextView cancel, @NonNull TextView cellphoneHasRegistered,
      @NonNull TextView giveUpOriginalAccount, @NonNull TextView loginOriginalAccount) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.cellphoneHasRegistered = cellphoneHasRegistered;
    this.giveUpOriginalAccount = giveUpOriginalAccount;
    this.loginOriginalAccount = loginOriginalAccount;
  }

  @Override
  @NonNull
  public DialogGrayFragment getRoot() {
    // Returned as DialogGrayFragment rather than View, so no cast is needed at call sites.
    return rootView;
  }

  @NonNull
  public static DialogHasRegisteredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHasRegisteredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, lets the inflater build layout params for the root. Attaching is left to
    // the addView below, which requires a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.n0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHasRegisteredBinding bind(@NonNull View rootView) {
    int id;
    // Stops at the first missing view. For example, if only the last two are absent, the message
    // names R.id.R4 and the fourth is never searched.
    missingId: {
      // R.id.V0 is also the cancel id in several of these bindings; the search is limited to
      // rootView's descendants, so each binding finds its own view.
      id = R.id.V0;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.i1;
      TextView cellphoneHasRegistered = ViewBindings.findChildViewById(rootView, id);
      if (cellphoneHasRegistered == null) {
        break missingId;
      }

      id = R.id.R4;
      TextView giveUpOriginalAccount = ViewBindings.findChildViewById(rootView, id);
      if (giveUpOriginalAccount == null) {
        break missingId;
      }

      id = R.id.ca;
      TextView loginOriginalAccount = ViewBindings.findChildViewById(rootView, id);
      if (loginOriginalAccount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a DialogGrayFragment.
      return new DialogHasRegisteredBinding((DialogGrayFragment) rootView, cancel,
          cellphoneHasRegistered, giveUpOriginalAccount, loginOriginalAccount);
    }
    // id holds the failed lookup; getResourceName gives its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
