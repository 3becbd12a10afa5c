/*
 * Wraps the item_kuaixun_node layout, a CardExposureVerticalLayout root holding one
 * KuaiXunEntranceLayout. inflate builds the tree and passes it to bind, which casts the root,
 * finds the entrance layout by id and returns the holder, or throws naming entrance_layout when it
 * is absent. getRoot and cardExposureLayout return the same object.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.ui.holder.KuaiXunEntranceLayout;

public final class ItemKuaixunNodeBinding implements ViewBinding {
  @NonNull
  private final com.galnonia.newsapp.widget.CardExposureVerticalLayout rootView;

  /**
   * The root itself, filled by a cast in bind rather than by a lookup.
   */
  @NonNull
  public final com.galnonia.newsapp.widget.CardExposureVerticalLayout cardExposureLayout;

  /**
   * The one looked-up child; it must be a KuaiXunEntranceLayout or bind throws ClassCastException.
   */
  @NonNull
  public final KuaiXunEntranceLayout entranceLayout;

  /**
   * Called only from bind, with the same root in the first two parameters.
   */
  private ItemKuaixunNodeBinding(
      @NonNull com.galnonia.newsapp.widget.CardExposureVerticalLayout rootView,
      @NonNull com.galnonia.newsapp.widget.CardExposureVerticalLayout cardExposureLayout,
      @NonNull KuaiXunEntranceLayout entranceLayout) {
    this.rootView = rootView;
    this.cardExposureLayout = cardExposureLayout;
    this.entranceLayout = entranceLayout;
  }

  @Override
  @NonNull
  public com.galnonia.newsapp.widget.CardExposureVerticalLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKuaixunNodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root; the caller must add it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKuaixunNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.item_kuaixun_node, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKuaixunNodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // A root of another type fails here with ClassCastException, before the child lookup.
      com.galnonia.newsapp.widget.CardExposureVerticalLayout cardExposureLayout = (com.galnonia.newsapp.widget.CardExposureVerticalLayout) rootView;
      id = R.id.entrance_layout;
      // Searches the root's descendants for entrance_layout, excluding the root itself.
      KuaiXunEntranceLayout entranceLayout = ViewBindings.findChildViewById(rootView, id);
      if (entranceLayout == null) {
        break missingId;
      }

      // The root is passed as both rootView and cardExposureLayout.
      return new ItemKuaixunNodeBinding((com.galnonia.newsapp.widget.CardExposureVerticalLayout) rootView, cardExposureLayout, entranceLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With one child, a failure always reports entrance_layout, as a name of the form
    // package:id/entrance_layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
