/*
 * Exposes eleven views of one dialog layout as final fields: two ShapeButtons, a ShapeImageView,
 * two RecyclerViews, a plain View, a constraint Group and four TextViews. inflate builds the tree
 * and passes its root to bind, which checks each id in field order. bind constructs the binding
 * only when every lookup succeeds, and the first miss aborts with an exception naming that id.
 * Callers reach the views through the fields and the DialogGrayFragment root through getRoot.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bratetia.android.widget.shape.view.ShapeButton;
import cn.bratetia.android.widget.shape.view.ShapeImageView;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.widget.gray.DialogGrayFragment;

public final class DialogEditSortChannelBinding implements ViewBinding {
  @NonNull
  private final DialogGrayFragment rootView;

  @NonNull
  public final ShapeButton btnEdit;

  @NonNull
  public final ShapeButton btnSave;

  @NonNull
  public final ShapeImageView close;

  @NonNull
  public final RecyclerView hideRecyclerView;

  @NonNull
  public final View line;

  @NonNull
  public final Group mGroup;

  @NonNull
  public final TextView myDesc;

  @NonNull
  public final TextView myDescMore;

  @NonNull
  public final TextView myTitle;

  @NonNull
  public final TextView myTitleMore;

  @NonNull
  public final RecyclerView showRecyclerView;

  private DialogEditSortChannelBinding(@NonNull DialogGrayFragment rootView,
      @NonNull ShapeButton btnEdit, @NonNull ShapeButton btnSave, @NonNull ShapeImageView close,
      @NonNull RecyclerView hideRecyclerView, @NonNull View line, @NonNull Group mGroup,
      @NonNull TextView myDesc, @NonNull TextView myDescMore, @NonNull TextView myTitle,
      @NonNull TextView myTitleMore, @NonNull RecyclerView showRecyclerView) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.btnSave = btnSave;
    this.close = close;
    this.hideRecyclerView = hideRecyclerView;
    this.line = line;
    this.mGroup = mGroup;
    this.myDesc = myDesc;
    this.myDescMore = myDescMore;
    this.myTitle = myTitle;
    this.myTitleMore = myTitleMore;
    this.showRecyclerView = showRecyclerView;
  }

  @Override
  @NonNull
  public DialogGrayFragment getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditSortChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the returned root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditSortChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told never to attach, so it returns the layout root itself. attachToParent then
    // adds it to parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.f0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditSortChannelBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, each lookup records its id first and breaks out on null. That skips
    // the constructor and lands on the throw with id still naming the failed view.
    missingId: {
      id = R.id.I0;
      ShapeButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.P0;
      ShapeButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.J1;
      // For example, with btnEdit and btnSave present but close absent, the block breaks here with
      // id equal to R.id.J1, and the lookups after it never run.
      ShapeImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.r5;
      RecyclerView hideRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (hideRecyclerView == null) {
        break missingId;
      }

      id = R.id.n9;
      // Declared as a plain View, so any view class at this id is accepted.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.na;
      // findChildViewById is generic, so its result is cast to Group on assignment. A view of
      // another class at this id throws ClassCastException rather than breaking out.
      Group mGroup = ViewBindings.findChildViewById(rootView, id);
      if (mGroup == null) {
        break missingId;
      }

      id = R.id.sb;
      TextView myDesc = ViewBindings.findChildViewById(rootView, id);
      if (myDesc == null) {
        break missingId;
      }

      id = R.id.tb;
      TextView myDescMore = ViewBindings.findChildViewById(rootView, id);
      if (myDescMore == null) {
        break missingId;
      }

      id = R.id.ub;
      TextView myTitle = ViewBindings.findChildViewById(rootView, id);
      if (myTitle == null) {
        break missingId;
      }

      id = R.id.vb;
      TextView myTitleMore = ViewBindings.findChildViewById(rootView, id);
      if (myTitleMore == null) {
        break missingId;
      }

      id = R.id.Cf;
      RecyclerView showRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (showRecyclerView == null) {
        break missingId;
      }

      return new DialogEditSortChannelBinding((DialogGrayFragment) rootView, btnEdit, btnSave,
          close, hideRecyclerView, line, mGroup, myDesc, myDescMore, myTitle, myTitleMore,
          showRecyclerView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
