/*
 * Binds the dialog_news_feedback layout, whose one required child is the recycler_view list, to a
 * holder rooted at a DialogGrayFragment. inflate builds the tree and bind looks the list up,
 * throwing a NullPointerException that names recycler_view when it is absent.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.widget.gray.DialogGrayFragment;

public final class DialogNewsFeedbackBinding implements ViewBinding {
  @NonNull
  private final DialogGrayFragment rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogNewsFeedbackBinding(@NonNull DialogGrayFragment rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public DialogGrayFragment getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewsFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewsFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; a true attachToParent adds
    // it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_news_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewsFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block leads straight to the throw; the block only ends normally through
    // its return.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast only after the list was found, so a missing list is reported before a
      // wrong root type.
      return new DialogNewsFeedbackBinding((DialogGrayFragment) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
