/*
 * Maps the fragment_bind_phone layout onto typed fields: a confirm button, two text inputs, a
 * verification code trigger and two text labels. inflate creates the view tree, and bind finds six
 * children by id in field order before it builds the binding through the private constructor. The
 * root must be a LinearLayout. If any child is missing, bind throws a NullPointerException naming
 * it, so every field of a returned binding is non-null.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

/**
 * Despite its verb-like name, getVerificationCode is a TextView field and not a method; it is read
 * as a field like the others.
 */
public final class FragmentBindPhoneBinding implements ViewBinding {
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
  public final TextView title;

  @NonNull
  public final TextView tvMessage;

  private FragmentBindPhoneBinding(@NonNull LinearLayout rootView, @NonNull Button confirm,
      @NonNull TextView getVerificationCode, @NonNull EditText inputPhone,
      @NonNull EditText inputVerificationCode, @NonNull TextView title,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.getVerificationCode = getVerificationCode;
    this.inputPhone = inputPhone;
    this.inputVerificationCode = inputVerificationCode;
    this.title = title;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller must place getRoot into a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. The parent, if given, only sets the root's layout
    // params. With attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBindPhoneBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    // Six lookups in order: confirm, get_verification_code, input_phone, input_verification_code,
    // title, tv_message. If input_phone and title are both missing, the error names input_phone,
    // since the search stops at the first miss.
    missingId: {
      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.get_verification_code;
      TextView getVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (getVerificationCode == null) {
        break missingId;
      }

      id = R.id.input_phone;
      EditText inputPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.input_verification_code;
      EditText inputVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (inputVerificationCode == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; otherwise ClassCastException is thrown after all
      // six lookups succeed.
      return new FragmentBindPhoneBinding((LinearLayout) rootView, confirm, getVerificationCode,
          inputPhone, inputVerificationCode, title, tvMessage);
    }
    // Turns the id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
