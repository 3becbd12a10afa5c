/*
 * Gives typed access to the views of layout E0, rooted at a DialogGrayFragment, among them a
 * RadioGroup and four RadioButtons stored as separate fields. Inflation always finishes in bind,
 * which looks up nine ids in a fixed order and throws at the first missing one, naming its
 * resource. Only when all nine resolve does the private constructor receive them. Each field is
 * final, so the references stay tied to the tree they were found in.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.widget.gray.DialogGrayFragment;

public final class DialogSwitchFlavorBinding implements ViewBinding {
  @NonNull
  private final DialogGrayFragment rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView copyPushToken;

  @NonNull
  public final TextView ok;

  /**
   * The four radio fields are found by their own ids, independently of radioGroup; nothing here
   * checks that they sit inside that group or sets their order within it.
   */
  @NonNull
  public final RadioButton radio0;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final RadioButton radio3;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView title;

  private DialogSwitchFlavorBinding(@NonNull DialogGrayFragment rootView, @NonNull TextView cancel,
      @NonNull TextView copyPushToken, @NonNull TextView ok, @NonNull RadioButton radio0,
      @NonNull RadioButton radio1, @NonNull RadioButton radio2, @NonNull RadioButton radio3,
      @NonNull RadioGroup radioGroup, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.copyPushToken = copyPushToken;
    this.ok = ok;
    this.radio0 = radio0;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radioGroup = radioGroup;
    this.title = title;
  }

  @Override
  @NonNull
  public DialogGrayFragment getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSwitchFlavorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSwitchFlavorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching is a separate addView
    // done only when attachToParent is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.E0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSwitchFlavorBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id first, so after a break id names the failed view; for example, with ge,
    // he and ie present but je missing, the checks stop at je and ke and oh are never looked up.
    missingId: {
      id = R.id.V0;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.P2;
      TextView copyPushToken = ViewBindings.findChildViewById(rootView, id);
      if (copyPushToken == null) {
        break missingId;
      }

      id = R.id.Nb;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.ge;
      RadioButton radio0 = ViewBindings.findChildViewById(rootView, id);
      if (radio0 == null) {
        break missingId;
      }

      id = R.id.he;
      RadioButton radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.ie;
      RadioButton radio2 = ViewBindings.findChildViewById(rootView, id);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.je;
      RadioButton radio3 = ViewBindings.findChildViewById(rootView, id);
      if (radio3 == null) {
        break missingId;
      }

      id = R.id.ke;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.oh;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the top view of E0 is not a
      // DialogGrayFragment.
      return new DialogSwitchFlavorBinding((DialogGrayFragment) rootView, cancel, copyPushToken, ok,
          radio0, radio1, radio2, radio3, radioGroup, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
