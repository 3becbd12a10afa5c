/*
 * Binds layout R.layout.b0: a DialogGrayFragment root with TextViews cancel, message and ok under
 * R.id.V0, R.id.bb and R.id.Nb. inflate creates the tree, and bind resolves the three children,
 * returning a binding only if all of them exist.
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

public final class DialogDeleteAllConfirmTipBinding implements ViewBinding {
  @NonNull
  private final DialogGrayFragment rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView ok;

  private DialogDeleteAllConfirmTipBinding(@NonNull DialogGrayFragment rootView,
      @NonNull TextView cancel, @NonNull TextView message, @NonNull TextView ok) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.message = message;
    this.ok = ok;
  }

  @Override
  @NonNull
  public DialogGrayFragment getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteAllConfirmTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so no container is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteAllConfirmTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is handed to the inflater for layout params only. With attachToRoot false, the
    // returned view is the layout's root, not parent.
    View root = inflater.inflate(R.layout.b0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteAllConfirmTipBinding bind(@NonNull View rootView) {
    int id;
    // A break from any null check skips the constructor and lands on the throw, with id set to the
    // view just looked up.
    missingId: {
      id = R.id.V0;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.bb;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.Nb;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups. A root of another type throws
      // ClassCastException rather than NullPointerException.
      return new DialogDeleteAllConfirmTipBinding((DialogGrayFragment) rootView, cancel, message,
          ok);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
