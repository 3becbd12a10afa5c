/*
 * Wraps an inflated header layout whose root is a LinearLayout holding one required RecyclerView.
 * Both inflate overloads inflate the layout resource and pass the new root to bind. bind can also
 * be called directly on a view inflated elsewhere: it looks up the RecyclerView by id and builds a
 * holder whose fields never change afterwards.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class SubjectDetailHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final RecyclerView headerRecyclerView;

  private SubjectDetailHeaderViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerContainer, @NonNull RecyclerView headerRecyclerView) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.headerRecyclerView = headerRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubjectDetailHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubjectDetailHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the root's layout params be generated for that parent
    // without attaching it, so inflate returns the root itself rather than the parent;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.e8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubjectDetailHeaderViewBinding bind(@NonNull View rootView) {
    // The root is reused as headerContainer, so that field and getRoot return the same view; a
    // root of any other class fails this cast with ClassCastException.
    LinearLayout headerContainer = (LinearLayout) rootView;

    int id = R.id.q5;
    // The lookup searches below the root; a null result means the layout lacks the child, and the
    // exception message carries the id's full resource name.
    RecyclerView headerRecyclerView = ViewBindings.findChildViewById(rootView, id);
    if (headerRecyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new SubjectDetailHeaderViewBinding((LinearLayout) rootView, headerContainer,
        headerRecyclerView);
  }
}
