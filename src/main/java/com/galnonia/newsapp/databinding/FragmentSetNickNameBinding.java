/*
 * Exposes the root and six child widgets of a LinearLayout-rooted layout through final fields.
 * inflate builds the tree and optionally adds it to a parent before delegating to bind. bind looks
 * up each child by ID, stopping at the first absent one to throw a NullPointerException that names
 * its resource. A returned binding therefore has no null fields.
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

public final class FragmentSetNickNameBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose covariant LinearLayout return spares callers a
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirm;

  @NonNull
  public final EditText inputNickName;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout skipContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView userPrompt;

  private FragmentSetNickNameBinding(@NonNull LinearLayout rootView, @NonNull Button confirm,
      @NonNull EditText inputNickName, @NonNull ImageView ivClear,
      @NonNull LinearLayout skipContainer, @NonNull TextView title, @NonNull TextView userPrompt) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.inputNickName = inputNickName;
    this.ivClear = ivClear;
    this.skipContainer = skipContainer;
    this.title = title;
    this.userPrompt = userPrompt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetNickNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to size the root's layout parameters; attaching is left to the
    // addView below so that the flag alone decides it, and bind then receives the same root either
    // way.
    View root = inflater.inflate(R.layout.X1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetNickNameBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order, which sets which ID is reported: with userPrompt and
      // ivClear both absent, the check for ivClear fails first and its ID is the one named.
      id = R.id.z2;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.a7;
      EditText inputNickName = ViewBindings.findChildViewById(rootView, id);
      if (inputNickName == null) {
        break missingId;
      }

      id = R.id.s7;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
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

      id = R.id.wk;
      TextView userPrompt = ViewBindings.findChildViewById(rootView, id);
      if (userPrompt == null) {
        break missingId;
      }

      return new FragmentSetNickNameBinding((LinearLayout) rootView, confirm, inputNickName, ivClear,
          skipContainer, title, userPrompt);
    }
    // Resolves the numeric ID to its full resource name for the message; an ID the resources don't
    // know would raise Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
