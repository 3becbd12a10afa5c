/*
 * Holds typed references to seven views of a LinearLayout-rooted layout: two text inputs, two
 * image views and three text views. inflate builds the tree from R.layout.K1 and passes the root
 * to bind. bind resolves each view by id in a fixed order and then calls the private constructor.
 * The first id that cannot be found is reported in a NullPointerException, so a binding is never
 * built with missing fields.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class FragmentPhoneLoginAndRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView getVerificationCode;

  @NonNull
  public final EditText inputPhone;

  @NonNull
  public final EditText inputVerificationCode;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivClearAccount;

  @NonNull
  public final TextView title;

  /**
   * Called only from bind, once all seven lookups have produced non-null views.
   */
  private FragmentPhoneLoginAndRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView confirm, @NonNull TextView getVerificationCode,
      @NonNull EditText inputPhone, @NonNull EditText inputVerificationCode,
      @NonNull ImageView ivClear, @NonNull ImageView ivClearAccount, @NonNull TextView title) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.getVerificationCode = getVerificationCode;
    this.inputPhone = inputPhone;
    this.inputVerificationCode = inputVerificationCode;
    this.ivClear = ivClear;
    this.ivClearAccount = ivClearAccount;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneLoginAndRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneLoginAndRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps parent for layout parameters only, and the attach step follows
    // explicitly.
    View root = inflater.inflate(R.layout.K1, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneLoginAndRegisterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break from any step exits with id holding the first view id that was not found.
    missingId: {
      id = R.id.z2;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.t7;
      ImageView ivClearAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivClearAccount == null) {
        break missingId;
      }

      id = R.id.oh;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups, so a root of another type
      // shows up as ClassCastException only once every child was found.
      return new FragmentPhoneLoginAndRegisterBinding((LinearLayout) rootView, confirm,
          getVerificationCode, inputPhone, inputVerificationCode, ivClear, ivClearAccount, title);
    }
    // The numeric id is turned into its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
