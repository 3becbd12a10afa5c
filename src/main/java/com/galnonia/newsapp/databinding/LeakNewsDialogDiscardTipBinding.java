/*
 * Binds the R.layout.leakNewsDialogDiscardTip layout, whose root is a DialogGrayFragment holding
 * three TextViews: askName, cancel and ok. inflate creates the tree and passes it to bind. bind
 * finds the three in that order and builds the instance only when all exist, otherwise throwing a
 * NullPointerException with the missing id's resource name.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.widget.gray.DialogGrayFragment;

public final class LeakNewsDialogDiscardTipBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to DialogGrayFragment, so a layout with another
   * root class fails with ClassCastException after the three lookups succeed.
   */
  @NonNull
  private final DialogGrayFragment rootView;

  @NonNull
  public final TextView askName;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView ok;

  private LeakNewsDialogDiscardTipBinding(@NonNull DialogGrayFragment rootView,
      @NonNull TextView askName, @NonNull TextView cancel, @NonNull TextView ok) {
    this.rootView = rootView;
    this.askName = askName;
    this.cancel = cancel;
    this.ok = ok;
  }

  @Override
  @NonNull
  public DialogGrayFragment getRoot() {
    return rootView;
  }

  @NonNull
  public static LeakNewsDialogDiscardTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeakNewsDialogDiscardTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then attaching separately keeps the inflated root, not
    // the parent, as bind's input. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.leakNewsDialogDiscardTip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeakNewsDialogDiscardTipBinding bind(@NonNull View rootView) {
    // Holds whichever id is being looked up, so the error after a break names the child that
    // failed.
    int id;
    missingId: {
      id = R.id.askName;
      TextView askName = ViewBindings.findChildViewById(rootView, id);
      if (askName == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      return new LeakNewsDialogDiscardTipBinding((DialogGrayFragment) rootView, askName, cancel, ok);
    }
    // If cancel and ok are both absent, the message names cancel, the earlier lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
