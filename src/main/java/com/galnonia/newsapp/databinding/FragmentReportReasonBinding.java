/*
 * Binds the commit button and the list of R.layout.R1 to typed fields. inflate builds the view
 * tree and passes its root to bind. bind fetches both views by id and throws, naming the id, when
 * either one is absent.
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

import cn.bratetia.android.widget.shape.view.ShapeTextView;

import com.galnonia.newsapp.R;

public final class FragmentReportReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView commit;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentReportReasonBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView commit, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.commit = commit;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's root rather than the parent, so bind
    // searches the right tree.
    View root = inflater.inflate(R.layout.R1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportReasonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // commit is looked up before recyclerView, so when both are missing the message names R.id.q2
    // and the second lookup never happens.
    missingId: {
      id = R.id.q2;
      ShapeTextView commit = ViewBindings.findChildViewById(rootView, id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.qe;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout, which matches the type getRoot
      // returns.
      return new FragmentReportReasonBinding((LinearLayout) rootView, commit, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
