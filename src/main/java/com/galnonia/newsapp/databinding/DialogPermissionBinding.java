/*
 * Binds the dialog_permission layout, whose root is a ConstraintLayout rather than a
 * DialogGrayFragment, to a holder of that root and the permission_title and permission_desc texts.
 * bind reuses the root itself as parentPermission. It then looks up the description before the
 * title and throws a NullPointerException naming the first id it cannot find.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class DialogPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView: bind takes it from the root instead of searching for it, so it
   * can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout parentPermission;

  @NonNull
  public final TextView permissionDesc;

  @NonNull
  public final TextView permissionTitle;

  private DialogPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout parentPermission, @NonNull TextView permissionDesc,
      @NonNull TextView permissionTitle) {
    this.rootView = rootView;
    this.parentPermission = parentPermission;
    this.permissionDesc = permissionDesc;
    this.permissionTitle = permissionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException before missing children are checked.
    ConstraintLayout parentPermission = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.permission_desc;
      TextView permissionDesc = ViewBindings.findChildViewById(rootView, id);
      if (permissionDesc == null) {
        break missingId;
      }

      id = R.id.permission_title;
      TextView permissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (permissionTitle == null) {
        break missingId;
      }

      // rootView and parentPermission are passed as two references to one view.
      return new DialogPermissionBinding((ConstraintLayout) rootView, parentPermission,
          permissionDesc, permissionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
