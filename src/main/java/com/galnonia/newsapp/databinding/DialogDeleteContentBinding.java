/*
 * Binds layout R.layout.c0 to its DialogGrayFragment root and three TextViews: askName under
 * R.id.R, then cancel and ok under R.id.V0 and R.id.Nb. The static factories are the only way to
 * get an instance. Each either returns a fully populated binding or throws.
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

public final class DialogDeleteContentBinding implements ViewBinding {
  @NonNull
  private final DialogGrayFragment rootView;

  /**
   * Checked first, before cancel and ok, so its absence is reported ahead of theirs.
   */
  @NonNull
  public final TextView askName;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView ok;

  private DialogDeleteContentBinding(@NonNull DialogGrayFragment rootView,
      @NonNull TextView askName, @NonNull TextView cancel, @NonNull TextView ok) {
    this.rootView = rootView;
    this.askName = askName;
    this.cancel = cancel;
    this.ok = ok;
  }

  @Override
  @NonNull
  public DialogGrayFragment getRoot() {
    // Returns the root that bind received, already cast.
    return rootView;
  }

  @NonNull
  public static DialogDeleteContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent with attachToParent false gives the root parent-derived layout params
    // without adding it to the parent.
    View root = inflater.inflate(R.layout.c0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteContentBinding bind(@NonNull View rootView) {
    int id;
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

      return new DialogDeleteContentBinding((DialogGrayFragment) rootView, askName, cancel, ok);
    }
    // id still holds the last ID tried, which is the missing one. For example, with R.id.R present
    // and R.id.V0 absent, the message names R.id.V0.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
