/*
 * Binds a layout whose root is a LinearLayout containing a CheckBox and a TextView, exposing both
 * as typed fields. bind checks the CheckBox first and the TextView second and builds the object
 * only when both are found. Otherwise it throws NullPointerException with the missing id's
 * resource name.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class ActivityPublishCitizensBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkboxAgreement;

  @NonNull
  public final TextView usageAgreement;

  private ActivityPublishCitizensBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkboxAgreement, @NonNull TextView usageAgreement) {
    this.rootView = rootView;
    this.checkboxAgreement = checkboxAgreement;
    this.usageAgreement = usageAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishCitizensBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must place getRoot() in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishCitizensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attachment happens on the next
    // line, so bind always gets the inflated root.
    View root = inflater.inflate(R.layout.x, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishCitizensBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.t1;
      CheckBox checkboxAgreement = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAgreement == null) {
        break missingId;
      }

      id = R.id.fk;
      TextView usageAgreement = ViewBindings.findChildViewById(rootView, id);
      if (usageAgreement == null) {
        break missingId;
      }

      // Reached only if both lookups returned views; the LinearLayout cast fails with
      // ClassCastException for a root of another type.
      return new ActivityPublishCitizensBinding((LinearLayout) rootView, checkboxAgreement,
          usageAgreement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
