/*
 * Binds dialog_alter_permission_float_window: a DialogGrayFragment root with cancel, ok and
 * permission_title TextViews and a view_line View. bind looks up the four ids in that order and
 * passes them to the private constructor only after all are found, so every public field is
 * non-null. The inflate methods create the view tree and route it through bind.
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

public final class DialogAlterPermissionFloatWindowBinding implements ViewBinding {
  @NonNull
  private final DialogGrayFragment rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView ok;

  /**
   * Required like the others, but its absence is reported only if cancel and ok were both found
   * first.
   */
  @NonNull
  public final TextView permissionTitle;

  @NonNull
  public final View viewLine;

  private DialogAlterPermissionFloatWindowBinding(@NonNull DialogGrayFragment rootView,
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
  public static DialogAlterPermissionFloatWindowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.permission_title;
      TextView permissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (permissionTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new DialogAlterPermissionFloatWindowBinding((DialogGrayFragment) rootView, cancel, ok,
          permissionTitle, viewLine);
    }
    // For example, a layout lacking view_line but having the other three reaches here with id
    // equal to R.id.view_line, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogAlterPermissionFloatWindowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlterPermissionFloatWindowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. The addView below does the attaching when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_alter_permission_float_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
