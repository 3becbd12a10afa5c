/*
 * Binds the item_player_top layout, a player title bar with back and share buttons and a title
 * text. inflate creates the layout and hands its root to bind, which takes the bar from the root
 * itself and looks up the other three children, throwing on the first one missing. ppLayoutTop and
 * getRoot return the same LinearLayout object.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class ItemPlayerTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ppLayoutTop;

  @NonNull
  public final ImageView ppShare;

  @NonNull
  public final TextView ppTitle;

  @NonNull
  public final ImageView ppTopBack;

  private ItemPlayerTopBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ppLayoutTop,
      @NonNull ImageView ppShare, @NonNull TextView ppTitle, @NonNull ImageView ppTopBack) {
    this.rootView = rootView;
    this.ppLayoutTop = ppLayoutTop;
    this.ppShare = ppShare;
    this.ppTitle = ppTitle;
    this.ppTopBack = ppTopBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayerTopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout parameters are not resolved at inflation, so use the
    // three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the bar root for bind; attaching is done
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_player_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayerTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The title bar is the root itself; findChildViewById only searches descendants, so the root
      // is cast directly and must be a LinearLayout.
      LinearLayout ppLayoutTop = (LinearLayout) rootView;

      // Checked in the order share, title, back; a layout lacking pp_title but having pp_share
      // breaks at the second lookup and names id/pp_title.
      id = R.id.pp_share;
      ImageView ppShare = ViewBindings.findChildViewById(rootView, id);
      if (ppShare == null) {
        break missingId;
      }

      id = R.id.pp_title;
      TextView ppTitle = ViewBindings.findChildViewById(rootView, id);
      if (ppTitle == null) {
        break missingId;
      }

      id = R.id.pp_top_back;
      ImageView ppTopBack = ViewBindings.findChildViewById(rootView, id);
      if (ppTopBack == null) {
        break missingId;
      }

      return new ItemPlayerTopBinding((LinearLayout) rootView, ppLayoutTop, ppShare, ppTitle,
          ppTopBack);
    }
    // Reached only through a break, so id holds the ID of the first missing child when the
    // exception is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
