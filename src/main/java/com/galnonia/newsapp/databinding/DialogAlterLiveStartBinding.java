/*
 * Binds dialog_alter_live_start, whose DialogGrayFragment root carries three TextViews, a Space
 * and a plain View. bind fetches alter_mobile_net, cancel, live_start_diver, ok and view_line in
 * that order, so when several are missing the exception reports the earliest. Each field has the
 * type its lookup requests, so the Space and View need no further casts by callers.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.widget.gray.DialogGrayFragment;

public final class DialogAlterLiveStartBinding implements ViewBinding {
  @NonNull
  private final DialogGrayFragment rootView;

  @NonNull
  public final TextView alterMobileNet;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final Space liveStartDiver;

  @NonNull
  public final TextView ok;

  /**
   * Typed only as View, so code using it can rely on base View methods alone; the layout entry may
   * be any View subclass.
   */
  @NonNull
  public final View viewLine;

  private DialogAlterLiveStartBinding(@NonNull DialogGrayFragment rootView,
      @NonNull TextView alterMobileNet, @NonNull TextView cancel, @NonNull Space liveStartDiver,
      @NonNull TextView ok, @NonNull View viewLine) {
    this.rootView = rootView;
    this.alterMobileNet = alterMobileNet;
    this.cancel = cancel;
    this.liveStartDiver = liveStartDiver;
    this.ok = ok;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public DialogGrayFragment getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlterLiveStartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.alter_mobile_net;
      TextView alterMobileNet = ViewBindings.findChildViewById(rootView, id);
      if (alterMobileNet == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.live_start_diver;
      // findChildViewById is generic, so this assignment casts to Space. A view with this id but
      // of another type throws ClassCastException instead of taking the null path.
      Space liveStartDiver = ViewBindings.findChildViewById(rootView, id);
      if (liveStartDiver == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Type checking catches
      // mismatched kinds, but not two TextViews swapped, such as cancel and ok.
      return new DialogAlterLiveStartBinding((DialogGrayFragment) rootView, alterMobileNet, cancel,
          liveStartDiver, ok, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogAlterLiveStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlterLiveStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_alter_live_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
