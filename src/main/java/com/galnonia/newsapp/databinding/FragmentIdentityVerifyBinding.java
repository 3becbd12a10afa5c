/*
 * Exposes the views of an identity-verification layout under a LinearLayout root: a back image, a
 * top bar, a title, two informational texts, a code input field and a confirm button. inflate
 * produces the view tree and passes it to bind. bind must find all seven child ids before the
 * holder exists, and getRoot returns the top view that inflate created.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class FragmentIdentityVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backContainer;

  @NonNull
  public final TextView codeHadSend;

  @NonNull
  public final Button confirm;

  @NonNull
  public final TextView getVerificationCode;

  /**
   * Typed as EditText, so the view under this id must be an EditText or a subclass; otherwise the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText inputVerificationCode;

  @NonNull
  public final FrameLayout llTop;

  @NonNull
  public final TextView title;

  /**
   * Private, so the only way to get an instance is through bind, which null-checks all seven views
   * first.
   */
  private FragmentIdentityVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backContainer, @NonNull TextView codeHadSend, @NonNull Button confirm,
      @NonNull TextView getVerificationCode, @NonNull EditText inputVerificationCode,
      @NonNull FrameLayout llTop, @NonNull TextView title) {
    this.rootView = rootView;
    this.backContainer = backContainer;
    this.codeHadSend = codeHadSend;
    this.confirm = confirm;
    this.getVerificationCode = getVerificationCode;
    this.inputVerificationCode = inputVerificationCode;
    this.llTop = llTop;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIdentityVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params generated by a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIdentityVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent generate layout params, and
    // addView runs only when requested; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.k1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdentityVerifyBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. For example, if only the input field were missing, the
    // first four lookups succeed, id stops at the input field's id, and the exception message
    // carries that id's resource name.
    int id;
    missingId: {
      id = R.id.a0;
      ImageView backContainer = ViewBindings.findChildViewById(rootView, id);
      if (backContainer == null) {
        break missingId;
      }

      id = R.id.M1;
      TextView codeHadSend = ViewBindings.findChildViewById(rootView, id);
      if (codeHadSend == null) {
        break missingId;
      }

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

      id = R.id.d7;
      EditText inputVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (inputVerificationCode == null) {
        break missingId;
      }

      id = R.id.S9;
      FrameLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.oh;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reaching here means all seven lookups succeeded; the cast assumes the layout's top view is
      // a LinearLayout.
      return new FragmentIdentityVerifyBinding((LinearLayout) rootView, backContainer, codeHadSend,
          confirm, getVerificationCode, inputVerificationCode, llTop, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
