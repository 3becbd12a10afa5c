/*
 * Holds a typed reference to the one required child of the item_image_picker_take layout, so
 * callers avoid repeated id lookups. Both inflate overloads build the view tree and pass it to
 * bind, which finds the child and builds the holder, or throws if it is absent.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class ItemImagePickerTakeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found among the root's descendants by id ipt_take, not only among its direct children.
   */
  @NonNull
  public final FrameLayout iptTake;

  /**
   * Private, so every instance comes from bind, after the child has been checked to be non-null.
   */
  private ItemImagePickerTakeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout iptTake) {
    this.rootView = rootView;
    this.iptTake = iptTake;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImagePickerTakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImagePickerTakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; attaching is done by hand
    // on the next lines.
    View root = inflater.inflate(R.layout.item_image_picker_take, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true, because addView is called on
      // it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImagePickerTakeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ipt_take;
      FrameLayout iptTake = ViewBindings.findChildViewById(rootView, id);
      if (iptTake == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type fails with
      // ClassCastException.
      return new ItemImagePickerTakeBinding((ConstraintLayout) rootView, iptTake);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the full resource, of the form package:id/ipt_take.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
