/*
 * Binds an agreement row whose FrameLayout root holds a checkbox and three TextViews. inflate
 * produces the root and calls bind. bind first takes the root as agreementContainer, then looks up
 * the four children in order, and builds the binding through the private constructor. getRoot and
 * agreementContainer return the same object. The first missing child makes bind throw with that
 * child's resource name.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class ItemCheckAgreementBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Set in bind from the root itself, so it is identical to rootView.
   */
  @NonNull
  public final FrameLayout agreementContainer;

  /**
   * The field name is a plain word, and the view is found by id like the others.
   */
  @NonNull
  public final TextView and;

  @NonNull
  public final CheckBox checkboxAgreement;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView usageAgreement;

  /**
   * Reached only from bind after every lookup has succeeded.
   */
  private ItemCheckAgreementBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout agreementContainer, @NonNull TextView and,
      @NonNull CheckBox checkboxAgreement, @NonNull TextView privacyPolicy,
      @NonNull TextView usageAgreement) {
    this.rootView = rootView;
    this.agreementContainer = agreementContainer;
    this.and = and;
    this.checkboxAgreement = checkboxAgreement;
    this.privacyPolicy = privacyPolicy;
    this.usageAgreement = usageAgreement;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.R3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckAgreementBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException at once.
      FrameLayout agreementContainer = (FrameLayout) rootView;

      id = R.id.F;
      TextView and = ViewBindings.findChildViewById(rootView, id);
      if (and == null) {
        break missingId;
      }

      id = R.id.t1;
      // The CheckBox type comes from this assignment; a view of another type with this id throws
      // ClassCastException.
      CheckBox checkboxAgreement = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAgreement == null) {
        break missingId;
      }

      id = R.id.Gd;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.fk;
      TextView usageAgreement = ViewBindings.findChildViewById(rootView, id);
      if (usageAgreement == null) {
        break missingId;
      }

      return new ItemCheckAgreementBinding((FrameLayout) rootView, agreementContainer, and,
          checkboxAgreement, privacyPolicy, usageAgreement);
    }
    // For example, a missing privacyPolicy view leaves id as R.id.Gd, and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
