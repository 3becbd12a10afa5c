/*
 * Binds the forgotten-password layout R.layout.e1 under a LinearLayout root to six typed children:
 * buttons and labels, two text inputs and a clear icon. inflate creates the tree and bind verifies
 * each child in turn, throwing with the first missing resource name before the root is cast.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class FragmentForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirm;

  @NonNull
  public final TextView getVerificationCode;

  @NonNull
  public final EditText inputPhone;

  @NonNull
  public final EditText inputVerificationCode;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TextView title;

  private FragmentForgetPasswordBinding(@NonNull LinearLayout rootView, @NonNull Button confirm,
      @NonNull TextView getVerificationCode, @NonNull EditText inputPhone,
      @NonNull EditText inputVerificationCode, @NonNull ImageView ivClear,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.getVerificationCode = getVerificationCode;
    this.inputPhone = inputPhone;
    this.inputVerificationCode = inputVerificationCode;
    this.ivClear = ivClear;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgetPasswordBinding bind(@NonNull View rootView) {
    // If confirm and getVerificationCode resolve but inputPhone does not, the block exits with id
    // equal to R.id.c7.
    int id;
    missingId: {
      // R.id.z2 is shared with the comment input dialog binding, which accepts any TextView there.
      // This binding requires a Button, so a plain TextView under this id throws
      // ClassCastException here.
      id = R.id.z2;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.Q4;
      TextView getVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (getVerificationCode == null) {
        break missingId;
      }

      id = R.id.c7;
      EditText inputPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.d7;
      EditText inputVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (inputVerificationCode == null) {
        break missingId;
      }

      id = R.id.s7;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.oh;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // inputPhone and inputVerificationCode are both EditTexts, so swapping them would compile
      // yet bind each field to the other view.
      return new FragmentForgetPasswordBinding((LinearLayout) rootView, confirm, getVerificationCode,
          inputPhone, inputVerificationCode, ivClear, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the LinearLayout; a true attachToParent calls addView on
    // parent, which must be non-null.
    View root = inflater.inflate(R.layout.e1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
