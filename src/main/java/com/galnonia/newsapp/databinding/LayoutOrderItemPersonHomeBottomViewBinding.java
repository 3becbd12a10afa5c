/*
 * Binds R.layout.y6 to a LinearLayout root reused as cardLayout plus six required children:
 * ImageViews Xb and ac, TextViews Yb, Zb and bc, and the ProgressBar Nd. inflate always inflates
 * detached, attaches to parent only when the flag is set, and then hands the root to bind. bind
 * casts the root, then resolves each child in that fixed order and builds the binding only if all
 * are present. Otherwise it throws a NullPointerException carrying the resource name of the first
 * missing id.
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

public final class LayoutOrderItemPersonHomeBottomViewBinding implements ViewBinding {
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

  private LayoutOrderItemPersonHomeBottomViewBinding(@NonNull LinearLayout rootView,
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
  public static LayoutOrderItemPersonHomeBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderItemPersonHomeBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent without attaching still applies the parent's layout params to
    // the root; attachment waits for the flag.
    View root = inflater.inflate(R.layout.y6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderItemPersonHomeBottomViewBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the missing view's id in id.
    int id;
    missingId: {
      // cardLayout is the root itself, cast before the lookups. A root of another type therefore
      // throws ClassCastException before any missing-child check.
      LinearLayout cardLayout = (LinearLayout) rootView;
      id = R.id.Xb;
      // Each lookup assigns id first. A null result breaks out with that id intact for the message
      // built after the block.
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
      // The ProgressBar is required like the other views; its absence stops binding with Nd named,
      // because every earlier lookup succeeded.
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      // The constructor receives the same root object twice, once as rootView and once as
      // cardLayout.
      return new LayoutOrderItemPersonHomeBottomViewBinding((LinearLayout) rootView, cardLayout,
          orderIcon, orderTxt, orderedEachotherTxt, orderedIcon, orderedTxt, progressbar);
    }
    // Reached only through a break; the id left by the failed lookup is resolved to a resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
