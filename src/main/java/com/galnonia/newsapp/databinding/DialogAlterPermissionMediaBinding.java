/*
 * Gives typed, non-null access to the five child views of layout R.layout.V, whose root is cast to
 * DialogGrayFragment. Both inflate overloads lead into bind, which looks the children up by ID in
 * a fixed order. It either returns a complete binding or throws, naming the first ID it could not
 * find.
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

public final class DialogAlterPermissionMediaBinding implements ViewBinding {
  @NonNull
  private final DialogGrayFragment rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView permissionDescribe;

  @NonNull
  public final TextView permissionTitle;

  @NonNull
  public final View viewLine;

  private DialogAlterPermissionMediaBinding(@NonNull DialogGrayFragment rootView,
      @NonNull TextView cancel, @NonNull TextView ok, @NonNull TextView permissionDescribe,
      @NonNull TextView permissionTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.ok = ok;
    this.permissionDescribe = permissionDescribe;
    this.permissionTitle = permissionTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public DialogGrayFragment getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlterPermissionMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params come from a parent and the root is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlterPermissionMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root. Attaching, when
    // requested, happens through addView below.
    View root = inflater.inflate(R.layout.V, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlterPermissionMediaBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break leaves id at the first absent view. If
    // R.id.V0 exists but R.id.Nb does not, the message names R.id.Nb, and R.id.rc onward are never
    // checked.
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

      id = R.id.rc;
      TextView permissionDescribe = ViewBindings.findChildViewById(rootView, id);
      if (permissionDescribe == null) {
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

      // The root is cast only after all five lookups succeed; a root of another type throws
      // ClassCastException.
      return new DialogAlterPermissionMediaBinding((DialogGrayFragment) rootView, cancel, ok,
          permissionDescribe, permissionTitle, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
