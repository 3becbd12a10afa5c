/*
 * Binds a layout whose FrameLayout root, exposed both through getRoot and as layoutTextSizeChange,
 * contains one required TextView. inflate builds the views and delegates to bind, which casts the
 * root, finds the TextView by id and fails fast if it is absent.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class TextSizeChangeNotifyLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutTextSizeChange;

  @NonNull
  public final TextView messageTextSizeChange;

  private TextSizeChangeNotifyLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutTextSizeChange, @NonNull TextView messageTextSizeChange) {
    this.rootView = rootView;
    this.layoutTextSizeChange = layoutTextSizeChange;
    this.messageTextSizeChange = messageTextSizeChange;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextSizeChangeNotifyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextSizeChangeNotifyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using the parent only for layout params, then adding the view separately, means the inflated
    // FrameLayout itself reaches bind even when attachToParent is true.
    View root = inflater.inflate(R.layout.h8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextSizeChangeNotifyLayoutBinding bind(@NonNull View rootView) {
    // Same object as rootView; the two references let callers use either the generic root or the
    // named field.
    FrameLayout layoutTextSizeChange = (FrameLayout) rootView;

    int id = R.id.cb;
    // The generic lookup returns whatever type the assignment expects, so a child with this id
    // that is not a TextView fails here with ClassCastException.
    TextView messageTextSizeChange = ViewBindings.findChildViewById(rootView, id);
    if (messageTextSizeChange == null) {
      // The message ends with the id's full name in the package:type/entry form returned by
      // getResourceName, naming which view the layout is missing.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new TextSizeChangeNotifyLayoutBinding((FrameLayout) rootView, layoutTextSizeChange,
        messageTextSizeChange);
  }
}
