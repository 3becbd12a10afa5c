/*
 * Maps the fragment_cancellation_identity_verify layout onto four typed views: two text views, a
 * confirm button and a code input. inflate builds the tree, and bind finds each child by id, in
 * field order, before it builds the binding through the private constructor. The root must be a
 * LinearLayout because bind casts it. The first child that can't be found stops bind with a
 * NullPointerException carrying its resource name, so a returned binding has every field set.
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
 * getRoot returns the LinearLayout that holds all four views; getVerificationCode here is a
 * TextView field, not a method.
 */
public final class FragmentCancellationIdentityVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView codeHadSend;

  @NonNull
  public final Button confirm;

  @NonNull
  public final TextView getVerificationCode;

  @NonNull
  public final EditText inputVerificationCode;

  private FragmentCancellationIdentityVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView codeHadSend, @NonNull Button confirm,
      @NonNull TextView getVerificationCode,
      @NonNull EditText inputVerificationCode) {
    this.rootView = rootView;
    this.codeHadSend = codeHadSend;
    this.confirm = confirm;
    this.getVerificationCode = getVerificationCode;
    this.inputVerificationCode = inputVerificationCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCancellationIdentityVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root is returned detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCancellationIdentityVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. A parent only provides layout params, and addView
    // below attaches when requested; that call throws if the parent is null.
    View root = inflater.inflate(R.layout.fragment_cancellation_identity_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCancellationIdentityVerifyBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    // Order is code_had_send, confirm, get_verification_code, input_verification_code. A layout
    // lacking only confirm fails with confirm's name, and the last two ids are not looked up.
    missingId: {
      id = R.id.code_had_send;
      TextView codeHadSend = ViewBindings.findChildViewById(rootView, id);
      if (codeHadSend == null) {
        break missingId;
      }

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

      id = R.id.input_verification_code;
      EditText inputVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (inputVerificationCode == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element is not a LinearLayout.
      return new FragmentCancellationIdentityVerifyBinding((LinearLayout) rootView, codeHadSend,
          confirm, getVerificationCode, inputVerificationCode);
    }
    // id holds the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
