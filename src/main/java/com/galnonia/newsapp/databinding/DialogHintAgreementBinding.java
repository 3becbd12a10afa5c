/*
 * Gives typed access to four text views, cancel, hint2, hint4 and ok, of the layout R.layout.o0,
 * whose root view must be a DialogGrayFragment. inflate feeds the new root to bind, which
 * constructs the binding only when all four lookups succeed. Otherwise bind throws, naming the
 * first missing id.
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

public final class DialogHintAgreementBinding implements ViewBinding {
  @NonNull
  private final DialogGrayFragment rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView hint2;

  @NonNull
  public final TextView hint4;

  @NonNull
  public final TextView ok;

  private DialogHintAgreementBinding(@NonNull DialogGrayFragment rootView, @NonNull TextView cancel,
      @NonNull TextView hint2, @NonNull TextView hint4, @NonNull TextView ok) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.hint2 = hint2;
    this.hint4 = hint4;
    this.ok = ok;
  }

  @Override
  @NonNull
  public DialogGrayFragment getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHintAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHintAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; when attachToParent is true, the addView below
    // attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.o0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHintAgreementBinding bind(@NonNull View rootView) {
    int id;
    // For example, with R.id.t5 absent, cancel is found but dropped, R.id.u5 and R.id.Nb are never
    // searched, and the exception names t5.
    missingId: {
      id = R.id.V0;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.t5;
      TextView hint2 = ViewBindings.findChildViewById(rootView, id);
      if (hint2 == null) {
        break missingId;
      }

      id = R.id.u5;
      TextView hint4 = ViewBindings.findChildViewById(rootView, id);
      if (hint4 == null) {
        break missingId;
      }

      id = R.id.Nb;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      // Reached only with all four views found; the cast throws ClassCastException for a root of
      // another type.
      return new DialogHintAgreementBinding((DialogGrayFragment) rootView, cancel, hint2, hint4, ok);
    }
    // getResourceName turns the failed id into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
