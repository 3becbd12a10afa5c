/*
 * Binds the dialog_logout layout, exposing the close image and the login, message and title texts
 * next to the root. inflate builds the tree, and bind resolves the four children in the order
 * close, login, message, title. The first one missing ends binding with a NullPointerException
 * carrying its resource name, so a returned binding has all four fields set.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.widget.gray.DialogGrayFragment;

public final class DialogLogoutBinding implements ViewBinding {
  @NonNull
  private final DialogGrayFragment rootView;

  /**
   * An ImageView, unlike the three TextView fields; if the view with this id has another class,
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView login;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  private DialogLogoutBinding(@NonNull DialogGrayFragment rootView, @NonNull ImageView close,
      @NonNull TextView login, @NonNull TextView message, @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.login = login;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public DialogGrayFragment getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the layout root. parent only supplies layout
    // parameters, and attachToParent then adds the root by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoutBinding bind(@NonNull View rootView) {
    int id;
    // Example: with close present and login missing, id equals R.id.login at the break, so login
    // is the name reported.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.login;
      TextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogLogoutBinding((DialogGrayFragment) rootView, close, login, message, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
