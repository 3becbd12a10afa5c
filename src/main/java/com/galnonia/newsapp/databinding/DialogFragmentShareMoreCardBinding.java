/*
 * Binds six views of one dialog layout: AppCompatTextViews mShareBtnCancel, mTxtShareCoverTitle
 * and mTxtShareLinkTitle, RecyclerViews mShareRecyclerView and rvShareIcon, and the View
 * shareLine. inflate builds the tree and hands the root to bind, which checks the ids in field
 * order and builds the binding only when all six resolve. Three of its ids, R.id.Fa, R.id.df and
 * R.id.yf, are the same ones DialogFragmentShareNoramlBinding looks up, and the fields bound to
 * them share names.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.widget.gray.DialogGrayFragment;

public final class DialogFragmentShareMoreCardBinding implements ViewBinding {
  @NonNull
  private final DialogGrayFragment rootView;

  @NonNull
  public final AppCompatTextView mShareBtnCancel;

  @NonNull
  public final RecyclerView mShareRecyclerView;

  @NonNull
  public final AppCompatTextView mTxtShareCoverTitle;

  @NonNull
  public final AppCompatTextView mTxtShareLinkTitle;

  @NonNull
  public final RecyclerView rvShareIcon;

  @NonNull
  public final View shareLine;

  private DialogFragmentShareMoreCardBinding(@NonNull DialogGrayFragment rootView,
      @NonNull AppCompatTextView mShareBtnCancel, @NonNull RecyclerView mShareRecyclerView,
      @NonNull AppCompatTextView mTxtShareCoverTitle, @NonNull AppCompatTextView mTxtShareLinkTitle,
      @NonNull RecyclerView rvShareIcon, @NonNull View shareLine) {
    this.rootView = rootView;
    this.mShareBtnCancel = mShareBtnCancel;
    this.mShareRecyclerView = mShareRecyclerView;
    this.mTxtShareCoverTitle = mTxtShareCoverTitle;
    this.mTxtShareLinkTitle = mTxtShareLinkTitle;
    this.rvShareIcon = rvShareIcon;
    this.shareLine = shareLine;
  }

  @Override
  @NonNull
  public DialogGrayFragment getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentShareMoreCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentShareMoreCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned because attachToRoot is false. attachToParent then decides
    // whether it is added to parent, which must be non-null when that flag is true.
    View root = inflater.inflate(R.layout.i0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentShareMoreCardBinding bind(@NonNull View rootView) {
    int id;
    // A null result breaks out of the labeled block with id still set to that lookup, skipping all
    // later checks.
    missingId: {
      id = R.id.Fa;
      AppCompatTextView mShareBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (mShareBtnCancel == null) {
        break missingId;
      }

      id = R.id.Ga;
      RecyclerView mShareRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mShareRecyclerView == null) {
        break missingId;
      }

      id = R.id.Ha;
      AppCompatTextView mTxtShareCoverTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTxtShareCoverTitle == null) {
        break missingId;
      }

      id = R.id.Ia;
      AppCompatTextView mTxtShareLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTxtShareLinkTitle == null) {
        break missingId;
      }

      id = R.id.df;
      RecyclerView rvShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (rvShareIcon == null) {
        break missingId;
      }

      id = R.id.yf;
      // Typed as a plain View, so whatever view class sits at this id is accepted.
      View shareLine = ViewBindings.findChildViewById(rootView, id);
      if (shareLine == null) {
        break missingId;
      }

      return new DialogFragmentShareMoreCardBinding((DialogGrayFragment) rootView, mShareBtnCancel,
          mShareRecyclerView, mTxtShareCoverTitle, mTxtShareLinkTitle, rvShareIcon, shareLine);
    }
    // For example, with the first five views found and shareLine absent, id is R.id.yf and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
