/*
 * Holds typed references to four child views of layout R.layout.W and to its DialogGrayFragment
 * root. It uses the same ID values R.id.V0, R.id.Nb, R.id.sc and R.id.tl as
 * DialogAlterPermissionMediaBinding but looks up no R.id.rc, so a layout that also holds such a
 * view still binds. Callers reach bind either directly with an existing view or through inflate.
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

public final class DialogAlterPermissionNotificationBinding implements ViewBinding {
  @NonNull
  private final DialogGrayFragment rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView permissionTitle;

  @NonNull
  public final View viewLine;

  private DialogAlterPermissionNotificationBinding(@NonNull DialogGrayFragment rootView,
      @NonNull TextView cancel, @NonNull TextView ok, @NonNull TextView permissionTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.ok = ok;
    this.permissionTitle = permissionTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public DialogGrayFragment getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlterPermissionNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlterPermissionNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent is passed so that the root's layout attributes resolve into layout params,
    // even though the root is not attached here.
    View root = inflater.inflate(R.layout.W, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlterPermissionNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: cancel, ok, permissionTitle, viewLine. The first null breaks to
    // the throw with id still holding that view's ID.
    missingId: {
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

      id = R.id.sc;
      TextView permissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (permissionTitle == null) {
        break missingId;
      }

      id = R.id.tl;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new DialogAlterPermissionNotificationBinding((DialogGrayFragment) rootView, cancel, ok,
          permissionTitle, viewLine);
    }
    // Resolves the numeric ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
