/*
 * Binds layout A0, rooted at a DialogGrayFragment, to two ShapeTextView fields and one TextView so
 * callers reach them directly. Inflation always ends in bind, which looks up ids y, h3 and ee in
 * that order. It stops at the first one absent and throws a NullPointerException that names it.
 * Otherwise all three fields are set together through the private constructor.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bratetia.android.widget.shape.view.ShapeTextView;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.widget.gray.DialogGrayFragment;

public final class DialogPrivacyPolicyDetentionBinding implements ViewBinding {
  @NonNull
  private final DialogGrayFragment rootView;

  @NonNull
  public final ShapeTextView agree;

  @NonNull
  public final TextView detentionContent;

  @NonNull
  public final ShapeTextView quitApp;

  private DialogPrivacyPolicyDetentionBinding(@NonNull DialogGrayFragment rootView,
      @NonNull ShapeTextView agree, @NonNull TextView detentionContent,
      @NonNull ShapeTextView quitApp) {
    this.rootView = rootView;
    this.agree = agree;
    this.detentionContent = detentionContent;
    this.quitApp = quitApp;
  }

  @Override
  @NonNull
  public DialogGrayFragment getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyPolicyDetentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyPolicyDetentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. The view is added afterwards only
    // if attachToParent is true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.A0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyPolicyDetentionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.y;
      // The result type is inferred from the variable, so a view with this id that is not a
      // ShapeTextView fails with ClassCastException here rather than yielding null.
      ShapeTextView agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.h3;
      TextView detentionContent = ViewBindings.findChildViewById(rootView, id);
      if (detentionContent == null) {
        break missingId;
      }

      id = R.id.ee;
      ShapeTextView quitApp = ViewBindings.findChildViewById(rootView, id);
      if (quitApp == null) {
        break missingId;
      }

      return new DialogPrivacyPolicyDetentionBinding((DialogGrayFragment) rootView, agree,
          detentionContent, quitApp);
    }
    // Reached only through a break, with id still holding the failed lookup's value; for example,
    // a layout that has y but lacks h3 reports h3's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
