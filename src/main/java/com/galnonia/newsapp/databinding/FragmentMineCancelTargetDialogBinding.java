/*
 * Holds typed references to the fragment_mine_cancel_target_dialog layout, whose root is a
 * DialogGrayFragment view with two text views and a FrameLayout inside it. Bind looks up the three
 * children by id and throws, naming the first missing one, if any is absent. Otherwise it casts
 * the root and builds the holder.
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
import com.galnonia.newsapp.widget.gray.DialogGrayFragment;

public final class FragmentMineCancelTargetDialogBinding implements ViewBinding {
  /**
   * The root is typed as DialogGrayFragment, so getRoot hands callers that class directly. The
   * cast in bind fails with ClassCastException if the inflated root is another type.
   */
  @NonNull
  private final DialogGrayFragment rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView cancelTarget;

  @NonNull
  public final FrameLayout contentLayout;

  private FragmentMineCancelTargetDialogBinding(@NonNull DialogGrayFragment rootView,
      @NonNull TextView cancel, @NonNull TextView cancelTarget,
      @NonNull FrameLayout contentLayout) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.cancelTarget = cancelTarget;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public DialogGrayFragment getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineCancelTargetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineCancelTargetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // AttachToParent is passed as false so that inflate returns the layout's own root rather than
    // parent. Attaching is left to the addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mine_cancel_target_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineCancelTargetDialogBinding bind(@NonNull View rootView) {
    int id;
    // If cancel and cancelTarget are found but contentLayout is not, the block is left with id
    // equal to R.id.contentLayout and the message names that id.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cancelTarget;
      TextView cancelTarget = ViewBindings.findChildViewById(rootView, id);
      if (cancelTarget == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      return new FragmentMineCancelTargetDialogBinding((DialogGrayFragment) rootView, cancel,
          cancelTarget, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
