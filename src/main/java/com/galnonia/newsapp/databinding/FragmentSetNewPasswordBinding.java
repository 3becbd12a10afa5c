/*
 * Wraps a LinearLayout-rooted layout in typed fields for its button, password field, clear icon
 * and skip container. Each inflate overload ends in bind, which resolves every child by ID in a
 * fixed order and builds the instance only when all four are found; otherwise it throws, naming
 * the missing ID. The fields are final and set once.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class FragmentSetNewPasswordBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so that view must be a LinearLayout or construction fails.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirm;

  @NonNull
  public final EditText inputPassword;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout skipContainer;

  private FragmentSetNewPasswordBinding(@NonNull LinearLayout rootView, @NonNull Button confirm,
      @NonNull EditText inputPassword, @NonNull ImageView ivClear,
      @NonNull LinearLayout skipContainer) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.inputPassword = inputPassword;
    this.ivClear = ivClear;
    this.skipContainer = skipContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, so the root carries no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.W1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetNewPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.z2;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.b7;
      EditText inputPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.s7;
      // Looked up third: when confirm and inputPassword are present but this icon is absent, id
      // still holds R.id.s7 at the break and the thrown message names that entry.
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.Jf;
      LinearLayout skipContainer = ViewBindings.findChildViewById(rootView, id);
      if (skipContainer == null) {
        break missingId;
      }

      return new FragmentSetNewPasswordBinding((LinearLayout) rootView, confirm, inputPassword,
          ivClear, skipContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
