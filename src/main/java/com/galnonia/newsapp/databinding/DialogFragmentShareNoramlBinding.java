/*
 * Binds the AppCompatTextView mShareBtnCancel, the RecyclerView rvShareIcon and the View shareLine
 * of one dialog layout. It uses the same ids R.id.Fa, R.id.df and R.id.yf as
 * DialogFragmentShareMoreCardBinding, but none of that binding's other views. inflate creates the
 * tree and calls bind, which returns a binding only after all three are found and otherwise throws
 * naming the first missing id.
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

public final class DialogFragmentShareNoramlBinding implements ViewBinding {
  @NonNull
  private final DialogGrayFragment rootView;

  @NonNull
  public final AppCompatTextView mShareBtnCancel;

  @NonNull
  public final RecyclerView rvShareIcon;

  @NonNull
  public final View shareLine;

  private DialogFragmentShareNoramlBinding(@NonNull DialogGrayFragment rootView,
      @NonNull AppCompatTextView mShareBtnCancel, @NonNull RecyclerView rvShareIcon,
      @NonNull View shareLine) {
    this.rootView = rootView;
    this.mShareBtnCancel = mShareBtnCancel;
    this.rvShareIcon = rvShareIcon;
    this.shareLine = shareLine;
  }

  @Override
  @NonNull
  public DialogGrayFragment getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentShareNoramlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentShareNoramlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout root comes back. It is added to parent only when
    // attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.j0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentShareNoramlBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order mShareBtnCancel, rvShareIcon, shareLine; id is set before each, so
    // a break reports the failing one.
    missingId: {
      id = R.id.Fa;
      AppCompatTextView mShareBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (mShareBtnCancel == null) {
        break missingId;
      }

      id = R.id.df;
      RecyclerView rvShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (rvShareIcon == null) {
        break missingId;
      }

      id = R.id.yf;
      View shareLine = ViewBindings.findChildViewById(rootView, id);
      if (shareLine == null) {
        break missingId;
      }

      // Casts the root to DialogGrayFragment; a root of any other class throws ClassCastException.
      return new DialogFragmentShareNoramlBinding((DialogGrayFragment) rootView, mShareBtnCancel,
          rvShareIcon, shareLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
