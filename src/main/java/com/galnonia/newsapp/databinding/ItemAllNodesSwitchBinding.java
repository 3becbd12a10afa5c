/*
 * Wraps a list item layout whose LinearLayout root holds an ImageView, a FrameLayout and a
 * TextView. bind checks the three children in the order K1, E5, F5 and stops at the first one
 * missing. It also exposes the root a second time as ianItem, so callers reach the same view
 * through ianItem and through getRoot.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class ItemAllNodesSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final LinearLayout ianItem;

  @NonNull
  public final FrameLayout ianItemDrag;

  @NonNull
  public final TextView ianName;

  private ItemAllNodesSwitchBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIv,
      @NonNull LinearLayout ianItem, @NonNull FrameLayout ianItemDrag, @NonNull TextView ianName) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.ianItem = ianItem;
    this.ianItemDrag = ianItemDrag;
    this.ianName = ianName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllNodesSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllNodesSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed only while attachToParent is false; otherwise addView below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.M2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllNodesSwitchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before every lookup so that the error below can name exactly which child
      // was absent.
      id = R.id.K1;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      // ianItem is the root itself, not a looked-up child, because findChildViewById does not
      // match the root's own id. No null check is needed, and ianItem is the same object that
      // getRoot returns.
      LinearLayout ianItem = (LinearLayout) rootView;

      id = R.id.E5;
      FrameLayout ianItemDrag = ViewBindings.findChildViewById(rootView, id);
      if (ianItemDrag == null) {
        break missingId;
      }

      id = R.id.F5;
      TextView ianName = ViewBindings.findChildViewById(rootView, id);
      if (ianName == null) {
        break missingId;
      }

      return new ItemAllNodesSwitchBinding((LinearLayout) rootView, closeIv, ianItem, ianItemDrag,
          ianName);
    }
    // Reached only by a break. id then holds the first of K1, E5, F5 that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
