/*
 * Maps the fragment_change_intro layout onto a text view used as a button, a text input and a
 * prompt text view, the same field set as the common change binding but read from a different
 * layout. inflate creates the tree, and bind finds each child by id before it builds the binding.
 * The root must be a LinearLayout. A missing child makes bind throw a NullPointerException naming
 * its id.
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
 * getRoot returns the LinearLayout holding affirmButton, nickName and userPrompt, all set once by
 * the private constructor.
 */
public final class FragmentChangeIntroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView affirmButton;

  @NonNull
  public final EditText nickName;

  @NonNull
  public final TextView userPrompt;

  private FragmentChangeIntroBinding(@NonNull LinearLayout rootView,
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
  public static FragmentChangeIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below; a parent only shapes layout params. A null parent with
    // attachToParent true throws.
    View root = inflater.inflate(R.layout.fragment_change_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeIntroBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    // Checks affirm_button, nick_name, user_prompt in that order and stops at the first miss.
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

      // Throws ClassCastException unless the root is a LinearLayout.
      return new FragmentChangeIntroBinding((LinearLayout) rootView, affirmButton, nickName,
          userPrompt);
    }
    // Reports the resource name of the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
