/*
 * Holds typed references to the widgets of one LinearLayout-rooted layout so callers reach them
 * without repeated ID lookups. Both inflate overloads build the view tree and pass it to bind,
 * which finds four required children by ID and throws if any is absent, so an instance exists only
 * with every field set. Nothing changes after construction.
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

public final class FragmentSetFirstNewPasswordBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to LinearLayout, so a root of any other type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirm;

  @NonNull
  public final EditText inputPassword;

  @NonNull
  public final LinearLayout skipContainer;

  @NonNull
  public final TextView title;

  private FragmentSetFirstNewPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button confirm, @NonNull EditText inputPassword,
      @NonNull LinearLayout skipContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.inputPassword = inputPassword;
    this.skipContainer = skipContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetFirstNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetFirstNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive the root's layout parameters from it
    // without attaching; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.V1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetFirstNewPasswordBinding bind(@NonNull View rootView) {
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

      id = R.id.Jf;
      LinearLayout skipContainer = ViewBindings.findChildViewById(rootView, id);
      if (skipContainer == null) {
        break missingId;
      }

      id = R.id.oh;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentSetFirstNewPasswordBinding((LinearLayout) rootView, confirm, inputPassword,
          skipContainer, title);
    }
    // Reached only through a break, with id holding the first failed lookup in the order above;
    // e.g. if both inputPassword and title are absent, only the inputPassword ID is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
