/*
 * Binds the dialog_news_feedback_text layout to a holder of its DialogGrayFragment root and one
 * ShapeTextView called name. inflate builds the tree and bind looks the text view up, throwing a
 * NullPointerException with the id's resource name when it is absent.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bratetia.android.widget.shape.view.ShapeTextView;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.widget.gray.DialogGrayFragment;

public final class DialogNewsFeedbackTextBinding implements ViewBinding {
  @NonNull
  private final DialogGrayFragment rootView;

  @NonNull
  public final ShapeTextView name;

  private DialogNewsFeedbackTextBinding(@NonNull DialogGrayFragment rootView,
      @NonNull ShapeTextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public DialogGrayFragment getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflater builds no layout parameters for the root and its layout_
   * attributes in XML are ignored.
   */
  @NonNull
  public static DialogNewsFeedbackTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewsFeedbackTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_news_feedback_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewsFeedbackTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.name;
      // If the view with this id is not a ShapeTextView, this assignment throws ClassCastException
      // rather than the missing-view exception.
      ShapeTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new DialogNewsFeedbackTextBinding((DialogGrayFragment) rootView, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
