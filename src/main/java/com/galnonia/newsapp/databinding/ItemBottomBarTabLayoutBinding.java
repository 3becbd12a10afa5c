/*
 * Wraps a tab item layout whose FrameLayout root contains two ImageViews and three TextViews, and
 * also exposes the root as itemLayout. bind looks the children up in the order G5, te, ue, oh, Rj
 * and gives up at the first miss. For example, if te and Rj were both absent, the exception would
 * name te only.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class ItemBottomBarTabLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout itemLayout;

  @NonNull
  public final TextView redNew;

  @NonNull
  public final ImageView redPoint;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvUnread;

  /**
   * Private, so bind is the only way to create an instance. That keeps every field non-null as the
   * annotations declare.
   */
  private ItemBottomBarTabLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon,
      @NonNull FrameLayout itemLayout, @NonNull TextView redNew, @NonNull ImageView redPoint,
      @NonNull TextView title, @NonNull TextView tvUnread) {
    this.rootView = rootView;
    this.icon = icon;
    this.itemLayout = itemLayout;
    this.redNew = redNew;
    this.redPoint = redPoint;
    this.title = title;
    this.tvUnread = tvUnread;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomBarTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomBarTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching is a separate step below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.N2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomBarTabLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.G5;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // itemLayout is the root view itself, since findChildViewById searches only its descendants.
      // It is therefore identical to what getRoot returns.
      FrameLayout itemLayout = (FrameLayout) rootView;

      id = R.id.te;
      TextView redNew = ViewBindings.findChildViewById(rootView, id);
      if (redNew == null) {
        break missingId;
      }

      id = R.id.ue;
      ImageView redPoint = ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      id = R.id.oh;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.Rj;
      TextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      return new ItemBottomBarTabLayoutBinding((FrameLayout) rootView, icon, itemLayout, redNew,
          redPoint, title, tvUnread);
    }
    // getResourceName expands the failing id into its full resource name, so the message points at
    // the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
