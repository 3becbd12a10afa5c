/*
 * Wraps a header layout whose FrameLayout root also serves as the title bar frame, and exposes
 * typed final references to an ImageView, a LinearLayout, a plain View, a RelativeLayout and a
 * TextView inside it. Both inflate overloads build the view tree and hand it to bind. Callers can
 * also call bind directly on a tree they already hold. bind checks each required child and throws
 * if any is absent.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class RegisterHeaderBinding implements ViewBinding {
  /**
   * Refers to the same object as titleBarFrame, because bind casts the one root view for both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout backContainer;

  @NonNull
  public final View oneLine;

  @NonNull
  public final FrameLayout titleBarFrame;

  @NonNull
  public final RelativeLayout toolBarContainer;

  @NonNull
  public final TextView topTitle;

  private RegisterHeaderBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout backContainer, @NonNull View oneLine,
      @NonNull FrameLayout titleBarFrame, @NonNull RelativeLayout toolBarContainer,
      @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.back = back;
    this.backContainer = backContainer;
    this.oneLine = oneLine;
    this.titleBarFrame = titleBarFrame;
    this.toolBarContainer = toolBarContainer;
    this.topTitle = topTitle;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a parent and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build matching LayoutParams while the
    // adding is done below; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.Y7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.Z;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.a0;
      LinearLayout backContainer = ViewBindings.findChildViewById(rootView, id);
      if (backContainer == null) {
        break missingId;
      }

      id = R.id.Pb;
      View oneLine = ViewBindings.findChildViewById(rootView, id);
      if (oneLine == null) {
        break missingId;
      }

      // The root itself is the title bar frame, so it needs no lookup and cannot be reported
      // missing; the cast throws ClassCastException if the root is not a FrameLayout.
      FrameLayout titleBarFrame = (FrameLayout) rootView;

      id = R.id.yh;
      RelativeLayout toolBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolBarContainer == null) {
        break missingId;
      }

      id = R.id.ai;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      return new RegisterHeaderBinding((FrameLayout) rootView, back, backContainer, oneLine,
          titleBarFrame, toolBarContainer, topTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
