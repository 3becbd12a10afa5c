/*
 * Binds layout R.layout.A2, a LinearLayout root with three required TextViews. bind looks up
 * checkUser, imageEditor and responseEditor in that order. It also exposes the root a second time
 * as editorContainer, so both fields point at one view. Callers get the binding from inflate or
 * from bind on an existing tree.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class ImgtxtVideoItemFooterEditorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView checkUser;

  /**
   * Same object as rootView, not a separate child; changes made through either field affect one
   * view.
   */
  @NonNull
  public final LinearLayout editorContainer;

  @NonNull
  public final TextView imageEditor;

  @NonNull
  public final TextView responseEditor;

  private ImgtxtVideoItemFooterEditorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView checkUser, @NonNull LinearLayout editorContainer,
      @NonNull TextView imageEditor, @NonNull TextView responseEditor) {
    this.rootView = rootView;
    this.checkUser = checkUser;
    this.editorContainer = editorContainer;
    this.imageEditor = imageEditor;
    this.responseEditor = responseEditor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImgtxtVideoItemFooterEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach; callers add the returned root to a container
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImgtxtVideoItemFooterEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.A2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImgtxtVideoItemFooterEditorBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.s1;
      TextView checkUser = ViewBindings.findChildViewById(rootView, id);
      if (checkUser == null) {
        break missingId;
      }

      // No lookup is done for editorContainer: it is the root cast to LinearLayout, and a root of
      // another type throws ClassCastException here, before imageEditor is searched.
      LinearLayout editorContainer = (LinearLayout) rootView;

      id = R.id.r6;
      TextView imageEditor = ViewBindings.findChildViewById(rootView, id);
      if (imageEditor == null) {
        break missingId;
      }

      // If checkUser and imageEditor are found but R.id.Ke is not, the thrown message names
      // R.id.Ke.
      id = R.id.Ke;
      TextView responseEditor = ViewBindings.findChildViewById(rootView, id);
      if (responseEditor == null) {
        break missingId;
      }

      return new ImgtxtVideoItemFooterEditorBinding((LinearLayout) rootView, checkUser,
          editorContainer, imageEditor, responseEditor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
