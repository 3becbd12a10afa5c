/*
 * Binds R.layout.x6, a LinearLayout root with six required children: two ImageViews, three
 * TextViews and a ProgressBar. inflate creates the tree without attaching, optionally adds it to
 * parent, and hands the root to bind. bind casts the root first, then looks up the children by id
 * in a fixed order. It throws a NullPointerException naming the first id whose lookup returned
 * null. cardLayout and getRoot both refer to the root view itself.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class LayoutOrderItemCommonViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final ImageView orderIcon;

  @NonNull
  public final TextView orderTxt;

  @NonNull
  public final TextView orderedEachotherTxt;

  @NonNull
  public final ImageView orderedIcon;

  @NonNull
  public final TextView orderedTxt;

  @NonNull
  public final ProgressBar progressbar;

  private LayoutOrderItemCommonViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardLayout, @NonNull ImageView orderIcon, @NonNull TextView orderTxt,
      @NonNull TextView orderedEachotherTxt, @NonNull ImageView orderedIcon,
      @NonNull TextView orderedTxt, @NonNull ProgressBar progressbar) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.orderIcon = orderIcon;
    this.orderTxt = orderTxt;
    this.orderedEachotherTxt = orderedEachotherTxt;
    this.orderedIcon = orderedIcon;
    this.orderedTxt = orderedTxt;
    this.progressbar = progressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderItemCommonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderItemCommonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root with the parent's layout
    // params, while addView below attaches it exactly once.
    View root = inflater.inflate(R.layout.x6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderItemCommonViewBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the missing view's id in id.
    int id;
    missingId: {
      // The root doubles as cardLayout. This cast runs before any lookup, so a non-LinearLayout
      // root fails with ClassCastException before missing children are checked.
      LinearLayout cardLayout = (LinearLayout) rootView;
      id = R.id.Xb;
      // Lookups run Xb, Yb, Zb, ac, bc, Nd. For example, if Yb and Nd are both absent, the break
      // at Yb fires first and only Yb is named.
      ImageView orderIcon = ViewBindings.findChildViewById(rootView, id);
      if (orderIcon == null) {
        break missingId;
      }

      id = R.id.Yb;
      TextView orderTxt = ViewBindings.findChildViewById(rootView, id);
      if (orderTxt == null) {
        break missingId;
      }

      id = R.id.Zb;
      TextView orderedEachotherTxt = ViewBindings.findChildViewById(rootView, id);
      if (orderedEachotherTxt == null) {
        break missingId;
      }

      id = R.id.ac;
      ImageView orderedIcon = ViewBindings.findChildViewById(rootView, id);
      if (orderedIcon == null) {
        break missingId;
      }

      id = R.id.bc;
      TextView orderedTxt = ViewBindings.findChildViewById(rootView, id);
      if (orderedTxt == null) {
        break missingId;
      }

      id = R.id.Nd;
      // Nd is the last lookup, so reaching the return below means every one of the six children
      // was found.
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      return new LayoutOrderItemCommonViewBinding((LinearLayout) rootView, cardLayout, orderIcon,
          orderTxt, orderedEachotherTxt, orderedIcon, orderedTxt, progressbar);
    }
    // Every break leads here; id holds the failing id, and getResourceName turns it into the name
    // shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
