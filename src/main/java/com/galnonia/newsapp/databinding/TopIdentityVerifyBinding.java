/*
 * Binds a top bar whose LinearLayout root holds a required ImageView and a required TextView.
 * inflate inflates the layout and calls bind, which looks up both children in turn, reuses the
 * root as llTop, and builds the holder. A missing child makes bind throw before any holder exists,
 * so a returned binding always has all three fields set.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class TopIdentityVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backContainer;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView title;

  private TopIdentityVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backContainer, @NonNull LinearLayout llTop, @NonNull TextView title) {
    this.rootView = rootView;
    this.backContainer = backContainer;
    this.llTop = llTop;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopIdentityVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopIdentityVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent and false keeps the root unattached and returned as-is;
    // attachToParent true adds it and needs a non-null parent.
    View root = inflater.inflate(R.layout.i8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopIdentityVerifyBinding bind(@NonNull View rootView) {
    // Children are checked in field order and the first missing one throws, so if both are absent
    // only the ImageView's id appears in the message.
    int id = R.id.a0;
    ImageView backContainer = ViewBindings.findChildViewById(rootView, id);
    if (backContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // llTop is the root view itself, so it and getRoot return one object; a root that is not a
    // LinearLayout fails here.
    LinearLayout llTop = (LinearLayout) rootView;

    // id is reused for the second lookup so the error branch below reports this id, not the
    // earlier one.
    id = R.id.oh;
    TextView title = ViewBindings.findChildViewById(rootView, id);
    if (title == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new TopIdentityVerifyBinding((LinearLayout) rootView, backContainer, llTop, title);
  }
}
