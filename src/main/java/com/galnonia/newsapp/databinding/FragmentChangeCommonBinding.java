/*
 * Maps the fragment_change_common layout onto a text view used as a button, a text input and a
 * prompt text view. inflate creates the tree, and bind finds each child by id before it builds the
 * binding through the private constructor. The root must be a LinearLayout. A missing child stops
 * bind with a NullPointerException naming its id.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

/**
 * getRoot returns the LinearLayout holding affirmButton, nickName and userPrompt, all non-null
 * once bind succeeds.
 */
public final class FragmentChangeCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView affirmButton;

  @NonNull
  public final EditText nickName;

  @NonNull
  public final TextView userPrompt;

  private FragmentChangeCommonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView affirmButton, @NonNull EditText nickName, @NonNull TextView userPrompt) {
    this.rootView = rootView;
    this.affirmButton = affirmButton;
    this.nickName = nickName;
    this.userPrompt = userPrompt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent and no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a parent only supplies layout params. attachToParent true with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_change_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeCommonBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    // Order is affirm_button, nick_name, user_prompt; the first absent id is the one reported.
    missingId: {
      id = R.id.affirm_button;
      TextView affirmButton = ViewBindings.findChildViewById(rootView, id);
      if (affirmButton == null) {
        break missingId;
      }

      id = R.id.nick_name;
      EditText nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.user_prompt;
      TextView userPrompt = ViewBindings.findChildViewById(rootView, id);
      if (userPrompt == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentChangeCommonBinding((LinearLayout) rootView, affirmButton, nickName,
          userPrompt);
    }
    // id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
