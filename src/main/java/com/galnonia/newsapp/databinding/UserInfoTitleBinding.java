/*
 * Binds a title bar whose FrameLayout root holds five required views: an ImageView, a Button, a
 * plain View, a TextView and a RelativeLayout. inflate inflates the layout and calls bind, which
 * finds each child by id in field order and reuses the root as titleBarFrame. Any missing child
 * stops bind with a NullPointerException, so a returned holder always has every field set.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class UserInfoTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button buttonEdit;

  @NonNull
  public final View oneLine;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout titleBarFrame;

  @NonNull
  public final RelativeLayout toolBarContainer;

  private UserInfoTitleBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull Button buttonEdit, @NonNull View oneLine, @NonNull TextView title,
      @NonNull FrameLayout titleBarFrame, @NonNull RelativeLayout toolBarContainer) {
    this.rootView = rootView;
    this.back = back;
    this.buttonEdit = buttonEdit;
    this.oneLine = oneLine;
    this.title = title;
    this.titleBarFrame = titleBarFrame;
    this.toolBarContainer = toolBarContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInfoTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInfoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching makes inflate return the FrameLayout root,
    // not the parent; the root is added only when attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.o8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInfoTitleBinding bind(@NonNull View rootView) {
    int id = R.id.Z;
    // findChildViewById is generic, so its result is cast to the assigned type here; a child with
    // this id that is not an ImageView fails with ClassCastException.
    ImageView back = ViewBindings.findChildViewById(rootView, id);
    if (back == null) {
      // The message carries the id's full package:type/entry resource name from getResourceName,
      // naming the absent view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reusing id keeps each error branch reporting the id of its own lookup; when several children
    // are missing, only the first in this order is reported.
    id = R.id.S0;
    Button buttonEdit = ViewBindings.findChildViewById(rootView, id);
    if (buttonEdit == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.Pb;
    // Typed only as View, so any view class with this id is accepted; only its absence fails.
    View oneLine = ViewBindings.findChildViewById(rootView, id);
    if (oneLine == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.oh;
    TextView title = ViewBindings.findChildViewById(rootView, id);
    if (title == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root serves as titleBarFrame, so that field and getRoot return the same object; a root
    // of any class other than FrameLayout fails here.
    FrameLayout titleBarFrame = (FrameLayout) rootView;

    id = R.id.yh;
    // Looked up after the root cast, so a wrong root class is reported before a missing container.
    RelativeLayout toolBarContainer = ViewBindings.findChildViewById(rootView, id);
    if (toolBarContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only after all five lookups and the cast succeed, so every field of the holder is
    // set.
    return new UserInfoTitleBinding((FrameLayout) rootView, back, buttonEdit, oneLine, title,
        titleBarFrame, toolBarContainer);
  }
}
