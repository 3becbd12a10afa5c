/*
 * Binds the item_tab_normal_fragment layout: a FrameLayout root with a name TextView and a
 * ShapeView. bind looks up tv_name, then v_line, and throws NullPointerException naming the first
 * one missing. inflate just builds the tree and forwards it.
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

import cn.bratetia.android.widget.shape.view.ShapeView;

import com.galnonia.newsapp.R;

public final class ItemTabNormalFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as ShapeView, so the v_line view in the layout must be that class or a subclass for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final ShapeView vLine;

  private ItemTabNormalFragmentBinding(@NonNull FrameLayout rootView, @NonNull TextView tvName,
      @NonNull ShapeView vLine) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabNormalFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabNormalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attaching out of inflate; parent only sets the root's LayoutParams, and
    // the addView below needs it to be non-null.
    View root = inflater.inflate(R.layout.item_tab_normal_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabNormalFragmentBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Checked only after tv_name is found; if both views are absent, the message names tv_name.
      id = R.id.v_line;
      ShapeView vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new ItemTabNormalFragmentBinding((FrameLayout) rootView, tvName, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
